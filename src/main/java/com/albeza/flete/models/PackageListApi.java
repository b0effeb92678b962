/*
 * Gson wrapper that maps the "response" array to Packages entries, read through getResponse.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<Packages> response;

    public List<Packages> getResponse() {
        return response;
    }
}
