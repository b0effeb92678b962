/*
 * Gson reads the "response" object into the Budget that getResponse returns.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class ViewBudgetApi extends BaseApiResponse {

    @SerializedName("response")
    private Budget response;

    public Budget getResponse() {
        return response;
    }
}
