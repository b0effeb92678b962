package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * The envelope every reply shares: {status, message, response}. Subclasses map "response"
 * themselves, each to its own type.
 */
public class BaseApiResponse {

    @SerializedName("status")
    private boolean status;

    @SerializedName("message")
    private String message;

    public boolean isStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }
}
