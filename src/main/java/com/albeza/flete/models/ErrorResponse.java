package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

/**
 * Body of a 400 reply: the text to show sits at messages.message.
 */
public class ErrorResponse {

    @SerializedName("messages")
    private Messages messages;

    public Messages getMessages() {
        return messages;
    }

    public static class Messages {
        @SerializedName("message")
        private String message;

        public String getMessage() {
            return message;
        }
    }
}
