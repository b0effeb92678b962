/*
 * Gson reads the "response" array into the VehicleCapacity list that getCapacities returns.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VehicleCapacityApi extends BaseApiResponse{

    @SerializedName("response")
    private List<VehicleCapacity> capacities;

    public List<VehicleCapacity> getCapacities() {
        return capacities;
    }
}
