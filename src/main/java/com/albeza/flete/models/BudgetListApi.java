/*
 * Gson wrapper that maps the "response" array of a budget list reply to Budget objects.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class BudgetListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<Budget> response;

    public List<Budget> getResponse() {
        return response;
    }
}
