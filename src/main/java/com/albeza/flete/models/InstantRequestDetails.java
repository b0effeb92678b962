package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

/**
 * Gson model holding an instant request's id and its price as text.
 */
public class InstantRequestDetails {

    @SerializedName("id")
    private String id;

    @SerializedName("price")
    private String price;

    /**
     * "7" gives "7.00" in the device locale; a null price throws NullPointerException, and
     * non-numeric text throws NumberFormatException.
     */
    public String getPrice() {
        return String.format(Locale.getDefault(), "%.2f", Double.parseDouble(price));
    }

    public String getId() {
        return id;
    }
}
