/*
 * Same "response" mapping to Packages as PackageListApi, but read through getPackages instead.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PackageListResponse extends BaseApiResponse {
     @SerializedName("response")
     private List<Packages> packages;

    public List<Packages> getPackages() {
        return packages;
    }
}
