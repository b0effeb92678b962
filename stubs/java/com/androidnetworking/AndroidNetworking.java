// Replacement for Fast Android Networking, written from the app's calls: the entry point that starts form POSTs,
// GETs and multipart uploads and keeps the parser factory that turns replies into the asked classes.
package com.androidnetworking;

import android.content.Context;

import com.androidnetworking.common.ANRequest;
import com.androidnetworking.gsonparserfactory.GsonParserFactory;

public class AndroidNetworking {

    private static GsonParserFactory parserFactory = new GsonParserFactory();

    private AndroidNetworking() {
    }

    /** Nothing to set up: each request brings its own OkHttpClient or gets a default one. */
    public static void initialize(Context context) {
    }

    public static void setParserFactory(GsonParserFactory factory) {
        parserFactory = factory;
    }

    public static GsonParserFactory getParserFactory() {
        return parserFactory;
    }

    public static ANRequest.Builder post(String url) {
        return new ANRequest.Builder(url, ANRequest.Builder.POST);
    }

    public static ANRequest.Builder get(String url) {
        return new ANRequest.Builder(url, ANRequest.Builder.GET);
    }

    public static ANRequest.Builder upload(String url) {
        return new ANRequest.Builder(url, ANRequest.Builder.MULTIPART);
    }
}
