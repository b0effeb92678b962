package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * Payload of a "new_message" push: the sender and the request the chat belongs to.
 */
public class MessageNotification {

    @SerializedName("user")
    private User user;

    @SerializedName("request_id")
    private String requestId;

    public User getUser() {
        return user;
    }

    public String getRequestId() {
        return requestId;
    }
}
