package com.albeza.flete.utils.datetimeutils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * Date helpers over one shared time zone (UTC unless setTimeZone changed it): formatting and
 * parsing both use that zone, so a string parsed and formatted again keeps its digits. Callers
 * switch to the device zone for one display call and then set "UTC" back.
 */
public class DateTimeUtils {

    private static String timeZone = "UTC";

    public static void setTimeZone(String zoneId) {
        timeZone = zoneId;
    }

    private static SimpleDateFormat format(String pattern) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.getDefault());
        format.setTimeZone(TimeZone.getTimeZone(timeZone));
        return format;
    }

    /**
     * The pattern of a date string as the server and the screens write them: "yyyy-MM-dd",
     * "dd/MM/yyyy", else "yyyy-MM-dd HH:mm:ss".
     */
    public static String getDatePattern(String date) {
        String value = date.trim();
        if (value.matches("\\d{4}-\\d{1,2}-\\d{1,2}")) {
            return "yyyy-MM-dd";
        }
        if (value.matches("\\d{1,2}/\\d{1,2}/\\d{4}")) {
            return "dd/MM/yyyy";
        }
        return "yyyy-MM-dd HH:mm:ss";
    }

    /**
     * Parses a date string (pattern from getDatePattern) in the current zone. An unparsable value
     * gives the current moment.
     */
    public static Date formatDate(String date) {
        try {
            return format(getDatePattern(date)).parse(date.trim());
        } catch (ParseException | RuntimeException e) {
            return new Date();
        }
    }

    public static String formatWithPattern(Date date, String pattern) {
        return format(pattern).format(date);
    }

    /**
     * Re-formats a date string, e.g. "12/05/1990" to "1990-05-12" with pattern "yyyy-MM-dd". A
     * null or empty string is returned as it is.
     */
    public static String formatWithPattern(String date, String pattern) {
        if (date == null || date.isEmpty()) {
            return date;
        }
        return formatWithPattern(formatDate(date), pattern);
    }

    /**
     * Formats in the zone set through setTimeZone (as formatWithPattern does).
     */
    public static String formatWithPatternTimezone(Date date, String pattern) {
        return formatWithPattern(date, pattern);
    }

    /**
     * Shifts a date read as UTC wall time to the device's wall time (adds the zone offset).
     */
    public static Date dateFromUTC(Date date) {
        return new Date(date.getTime() + TimeZone.getDefault().getOffset(date.getTime()));
    }

    /**
     * The reverse of dateFromUTC: shifts device wall time to UTC wall time.
     */
    public static Date dateToUTC(Date date) {
        return new Date(date.getTime() - TimeZone.getDefault().getOffset(date.getTime()));
    }
}
