/*
 * Carries the "detail" list of Profit entries and a balance. balance has no @SerializedName, so
 * Gson fills it from the key "balance" by field name.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfitResponse{

    @SerializedName("detail")
    private List<Profit> detail;
    double balance ;


    public List<Profit> getDetails() {
        return detail;
    }

    public double getBalance() {
        return balance;
    }
}
