package com.albeza.flete.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value store over SharedPreferences. getInstance() holds the signed-in user's data (user,
 * token, working trip, contact config...), which a logout removes; getGlobalInstance() holds what
 * belongs to the device and survives logouts (server, push token, device language).
 */
public class Preferences {

    private static final Preferences instance = new Preferences("flete_user");
    private static final Preferences globalInstance = new Preferences("flete_global");

    private final String name;

    private Preferences(String name) {
        this.name = name;
    }

    public static Preferences getInstance() {
        return instance;
    }

    public static Preferences getGlobalInstance() {
        return globalInstance;
    }

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void put(Context context, String key, String value) {
        prefs(context).edit().putString(key, value).apply();
    }

    public void put(Context context, String key, int value) {
        prefs(context).edit().putInt(key, value).apply();
    }

    public String getValue(Context context, String key, String defaultValue) {
        return prefs(context).getString(key, defaultValue);
    }

    public int getValue(Context context, String key, int defaultValue) {
        return prefs(context).getInt(key, defaultValue);
    }

    public void remove(Context context, String key) {
        prefs(context).edit().remove(key).apply();
    }
}
