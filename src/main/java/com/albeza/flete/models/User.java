/*
 * A Gson model of a user that is parsed from server replies and written back with toString, which
 * fromJson reads again. Besides plain getters and setters, it has a static helper that puts a
 * profile picture or a letter badge into an ImageView. It also normalizes the sign-in provider so
 * an empty value reads as null, and it carries an approval flag that is kept out of the JSON.
 * Several fields, among them id, token and userType, have no setter and change only through
 * parsing.
 */
package com.albeza.flete.models;

import android.text.TextUtils;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;

import com.albeza.flete.AppController;
import com.albeza.flete.R;
import com.amulyakhare.textdrawable.TextDrawable;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.squareup.picasso.Picasso;

/**
 * The signed-in user (or another party such as a client). Stored as its Gson JSON under the
 * "user" preference.
 */
public class User {

    @SerializedName("id")
    private String id;

    /**
     * Not transient, so the token is part of the toString output and of any copy stored from it.
     */
    @SerializedName("token")
    private String token;

    @SerializedName("full_name")
    private String fullName;

    @SerializedName("email")
    private String email;

    @SerializedName("phone")
    private String phone;

    @SerializedName("id_code")
    private String idCode;

    @SerializedName("profile_img_url")
    private String profileImgUrl;

    @SerializedName("user_type")
    private String userType;

    @SerializedName("auth_provider")
    private String authProvider;

    /**
     * Coordinates are kept as the strings that were sent; nothing here parses them as numbers.
     */
    @SerializedName("latitude")
    private String latitude;

    @SerializedName("longitude")
    private String longitude;

    @SerializedName("altitude")
    private String altitude;

    @SerializedName("country_code")
    private String countryCode;

    @SerializedName("country")
    private String country;

    @SerializedName("state")
    private String state;

    @SerializedName("municipality")
    private String municipality;

    @SerializedName("sector")
    private String sector;

    @SerializedName("street")
    private String street;

    /**
     * The annotation fixes the JSON key, so renaming this field or its accessors does not change
     * what is read or written.
     */
    @SerializedName("home_building")
    private String home_building;

    @SerializedName("portal_zone")
    private String portal_zone;

    @SerializedName("apartment")
    private String apartment;

    @SerializedName("dob")
    private String dob;

    /**
     * Null when the JSON has no flete_details; DutyAlert checks for that before it reads the
     * working status.
     */
    @SerializedName("flete_details")
    private FleteDetails fleteDetails;

    /**
     * Set from the approval check; not part of the stored JSON.
     */
    private transient boolean approved;

    public static User fromJson(String json) {
        // Transient fields are skipped, so a user read here has approved false until setApproved
        // is called. Gson returns null for an empty string and throws JsonSyntaxException on
        // malformed JSON.
        return new Gson().fromJson(json, User.class);
    }

    /**
     * Shows the picture at url; a round badge with the upper-cased first letter of name stands in
     * while loading and on error. With an empty name nothing happens; with an empty url only the
     * badge is shown.
     */
    public static void loadImage(ImageView view, String url, String name) {
        // This early return also keeps charAt(0) below from running on an empty string.
        if (TextUtils.isEmpty(name)) {
            return;
        }
        // The badge is 100 by 100 pixels, filled with the accent color; for the name "driver" it
        // shows "D".
        TextDrawable drawable = TextDrawable.builder()
                .beginConfig()
                .width(100)
                .height(100)
                .endConfig()
                .buildRound(String.valueOf(name.charAt(0)).toUpperCase(),
                        ContextCompat.getColor(AppController.getInstance(), R.color.colorAccent));
        // TextUtils.isEmpty is true for null too, so Picasso is never asked to load a null url.
        if (TextUtils.isEmpty(url)) {
            view.setImageDrawable(drawable);
        } else {
            // Picasso.get() returns the shared instance, so loaded pictures are cached across
            // views.
            Picasso.get().load(url).placeholder(drawable).error(drawable).into(view);
        }
    }

    /**
     * Social sign-in provider ("google", "facebook"); null for a password account, also when the
     * server sends an empty string.
     */
    public String getAuth_provider() {
        // Only the returned value is normalized; the field keeps the empty string, so toString
        // still writes it as empty.
        return TextUtils.isEmpty(authProvider) ? null : authProvider;
    }

    /**
     * The flag is transient, so it is lost whenever the user is written with toString and read
     * back with fromJson.
     */
    public void setApproved(boolean approved) {
        this.approved = approved;
    }

    public String getId() {
        return id;
    }

    public String getToken() {
        return token;
    }

    public String getFullName() {
        return fullName;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public String getProfileImgUrl() {
        return profileImgUrl;
    }

    public void setProfileImgUrl(String profileImgUrl) {
        this.profileImgUrl = profileImgUrl;
    }

    public String getUserType() {
        return userType;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public void setAltitude(String altitude) {
        this.altitude = altitude;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }

    public String getMunicipality() {
        return municipality;
    }

    public void setMunicipality(String municipality) {
        this.municipality = municipality;
    }

    public String getSector() {
        return sector;
    }

    public void setSector(String sector) {
        this.sector = sector;
    }

    public String getStreet() {
        return street;
    }

    public void setStreet(String street) {
        this.street = street;
    }

    public String getHome_building() {
        return home_building;
    }

    public void setHome_building(String home_building) {
        this.home_building = home_building;
    }

    public String getPortal_zone() {
        return portal_zone;
    }

    public void setPortal_zone(String portal_zone) {
        this.portal_zone = portal_zone;
    }

    public String getApartment() {
        return apartment;
    }

    public void setApartment(String apartment) {
        this.apartment = apartment;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }

    public FleteDetails getFleteDetails() {
        return fleteDetails;
    }

    /**
     * The JSON that fromJson reads back; it is what the "user" preference holds.
     */
    @Override
    public String toString() {
        // With default settings, null fields are omitted and approved is never written, so they
        // come back as null and false.
        return new Gson().toJson(this);
    }
}
