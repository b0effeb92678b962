/*
 * Holds one profit entry parsed by Gson, with amounts for total, pickup, delivery, extra box and
 * advance. Each amount has a getter that returns a two-decimal string in the device locale. The
 * raw total is also exposed for arithmetic. Gson's default double reading accepts quoted numbers
 * such as "10.5", as in the example JSON. Two entries are equal exactly when their ids match.
 */
package com.albeza.flete.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.Locale;
import java.util.Objects;

/**
 * Example profit data
 * {
 * "id": "ALBEZA-163-920",
 * "full_name": "...",
 * "request_id": "ALBEZA-163-910",
 * "type": "Enviar",
 * "amount_total": 5,
 * "amount_pickup": 17.5,
 * "amount_deliveryd": "10.5",
 * "note": "",
 * "date": "2019-04-17",
 * "amount_box_addiction": "7",
 * "amountAdvance": "91.25"
 * }
 */

public class Profit {


    @SerializedName("id")
    private String id;
    @SerializedName("full_name")
    private String fullName;
    @SerializedName("request_id")
    private String requestId;
    @SerializedName("type")
    private String type;
    @SerializedName("amount_total")
    private double amount;
    @SerializedName("amount_pickup")
    private double amountPickup;
    @SerializedName("amount_deliveryd")
    private double amountDeliveryd;
    @SerializedName("amount_box_addiction")
    private double amountBoxAddiction;
    @SerializedName("amountAdvance")
    private double amountAdvance;
    @SerializedName("note")
    private String note;
    @SerializedName("date")
    private String dateTime;


    public static Profit fromJson(String json) {
        return new Gson().fromJson(json, Profit.class);
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getRequestId() {
        return requestId;
    }

    /**
     * Meant for display: 5 becomes "5.00", or "5,00" in a comma-decimal locale. Use amount() when
     * a number is needed.
     */
    public String getAmount() {
        return String.format(Locale.getDefault(), "%.2f", amount);
    }

    public double amount() {
        return amount;
    }

    public String getAmountPickup() {
        return String.format(Locale.getDefault(), "%.2f", amountPickup);
    }

    public String getAmountDeliveryd() {
        return String.format(Locale.getDefault(), "%.2f", amountDeliveryd);
    }

    public String getAmountBoxAddiction() {
        return String.format(Locale.getDefault(), "%.2f", amountBoxAddiction);
    }
    public String getAmountAdvance() {
        return String.format(Locale.getDefault(), "%.2f", amountAdvance);
    }
    public String getType() {
        return type;
    }

    public String getDateTime() {
        return dateTime;
    }

    public String getFullName() {
        return fullName;
    }

    public String getNote() {
        return note;
    }

    @Override
    public String toString() {
        // Serialises every non-transient field to JSON with Gson's default settings, so the result
        // can be passed back to fromJson.
        return new Gson().toJson(this);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        Profit profit = (Profit) o;
        // Identity rests on id alone. A Profit whose id is null throws NullPointerException here
        // when compared with another Profit, but Objects.hashCode below returns 0 for it.
        return id.equals(profit.id);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(id);
    }
}
