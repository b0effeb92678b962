package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of update_location; "response" carries the country code of the new position.
 */
public class UpdateLocationResponse extends BaseApiResponse {

    @SerializedName("response")
    private Location response;

    public Location getResponse() {
        return response;
    }

    public static class Location {
        @SerializedName("country_code")
        private String countryCode;

        public String getCountryCode() {
            return countryCode;
        }
    }
}
