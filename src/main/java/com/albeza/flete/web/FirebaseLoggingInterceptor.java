package com.albeza.flete.web;

import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okio.Buffer;

/**
 * Logs each call: BASIC writes the request line and the reply code, BODY also the request body
 * and the reply body, with password and token values masked. A call that fails with an
 * IOException is recorded in Crashlytics.
 */
public class FirebaseLoggingInterceptor implements Interceptor {

    private static final String TAG = "FleteHttp";

    public enum Level {
        BASIC,
        BODY
    }

    private Level level = Level.BASIC;

    public void setLevel(Level level) {
        this.level = level;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        Log.d(TAG, "--> " + request.method() + " " + request.url());
        if (level == Level.BODY && request.body() != null) {
            Buffer buffer = new Buffer();
            request.body().writeTo(buffer);
            Log.d(TAG, buffer.readUtf8().replaceAll("(password|token)=[^&]*", "$1=***"));
        }
        long start = System.nanoTime();
        Response response;
        try {
            response = chain.proceed(request);
        } catch (IOException e) {
            Log.d(TAG, "<-- HTTP FAILED: " + e);
            FirebaseCrashlytics.getInstance().recordException(e);
            throw e;
        }
        Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
                + (System.nanoTime() - start) / 1000000 + "ms)");
        if (level == Level.BODY) {
            Log.d(TAG, response.peekBody(Long.MAX_VALUE).string().replaceAll("(\"token\"\\s*:\\s*\")[^\"]*", "$1***"));
        }
        return response;
    }
}
