package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * A document type a driver must hold: its name and id.
 */
public class TypeDocumentDriver {

    @SerializedName("id_document")
    private String idDocument;

    @SerializedName("document")
    private String document;

    public String getIdDocument() {
        return idDocument;
    }

    public String getDocument() {
        return document;
    }
}
