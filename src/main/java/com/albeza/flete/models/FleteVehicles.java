/*
 * A Gson model of one vehicle: flat text fields, a nested capacity option and a list of images,
 * each read from the JSON key named in its annotation. Most fields have setters, while id,
 * loadCapacity, defaultWorking and vehicleImages have only getters and keep what was parsed.
 * toString serializes the whole object, including the nested capacity and the image list, so
 * Gson.fromJson on that string rebuilds the same field values.
 */
package com.albeza.flete.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A flete's vehicle. toString writes the JSON that Gson reads back (passed between screens).
 */
public class FleteVehicles {

    @SerializedName("id")
    private String id;

    @SerializedName("title")
    private String title;

    @SerializedName("brand")
    private String brand;

    @SerializedName("model")
    private String model;

    /**
     * Plain text from the JSON, separate from vehicleCapacity; setting one does not change the
     * other.
     */
    @SerializedName("load_capacity")
    private String loadCapacity;

    /**
     * Nested object; Gson fills it from a JSON object with id and title, and toString writes it
     * back in the same shape.
     */
    @SerializedName("vehicle_capacity")
    private VehicleCapacity vehicleCapacity;

    @SerializedName("owner_name")
    private String ownerName;

    @SerializedName("owner_surname")
    private String ownerSurname;

    @SerializedName("phone")
    private String phone;

    @SerializedName("owner_email_address")
    private String ownerEmail;

    @SerializedName("color")
    private String color;

    @SerializedName("serial_no")
    private String serialNo;

    @SerializedName("serial_motor")
    private String serialMotor;

    /**
     * Kept as a string, just as it was sent; it is not parsed as a number here.
     */
    @SerializedName("year")
    private String year;

    /**
     * An int, so when the key is missing it stays 0 after parsing.
     */
    @SerializedName("default_working")
    private int defaultWorking;

    /**
     * Null, not an empty list, when the JSON has no vehicle_images key, so code that iterates it
     * must check for null first.
     */
    @SerializedName("vehicle_images")
    private List<VehicleImagesItem> vehicleImages;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBrand() {
        return brand;
    }

    public void setBrand(String brand) {
        this.brand = brand;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getLoadCapacity() {
        return loadCapacity;
    }

    public VehicleCapacity getVehicleCapacity() {
        return vehicleCapacity;
    }

    public void setVehicleCapacity(VehicleCapacity vehicleCapacity) {
        this.vehicleCapacity = vehicleCapacity;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public String getOwnerSurname() {
        return ownerSurname;
    }

    public void setOwnerSurname(String ownerSurname) {
        this.ownerSurname = ownerSurname;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getOwnerEmail() {
        return ownerEmail;
    }

    public void setOwnerEmail(String ownerEmail) {
        this.ownerEmail = ownerEmail;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public String getSerialNo() {
        return serialNo;
    }

    public void setSerialNo(String serialNo) {
        this.serialNo = serialNo;
    }

    public String getSerialMotor() {
        return serialMotor;
    }

    public void setSerialMotor(String serialMotor) {
        this.serialMotor = serialMotor;
    }

    public String getYear() {
        return year;
    }

    public void setYear(String year) {
        this.year = year;
    }

    public int getDefaultWorking() {
        return defaultWorking;
    }

    /**
     * Returns the parsed list itself, so changes made to it show up in this object and in
     * toString.
     */
    public List<VehicleImagesItem> getVehicleImages() {
        return vehicleImages;
    }

    @Override
    public String toString() {
        // Creates a new Gson with default settings on each call, so null fields are left out of
        // the JSON and read back as null.
        return new Gson().toJson(this);
    }

}
