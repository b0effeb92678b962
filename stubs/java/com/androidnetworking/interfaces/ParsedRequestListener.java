// Replacement for Fast Android Networking, written from the app's calls: receives the reply parsed into T.
package com.androidnetworking.interfaces;

import com.androidnetworking.error.ANError;

public interface ParsedRequestListener<T> {
    void onResponse(T response);

    void onError(ANError anError);
}
