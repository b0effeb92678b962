/*
 * Carries one position sample for a user (uid, longitude, latitude, bearing and speed), converted
 * to and from JSON by Gson under the same field names. toString and fromJson therefore round-trip.
 */
package com.albeza.flete.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class UserLocation {
    @SerializedName("uid")
    String uid;

    @SerializedName("longitude")
    double longitude;

    @SerializedName("latitude")
    double latitude;

    @SerializedName("bearing")
    float bearing;

    @SerializedName("speed")
    double speed;


    /**
     * speed arrives as a float and is widened into the double field.
     */
    public UserLocation(String uid, double longitude, double latitude, float bearing, float speed) {
        this.uid = uid;
        this.longitude = longitude;
        this.latitude = latitude;
        this.bearing = bearing;
        this.speed = speed;
    }

    /**
     * Malformed JSON makes Gson throw JsonSyntaxException, and numeric fields missing from the
     * text read as 0.
     */
    public static UserLocation fromJson(String userLocation) {
        return new Gson().fromJson(userLocation, UserLocation.class);
    }

    public String getUid() {
        return uid;
    }

    public double getSpeed() {
        return speed;
    }

    public float getBearing() {
        return bearing;
    }

    public double getLongitude() {return longitude;}

    public double getLatitude() {
        return latitude;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
