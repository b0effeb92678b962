/*
 * Gson wrapper that maps the "response" array of a reply to Message objects.
 */
package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class MessageListApi extends BaseApiResponse {

    @SerializedName("response")
    private List<Message> response;

    public List<Message> getResponse() {
        return response;
    }

}
