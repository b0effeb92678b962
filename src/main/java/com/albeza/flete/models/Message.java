/*
 * Chat message model whose created timestamp string is parsed through DateTimeUtils for display.
 * getLocalDateTime parses created again on each call, and getCreated formats that result as HH:mm.
 */
package com.albeza.flete.models;

import com.albeza.flete.utils.datetimeutils.DateTimeUtils;
import com.google.gson.annotations.SerializedName;

import java.util.Calendar;
import java.util.TimeZone;

public class Message {

    @SerializedName("isSender")
    private String isSender;

    @SerializedName("created")
    private String created;

    @SerializedName("text")
    private String text;

    @SerializedName("id")
    private String id;

    /**
     * Set only by the constructor; instances built by Gson leave it null, and no getter reads it.
     */
    Calendar dateTime;

    public Message(String isSender, String created, String text) {
        this.isSender = isSender;
        this.created = created;
        this.text = text;
        dateTime = Calendar.getInstance();
        dateTime.setTime(DateTimeUtils.dateToUTC(DateTimeUtils.formatDate(created)));
    }

    public Calendar getLocalDateTime(){
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(DateTimeUtils.formatDate(created));
        calendar.setTime(DateTimeUtils.dateFromUTC(calendar.getTime()));
        return calendar;
    }

    public boolean isSender() {
        // Only the string "true", in any letter case, counts as sent; a null isSender throws
        // NullPointerException.
        return isSender.equalsIgnoreCase("true");
    }

    public String getCreated() {
        // The timezone on DateTimeUtils is switched to the device zone for this one format and
        // then set to "UTC", whatever it held before the call.
        DateTimeUtils.setTimeZone(TimeZone.getDefault().getID());
        String time = DateTimeUtils.formatWithPattern(getLocalDateTime().getTime(),
                "HH:mm");
        DateTimeUtils.setTimeZone("UTC");
        return time;
    }

    public String getId() {
        return id;
    }

    public String getText() {
        return text;
    }
}
