/*
 * Holds one shipment request parsed by Gson: customer, route legs, packages, pricing with tax and
 * insurance, and the assigned fleter. Some client-only fields, such as picked image Uris and the
 * transport model, are never filled from JSON. Whether a request is a commerce or instant request
 * is derived from which details object is non-null. Times are UTC strings from the server. getDate
 * and getTime switch DateTimeUtils to the device zone, format the time, then set it back to "UTC".
 * Identity is by id for equals and hashCode.
 */
package com.albeza.flete.models;

import android.net.Uri;
import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.amulyakhare.textdrawable.TextDrawable;
import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public class Request {
    @SerializedName("user")
    private User user;
    @SerializedName("request_images")
    private List<RequestImagesItem> requestImages;
    @SerializedName("request_notes")
    private String requestNotes;
    @SerializedName("date_time")
    private String dateTime;
    /**
     * The JSON key "price" maps here as a string, unlike total, which is a double.
     */
    @SerializedName("price")
    private String shipmentPrice;
    @SerializedName("location")
    private List<RequestLocation> requestLocation;
    @SerializedName("instant_request_details")
    private InstantRequestDetails instantRequestDetails;
    @SerializedName("id")
    private String id;
    @SerializedName("required_capacity")
    private VehicleCapacity vehicleCapacity;
    @SerializedName("status")
    private String status;
    /**
     * paid, paidAmount and rateInsurance are boxed, so a missing key leaves them null, and their
     * primitive-returning getters then throw NullPointerException while unboxing.
     */
    @SerializedName("paid")
    private Boolean paid;
    @SerializedName("paid_amount")
    private Double paidAmount;
    @SerializedName("commerce_details")
    private CommerceDetails commerceDetails;
    @SerializedName("items_box")
    private int itemsBox;
    @SerializedName("id_code")
    private String idCode;
    @SerializedName("declared_amount")
    private Double declaredAmount;
    @SerializedName("employee_count")
    private String employeeCount;
    @SerializedName("request_type")
    private int requestType;

    @SerializedName("package_details")
    private List<Packages> packages;


    @SerializedName("tax_customs")
    private double taxCustoms;

    @SerializedName("rate_tax_customs")
    private double rateTaxcustoms;
    @SerializedName("rate_insurance")
    private Double rateInsurance;


    @SerializedName("insurance_amount")
    private String insuranceAmount;
    @SerializedName("total_articles_electronic")
    private double totalArticlesElectronic;

    @SerializedName("rating")
    private String rating;

    @SerializedName("articles_electronic")
    private int articleElectronic;

    @SerializedName("distance")
    public double distance;

    @SerializedName("additional_info")
    private AdditionalInformation additionalInformation;

    @SerializedName("total")
    private double total;

    @SerializedName("request_fleters")
    private RequestFleters requestFleters;

    @SerializedName("request_currency")
    private String requestCurrency;

    @SerializedName("is_accepted")
    private String isAccepted;

    @SerializedName("delivery_in_hub")
    private boolean isDeliveryInHub;

    @SerializedName("type_of_delivery")
    private String typeOfDelivery;

    private ArrayList<Uri> images;

    private TransportModel transportModel;

    /**
     * A property that is not stored on server (Only exists in {@link Request} object.)
     */
    private boolean requestStatus;

    /**
     * A property that is not stored on server (Only exists in {@link Request} object.)
     * No setter method is here
     *
     * Referencia Auxiliar
     */
    private double taxCustomsPorcen;
    private String previousStatus;


    /**
     * A property that is not stored on server (Only exists in {@link Request} object.)
     */
    private boolean isInstantRequest;

    public double getTaxCustomsPorcen() {
        return taxCustomsPorcen;
    }

    public boolean isDeliveryInHub() {
        return isDeliveryInHub;
    }

    public int getArticleElectronic() {
        return articleElectronic;
    }

    public double getDistance() {
        return distance;
    }

    public AdditionalInformation getAdditionalInformation() {
        return additionalInformation;
    }

    public String getShipmentPrice() {
        return shipmentPrice;
    }

    public String getTypeOfDelivery() {
        return typeOfDelivery;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    /**
     * The fallback is a round 100×100 badge with the uppercased first letter of name on the accent
     * colour, used both as placeholder and as error image. An empty name skips everything, even
     * when url is set. An empty url builds the badge but never applies it.
     */
    public static void loadImage(ImageView view, String url, String name) {
        if (!TextUtils.isEmpty(name)) {
            TextDrawable drawable = TextDrawable.builder()
                    .beginConfig()
                    .width(100)
                    .height(100)
                    .endConfig()
                    .buildRound(String.valueOf(name.charAt(0)).toUpperCase(), ContextCompat.getColor(AppController.getInstance(), R.color.colorAccent));

            if (!TextUtils.isEmpty(url)) {
                Picasso.get().load(url).placeholder(drawable).error(drawable).into(view);
            }
        }
    }

    public void setPackages(List<Packages> packages) {
        this.packages = packages;
    }

    public List<Packages> getPackages() {
        return packages;
    }


    public static Request fromJson(String json) {
        return new Gson().fromJson(json, Request.class);
    }

    public InstantRequestDetails getInstantRequestDetails() {
        return instantRequestDetails;
    }

    /**
     * True only when the "commerce_details" object was present in the JSON or otherwise set.
     */
    public boolean isCommerceRequest() {
        return commerceDetails != null;
    }

    /**
     * Derived from instantRequestDetails being non-null, not from the isInstantRequest field
     * written by setInstantRequest.
     */
    public boolean isInstantRequest() {
        return instantRequestDetails != null;
    }

    public CommerceDetails getCommerceDetails() {
        return commerceDetails;
    }

    public ArrayList<Uri> getImages() {
        return images;
    }

    public void setImages(ArrayList<Uri> images) {
        this.images = images;
    }

    public void setRequestStatus(boolean requestStatus) {
        this.requestStatus = requestStatus;
    }

    public void setInstantRequest(boolean instantRequest) {
        isInstantRequest = instantRequest;
    }

    /**
     * First parses dateTime through DateTimeUtils as-is, then shifts it with dateFromUTC. The
     * order matters, because the shift must apply to the parsed server value. getUTCDateTime below
     * stops after the first step.
     */
    public Calendar getLocalDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTimeUtils.formatDate(dateTime));
        calendar.setTime(DateTimeUtils.dateFromUTC(calendar.getTime()));
        return calendar;
    }
    public Calendar getUTCDateTime() {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTimeUtils.formatDate(dateTime));
        return calendar;
    }
    public void setDateTime(Calendar calendar) {
        // Stored as "yyyy-MM-dd HH:mm:ss" in whatever zone DateTimeUtils holds at the time of the
        // call.
        this.dateTime = DateTimeUtils.formatWithPattern(calendar.getTime(),"yyyy-MM-dd HH:mm:ss");
    }
    /**
     * @return date string (dd/MM/yyyy) of {@link #getServerTimeToLocalTime()}, formatted in the
     * device's time zone
     */
    public String getDate() {
        // DateTimeUtils keeps a shared zone, so it is switched to the device zone only for this
        // one format call and then set back to "UTC" for the calls that follow.
        DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
        String date = DateTimeUtils.formatWithPattern(getServerTimeToLocalTime().getTime(), "dd/MM/yyyy");
        DateTimeUtils.setTimeZone("UTC");
        return date;
    }

    /**
     * @return time string (HH:mm) of {@link #getServerTimeToLocalTime()}, formatted in the
     * device's time zone
     */
    public String getTime() {
        DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
        String time = DateTimeUtils.formatWithPattern(getServerTimeToLocalTime().getTime(), "HH:mm");
        DateTimeUtils.setTimeZone("UTC");
        return time;
    }

    /**
     * Parses dateTime, the server's UTC time, with the pattern DateTimeUtils picks for it, so the
     * calendar holds that moment and shows it as local time in the device zone. dateTime must be
     * non-null. On a parse failure the calendar keeps the current time.
     */
    public Calendar getServerTimeToLocalTime() {
        // The pattern is chosen by DateTimeUtils from the shape of dateTime itself. Fixing the
        // formatter to UTC makes the parsed Date the true instant, which Calendar then reports in
        // the device zone.
        SimpleDateFormat formatter = new SimpleDateFormat(DateTimeUtils.getDatePattern(dateTime), Locale.getDefault());
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        Calendar calendar = Calendar.getInstance();
        try {
            // Trimming lets a value with surrounding whitespace still match the pattern.
            Date date = formatter.parse(dateTime.trim());
            if (date != null) {
                calendar.setTime(date);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return calendar;
    }


    public String getEmployeeCount() {
        return employeeCount;
    }

    public void setEmployeeCount(String employeeCount) {
        this.employeeCount = employeeCount;
    }

    public String getIsAccepted() {
        return isAccepted;
    }

    public void setIsAccepted(String isAccepted) {
        this.isAccepted = isAccepted;
    }

    public List<RequestImagesItem> getRequestImages() {
        return requestImages;
    }

    public void setRequestImages(List<RequestImagesItem> requestImages) {
        this.requestImages = requestImages;
    }

    public int getItemsBox() {
        return itemsBox;
    }

    public double getTotal() {
        return total;
    }

    public User getUser() {
        return user;
    }

    public void setUser(User user) {
        this.user = user;
    }

    public String getRequestNotes() {
        return requestNotes;
    }

    public void setRequestNotes(String requestNotes) {
        this.requestNotes = requestNotes;
    }

    public List<RequestLocation> getRequestLocation() {
        return requestLocation;
    }

    public void setRequestLocation(List<RequestLocation> requestLocation) {
        this.requestLocation = requestLocation;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public VehicleCapacity getVehicleCapacity() {
        return vehicleCapacity;
    }

    public void setVehicleCapacity(VehicleCapacity vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public double getTaxCustoms() {
        return taxCustoms;
    }

    public void setTaxCustoms(double taxCustoms) {
        this.taxCustoms = taxCustoms;
    }

    public double getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(double paidAmount) {
        this.paidAmount = paidAmount;
    }

    public boolean getPaid() {
        return paid;
    }

    public double getInsuranceAmount() {
        // insuranceAmount is a string: null throws NullPointerException and non-numeric text
        // throws NumberFormatException.
        return Double.parseDouble(insuranceAmount);
    }

    public void setInsuranceAmount(String insuranceAmount) {
        this.insuranceAmount = insuranceAmount;
    }

    public double getRateInsurance() {
        return rateInsurance;
    }

    public void setRateInsurance(double rateInsurance) {
        this.rateInsurance = rateInsurance;
    }
    public double getRateTaxcustoms() {
        return rateTaxcustoms;
    }

    public void setRateTaxcustoms(double rateTaxcustoms) {
        this.rateTaxcustoms = rateTaxcustoms;
    }
    public double getTotalArticlesElectronic() {
        return totalArticlesElectronic;
    }

    public void setTotalArticlesElectronic(double totalArticlesElectronic) {
        this.totalArticlesElectronic = totalArticlesElectronic;
    }
    public String getRating() {
        return rating;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public String getRequestCurrency() {
        return requestCurrency;
    }

    public void setRequestCurrency(String requestCurrency) {
        this.requestCurrency = requestCurrency;
    }

    public int getRequestType() {
        return requestType;
    }

    public void setRequestType(int requestType) {
        this.requestType = requestType;
    }

    public RequestFleters getRequestFleters() {
        return requestFleters;
    }

    public void setRequestFleters(RequestFleters requestFleters) {
        this.requestFleters = requestFleters;
    }

    public TransportModel getTransportModel() {
        return transportModel;
    }

    public void setTransportModel(TransportModel transportModel) {
        this.transportModel = transportModel;
    }

    /**
     * These four helpers use the first leg's start and the last leg's end. With three legs, the
     * last address comes from index 2. An empty list returns "", while a null list throws
     * NullPointerException.
     */
    public String getFirstLocationFullAddress() {
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(0).getStartFullAddress();
        }
        return "";
    }

    public String getLastLocationFullAddress() {
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(requestLocation.size() - 1).getEndFullAddress();
        }
        return "";
    }

    public String getFirstLocationText() {
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(0).getStartLocation();
        }
        return "";
    }

    public String getLastLocationText() {
        if (!requestLocation.isEmpty()) {
            return requestLocation.get(requestLocation.size() - 1).getEndLocation();
        }
        return "";
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Request request = (Request) o;
        // As in Profit, a null id throws NullPointerException here, and so does hashCode below.
        return id.equals(request.id);
    }

    @Override
    public int hashCode() {
        return id.hashCode();
    }

    /**
     * Stores the string exactly as given, whereas setDateTime formats a Calendar with a fixed
     * pattern. Callers must pass a form that DateTimeUtils can parse later.
     */
    public void setDate(String date) {
        this.dateTime = date;
    }
    public void setShipmentPrice(String shipmentPrice) {
        this.shipmentPrice = shipmentPrice;
    }
    public void setTypeOfDelivery(String typeOfDelivery) {
        this.typeOfDelivery = typeOfDelivery;
    }
    public void setTotal(double total) {
        this.total = total;
    }
    public void setItemsBox(int itemsBox) {
        this.itemsBox = itemsBox;
    }
    public void setPaid(Boolean paid) {
        this.paid = paid;
    }
    public Double getDeclaredAmount() {
        return declaredAmount;
    }
    public void setDeclaredAmount(Double declaredAmount) {
        this.declaredAmount = declaredAmount;
    }
    public void setArticleElectronic(int articleElectronic) {
        this.articleElectronic = articleElectronic;
    }
    public void setDistance(double distance) {
        this.distance = distance;
    }
    public void setDeliveryInHub(boolean deliveryInHub) { isDeliveryInHub = deliveryInHub; }
    public String getPreviousStatus() {
        return previousStatus;
    }
    public void setPreviousStatus(String previousStatus) {
        this.previousStatus = previousStatus;
    }

}
