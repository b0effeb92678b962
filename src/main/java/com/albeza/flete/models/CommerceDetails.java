/*
 * Gson model holding an id and a price stored as text.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class CommerceDetails {

    @SerializedName("id")
    private String id;

    @SerializedName("price")
    private String price;

    /**
     * "12.5" gives "12.50", with the decimal mark of the device locale; a null price formats as
     * "null".
     */
    public String getPrice() {
        return String.format(Locale.getDefault(), "%.2f", price == null ? null : Double.parseDouble(price));
    }

    public String getId() {
        return id;
    }
}
