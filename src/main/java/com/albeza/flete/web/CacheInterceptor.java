package com.albeza.flete.web;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Network interceptor that marks every reply as cacheable for a while, so repeated route
 * requests for a trip are answered from the HTTP cache.
 */
public class CacheInterceptor implements Interceptor {

    private static final int MAX_AGE_SECONDS = 60 * 60;

    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request()).newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + MAX_AGE_SECONDS)
                .build();
    }
}
