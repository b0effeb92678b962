/*
 * Gson wrapper that maps the "response" array of a reply to a list of ChatSuggestion entries.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatSuggestionListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<ChatSuggestion> response;

    public List<ChatSuggestion> getResponse() {
        return response;
    }
}
