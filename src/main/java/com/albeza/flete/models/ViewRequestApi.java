/*
 * Gson reads the "response" object into the Request that getResponse returns.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class ViewRequestApi extends BaseApiResponse {

    @SerializedName("response")
    private Request response;

    public Request getResponse() {
        return response;
    }
}
