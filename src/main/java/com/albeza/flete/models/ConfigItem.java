/*
 * Read-only Gson model of one configuration entry: a config_key string paired with its
 * config_value string.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class ConfigItem {

    @SerializedName("config_key")
    private String configKey;

    @SerializedName("config_value")
    private String configValue;

    public String getConfigValue(){
        return configValue;
    }

    public String getConfigKey(){
        return configKey;
    }
}
