/*
 * Gson wrapper that maps the "response" array of a config reply to ConfigItem key/value entries.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AppConfigApi extends BaseApiResponse {

    @SerializedName("response")
    private List<ConfigItem> response;

    public List<ConfigItem> getResponse() {
        return response;
    }

}
