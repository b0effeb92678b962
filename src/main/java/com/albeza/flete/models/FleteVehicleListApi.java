/*
 * Gson wrapper that maps the "response" array to FleteVehicles entries, without a base response
 * class.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class FleteVehicleListApi {

    @SerializedName("response")
    private List<FleteVehicles> response;

    public List<FleteVehicles> getResponse() {
        return response;
    }
}
