/*
 * Gson reads the "response" array into a TypeDocumentDriver list, which getDocument returns, or
 * null when the field is absent.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class TypeDocumentDriverResponse extends BaseApiResponse {

    @SerializedName("response")
    private List<TypeDocumentDriver> documents;

    public List<TypeDocumentDriver> getDocument() {
        return documents;
    }
}
