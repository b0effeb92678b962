/*
 * Holds one shipment package as read from JSON by Gson: its dimensions, weight, unit price,
 * quantity, promotion, tax and rate flags, plus image references. Almost every member is a plain
 * accessor; the only logic is a static Picasso image loader and getPerPackagePrice, which rounds
 * the unit price and multiplies it by quantity. When Gson is built to exclude fields without
 * @Expose, image, image_url, quantityBox, isCustomized and requestId are skipped in both
 * directions, while the remaining fields still map.
 */
package com.albeza.flete.models;

import android.text.TextUtils;
import android.widget.ImageView;

import com.albeza.flete.R;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import java.util.Locale;

public class Packages {

    @Expose
    @SerializedName("id")
    private long id;
    @Expose
    @SerializedName("package_name")
    private String packageName;
    @Expose
    @SerializedName("height")
    private double height;
    @Expose
    @SerializedName("width")
    private double width;
    @Expose
    @SerializedName("length")
    private double length;
    @Expose
    @SerializedName("weight")
    private double weight;
    @Expose
    @SerializedName("price")
    private double price;
    @SerializedName("image")
    private String image;
    @SerializedName("image_url")
    private String image_url;
    @Expose
    @SerializedName("quantity")
    private long quantity;
    @SerializedName("quantity_box")
    private long quantityBox;
    @Expose
    @SerializedName("promo")
    private int promo;

    @Expose
    @SerializedName("id_promo")
    private int idPromo;
    @Expose
    @SerializedName("unit_package")
    private int unitPackage;
    @Expose
    @SerializedName("iva_included")
    private boolean ivaIncluded;
    @Expose
    @SerializedName("additional_box_applies")
    private boolean additionalBoxApplies;
    @Expose
    @SerializedName("id_rate")
    private int idRate;

    @SerializedName("is_customized")
    private boolean isCustomized;
    @SerializedName("request_id")
    private String requestId;

    public String getRequestId() {
        return requestId;
    }

    public void setCustomized(boolean customized) {
        isCustomized = customized;
    }

    public boolean isCustomized() {
        return isCustomized;
    }

    public void setPrice(double price) {
        this.price = price;
    }
    public void setPromo(int promo) {
        this.promo = promo;
    }
    public void setIdPromo(int idPromo) {
        this.idPromo = idPromo;
    }

    /**
     * A null or empty url makes this a no-op: Picasso is never called, so the view keeps whatever
     * drawable it already had. The same placeholder is shown while loading and if the load fails.
     */
    public static void loadImage(ImageView view, String url) {
        if (!TextUtils.isEmpty(url)) {
            Picasso.get().load(url)
                    .placeholder(R.drawable.ic_placeholder)
                    .error(R.drawable.ic_placeholder)
                    .into(view);
        }
    }

    public Packages() {
    }

    /**
     * Height, width, length, weight and price arrive as long and are widened into the double
     * fields, so fractional values can only be set through the setters. Note that quantityBox and
     * promo come in a different order here than they are assigned, and idPromo is the last
     * parameter. isCustomized and requestId are not set by this constructor.
     */
    public Packages(long id, String packageName, long height, long width,
                    long length, long weight, long price, String image,String image_url,long quantity,int promo,
                    long quantityBox, int unitPackage, boolean ivaIncluded,
                    boolean additionalBoxApplies, int idRate,int idPromo) {
        this.id = id;
        this.packageName = packageName;
        this.height = height;
        this.width = width;
        this.length = length;
        this.weight = weight;
        this.price = price;
        this.image = image;
        this.image_url = image_url;
        this.quantity = quantity;
        this.quantityBox = quantityBox;
        this.promo=promo;
        this.idPromo=idPromo;
        this.unitPackage = unitPackage;
        this.ivaIncluded = ivaIncluded;
        this.additionalBoxApplies = additionalBoxApplies;
        this.idRate = idRate;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getQuantity() {
        return quantity;
    }

    public void setQuantity(long quantity) {
        this.quantity = quantity;
    }

    public long getQuantityBox() {
        return quantityBox;
    }

    public long getId() {
        return id;
    }


    //getter setter methods


    public void setQuantityBox(long quantityBox) {
        this.quantityBox = quantityBox;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setWidth(double width) {
        this.width = width;
    }

    public void setLength(double length) {
        this.length = length;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getHeight() {
        return height;
    }

    public double getWidth() {
        return width;
    }

    public double getLength() {
        return length;
    }

    public double getWeight() {
        return weight;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public String getPackageName() {
        return packageName;
    }

    public double getPrice() {
        return price;
    }

    public int getPromo() {
        return promo;
    }

    public int getIdPromo() {
        return idPromo;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public String getImage_url() {
        return image_url;
    }

    public int getUnitPackage() {
        return unitPackage;
    }
    public void setUnitPackage(int unitPackage) {
        this.unitPackage = unitPackage;
    }
    public boolean getIvaIncluded() {
        return ivaIncluded;
    }
    public void setIvaIncluded(boolean ivaIncluded) {
        this.ivaIncluded = ivaIncluded;
    }
    public boolean getAdditionalBoxApplies() {
        return additionalBoxApplies;
    }

    public void setAdditionalBoxApplies(boolean additionalBoxApplies) {
        this.additionalBoxApplies = additionalBoxApplies;
    }
    public int getIdRate() {
        return idRate;
    }
    public void setIdRate(int idRate) { this.idRate = idRate; }
    /**
     * The total price of this package with quantity
     */
    public String getPerPackagePrice() {
        // Rounds the unit price to two decimals before multiplying. In a locale that uses a comma
        // as the decimal mark, 12.345 formats as "12,35", so the comma is swapped for a dot to let
        // parseDouble read it back as 12.35.
        double price = Double.parseDouble(String.format(Locale.getDefault(),"%.2f", this.price).replace(",","."));
        // The product is formatted again in the default locale, so the result may contain a comma.
        // For example, 12.35 × 3 gives 37.050000000000004, which prints as "37.05" or "37,05".
        return String.format(Locale.getDefault(),"%.2f", price * quantity);
    }
}
