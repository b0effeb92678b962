/*
 * Read-only Gson model of one suggested chat message: its id, category id, lang and message text,
 * each kept as the string the JSON carries.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

public class ChatSuggestion {

    @SerializedName("category_id")
    private String categoryId;
    @SerializedName("id")
    private String id;
    @SerializedName("lang")
    private String lang;
    @SerializedName("message")
    private String message;

    public String getCategoryId() {
        return categoryId;
    }

    public String getId() {
        return id;
    }

    public String getMessage() {
        return message;
    }

    public String getLang() {
        return lang;
    }
}
