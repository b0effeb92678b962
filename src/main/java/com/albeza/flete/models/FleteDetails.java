/*
 * Gson model of a flete's details: id code, working status, employee count and hourly price as
 * strings, plus its nested company and vehicle. Every field except the company has a setter.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class FleteDetails {

    @SerializedName("id_code")
    private String idCode;

    @SerializedName("working_status")
    private String workingStatus;

    @SerializedName("total_employees")
    private String totalEmployees;

    @SerializedName("price_per_hour")
    private String pricePerHour;

    @SerializedName("company")
    private FleteCompany fleteCompany;

    @SerializedName("flete_vehicles")
    private FleteVehicles fleteVehicles;


    /**
     * Builds a local instance with only the employee count and hourly price; the other fields stay
     * null until they are set. Gson does not run this constructor when deserializing, because the
     * class has no no-argument constructor.
     */
    public FleteDetails(String totalEmployees, String pricePerHour) {
        this.totalEmployees = totalEmployees;
        this.pricePerHour = pricePerHour;
    }

    public String getWorkingStatus() {
        return workingStatus;
    }

    public void setWorkingStatus(String workingStatus) {
        this.workingStatus = workingStatus;
    }

    public FleteCompany getFleteCompany() {
        return fleteCompany;
    }

    public String getTotalEmployees() {
        return totalEmployees;
    }

    public void setTotalEmployees(String totalEmployees) {
        this.totalEmployees = totalEmployees;
    }

    public String getPricePerHour() {
        return pricePerHour;
    }

    public void setPricePerHour(String pricePerHour) {
        this.pricePerHour = pricePerHour;
    }

    public String getIdCode() {
        return idCode;
    }

    public void setIdCode(String idCode) {
        this.idCode = idCode;
    }

    public FleteVehicles getFleteVehicles() {
        return fleteVehicles;
    }

    public void setFleteVehicles(FleteVehicles fleteVehicles) {
        this.fleteVehicles = fleteVehicles;
    }
}
