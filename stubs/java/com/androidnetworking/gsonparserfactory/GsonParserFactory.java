// Replacement for Fast Android Networking's Gson parser factory, written from the app's calls: turns a reply
// body into the asked class with Gson.
package com.androidnetworking.gsonparserfactory;

import com.google.gson.Gson;

import java.lang.reflect.Type;

public class GsonParserFactory {

    private final Gson gson;

    public GsonParserFactory() {
        this(new Gson());
    }

    public GsonParserFactory(Gson gson) {
        this.gson = gson;
    }

    public Object parse(String body, Type type) {
        return gson.fromJson(body, type);
    }
}
