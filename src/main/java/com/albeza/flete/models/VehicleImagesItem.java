/*
 * A Gson model of one vehicle picture, with an id and an image URL that are read only through
 * getters after parsing.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class VehicleImagesItem {

    @SerializedName("id")
    private String id;

    @SerializedName("img_url")
    private String imgUrl;

    public String getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }
}
