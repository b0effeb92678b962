/*
 * Gson target for a reply whose "response" field is one string, returned by getResponse.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class SuccessResponse extends BaseApiResponse {

    @SerializedName("response")
    private String response;

    public String getResponse() {
        return response;
    }
}
