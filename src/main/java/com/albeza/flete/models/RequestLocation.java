/*
 * Holds a route as Gson reads it from JSON: start and end coordinates, addresses, countries,
 * receivers, destination types, budget, ETA, distance and status, all kept as strings. Most
 * getters return a field as read, with a few exceptions. The full-address getters fall back to the
 * short location. getEndLatitude and getEndLongitude read the _pm fields. getDistanceInKm turns a
 * metre count into display text.
 */
package com.albeza.flete.models;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;

import java.util.Locale;

public class RequestLocation {

    @SerializedName("status")
    private String status;

    @SerializedName("start_latitude")
    private String startLatitude;

    @SerializedName("start_longitude")
    private String startLongitude;

    @SerializedName("end_longitude")
    private String endLongitude;

    /**
     * Read by getEndLatitude. The plain end_latitude value is read by getEndLatitudeService
     * instead.
     */
    @SerializedName("end_latitude_pm")
    private String endLatitudePM;

    @SerializedName("end_latitude")
    private String endLatitude;

    @SerializedName("end_longitude_pm")
    private String endLongitudePM;

    @SerializedName("start_country")
    private String startCountry;

    @SerializedName("end_country")
    private String endCountry;

    @SerializedName("id")
    private String id;

    @SerializedName("eta")
    private String eta;

    @SerializedName("distance")
    private String distance;

    @SerializedName("start_location")
    private String startLocation;

    @SerializedName("end_location")
    private String endLocation;

    @SerializedName("start_full_address")
    private String startFullAddress;

    @SerializedName("end_full_address")
    private String endFullAddress;

    @SerializedName("end_full_address_pm")
    private String endFullAddressPM;

    @SerializedName("end_destination_type")
    private String endDestinationType;

    @SerializedName("start_destination_type")
    private String startDestinationType;

    @SerializedName("approx_budget")
    private String approxBudget;

    @SerializedName("start_name_of_receiver")
    private String startNameOfReceiver;

    @SerializedName("end_name_of_receiver")
    private String endNameOfReceiver;

    public String getEndCountry() {
        return endCountry;
    }

    public void setEndCountry(String endCountry) {
        this.endCountry = endCountry;
    }

    /**
     * Fills only the four non-_pm coordinates, each converted through String.valueOf, so a null
     * argument becomes the text "null". On an object built here, getEndLatitude, getEndLongitude
     * and every other field stay null until set.
     */
    public RequestLocation(Double startLongitude, Double startLatitude, Double endLongitude, Double endLatitude) {
        this.startLongitude = String.valueOf(startLongitude);
        this.startLatitude = String.valueOf(startLatitude);
        this.endLongitude = String.valueOf(endLongitude);
        this.endLatitude = String.valueOf(endLatitude);
    }

    public String getEndDestinationType() {
        return endDestinationType;
    }

    public String getApproxBudget() {
        return approxBudget;
    }

    public String getStartNameOfReceiver() {
        return startNameOfReceiver;
    }

    public String getEndNameOfReceiver() {
        return endNameOfReceiver;
    }

    public String getStartDestinationType() {
        return startDestinationType;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Falls back to startLocation when start_full_address is null or empty. The result is still
     * null if both are missing.
     */
    public String getStartFullAddress() {
        if(TextUtils.isEmpty(startFullAddress)) {
            return startLocation;
        }
        return startFullAddress;
    }

    public void setStartFullAddress(String startFullAddress) {
        this.startFullAddress = startFullAddress;
    }


    /**
     * Same fallback as getStartFullAddress, using endLocation.
     */
    public String getEndFullAddress() {
        if(TextUtils.isEmpty(endFullAddress)) {
            return endLocation;
        }
        return endFullAddress;
    }

    public void setEndFullAddress(String endFullAddress) {
        this.endFullAddress = endFullAddress;
    }

    public String getStartLongitude() {
        return startLongitude;
    }

    public String getEta() {
        return eta;
    }

    public String getDistance() {
        return distance;
    }

    public String getStartLatitude() {
        return startLatitude;
    }

    /**
     * Returns end_longitude_pm, not end_longitude. The latter, which the constructor fills, comes
     * from getEndLongitudeService.
     */
    public String getEndLongitude() {
        return endLongitudePM;
    }

    public String getId() {
        return id;
    }

    public String getEndLatitude() {
        return endLatitudePM;
    }

    /**
     * Returns end_latitude, which the constructor sets. getEndLatitude reads end_latitude_pm
     * instead.
     */
    public String getEndLatitudeService(){
        return endLatitude;
    }

    public String getEndLongitudeService(){
        return endLongitude;
    }

    public String getStartLocation() {
        return startLocation;
    }

    public void setStartLocation(String startLocation) {
        this.startLocation = startLocation;
    }

    public String getEndLocation() {
        return endLocation;
    }

    public void setEndLocation(String endLocation) {
        this.endLocation = endLocation;
    }

    public String getStartCountry() {
        return startCountry;
    }

    public void setStartCountry(String startCountry) {
        this.startCountry = startCountry;
    }

    /**
     * Null distance gives an empty string, and text already holding "km" or "m" is returned
     * unchanged. Anything else is parsed as metres, so text that is neither a number nor holds
     * those units throws NumberFormatException. Output uses the default locale, so the decimal
     * separator may be a comma.
     */
    public String getDistanceInKm() {
        double distanceInKm = 0;
        double distanceInMeter = 0;
        if(distance != null) {
            if(distance.contains("km") || distance.contains("m")) {
                return distance;
            }
            distanceInMeter = Double.parseDouble(distance);
        }else return "";
        // Example: "1500" becomes 1.5 and shows as "1.500 km". "1000" is not above 1000 and stays
        // "1000 m", and "250.6" rounds to "251 m". "0" or a negative value reaches the last
        // branch, where distanceInKm is still 0, giving "0.000 km".
        if(distanceInMeter > 0) {
            if(distanceInMeter > 1000) {
                distanceInKm = distanceInMeter / 1000d;
                return String.format(Locale.getDefault(), "%.3f km", distanceInKm);
            }else {
                return String.format(Locale.getDefault(), "%.0f m", distanceInMeter);
            }
        } else {
            return String.format(Locale.getDefault(), "%.3f km", distanceInKm);
        }

    }
}
