/*
 * Gson wrapper that maps the "response" array to DocumentInfo entries; it has no base response
 * class.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DocumentListApi {

    @SerializedName("response")
    private List<DocumentInfo> response;

    public List<DocumentInfo> getResponse() {
        return response;
    }
}
