/*
 * Gson wrapper that maps the "response" array to LabelData entries, held in the labels field.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class LabelPrintResponse extends BaseApiResponse {
    @SerializedName("response")
    private List<LabelData> labels;

    public List<LabelData> getResponse() {
        return labels;
    }
}
