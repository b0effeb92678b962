/*
 * Notification entry with a key, a value and a notification id; fromJson and toString convert it
 * from and to JSON under the data_key, data_value and notification_id names.
 */
package com.albeza.flete.models;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

public class NotificationItem {

    /**
     * These fields are package-private, so classes in this package can read and write them
     * directly as well as through the getters.
     */
    @SerializedName("data_key")
    String dataKey;
    @SerializedName("data_value")
    String dataValue;
    @SerializedName("notification_id")
    int notificationId;

    public NotificationItem(String dataKey, String dataValue, int notificationId) {
        this.dataKey = dataKey;
        this.dataValue = dataValue;
        this.notificationId = notificationId;
    }

    public static NotificationItem fromJson(String json) {
        return new Gson().fromJson(json, NotificationItem.class);
    }

    public String getDataKey() {
        return dataKey;
    }

    public String getDataValue() {
        return dataValue;
    }

    public int getNotificationId() {
        return notificationId;
    }

    @Override
    public String toString() {
        return new Gson().toJson(this);
    }
}
