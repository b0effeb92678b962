package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * A vehicle capacity option. toString gives the title, which is what spinners show.
 */
public class VehicleCapacity {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    @Override
    public String toString() {
        return title;
    }
}
