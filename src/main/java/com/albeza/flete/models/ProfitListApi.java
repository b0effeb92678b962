/*
 * Wraps the server's "response" object, and both getters delegate to ProfitResponse. If the
 * response key was absent, response is null and either getter throws NullPointerException.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ProfitListApi extends BaseApiResponse {

    @SerializedName("response")
    private ProfitResponse response;
    
    double balance ;
    public List<Profit> getResponse() {
        return response.getDetails();
    }

    public double getBalance() {
        return response.getBalance();
    }
}
