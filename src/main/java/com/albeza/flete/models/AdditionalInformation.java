/*
 * A read-only Gson model: each field is filled from the JSON key named in its annotation. The
 * class has getters but no setters, so its values come only from parsed JSON.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * Delivery contact and place details a client adds to a request.
 */
public class AdditionalInformation {

    @SerializedName("location_info")
    private String locationInformation;

    @SerializedName("location_zipcode")
    private String locationZipCode;

    @SerializedName("contact_name")
    private String contactName;

    @SerializedName("contact_email")
    private String contactEmail;

    /**
     * Kept as the string that was sent; no format is checked here.
     */
    @SerializedName("contact_phone")
    private String contactPhone;

    public String getLocationInformation() {
        return locationInformation;
    }

    public String getLocationZipCode() {
        return locationZipCode;
    }

    public String getContactName() {
        return contactName;
    }

    public String getContactEmail() {
        return contactEmail;
    }

    public String getContactPhone() {
        return contactPhone;
    }
}
