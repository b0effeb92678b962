/*
 * Gson target for a reply holding a User under "response" and a list of strings under "required".
 * fromJson and toString convert it from and to JSON.
 */
package com.albeza.flete.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class UserLoginApi extends BaseApiResponse {

    @SerializedName("response")
    private User user;

    @SerializedName("required")
    private List<String> requiredItems;

    public static UserLoginApi fromJson(String userLogin) {
        return new Gson().fromJson(userLogin, UserLoginApi.class);
    }

    /**
     * Null when the reply has no "required" field.
     */
    public List<String> getRequiredItems() {
        return requiredItems;
    }

    public User getUser() {
        return user;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
