// Replacement for Fast Android Networking, written from the app's calls: the error handed to onError. An HTTP
// error status gives the status as errorCode, the body as errorBody and "responseFromServerError"; a failed
// connection gives errorCode 0 and "connectionError"; an unreadable reply gives "parseError"; the app makes one
// from a refusal's message.
package com.androidnetworking.error;

import okhttp3.Response;

public class ANError extends Exception {

    private int errorCode;
    private String errorBody;
    private String errorDetail;
    private Response response;

    public ANError(Response response, String errorBody) {
        this.response = response;
        this.errorCode = response.code();
        this.errorBody = errorBody;
        this.errorDetail = "responseFromServerError";
    }

    public ANError(String message) {
        super(message);
    }

    public ANError(Throwable cause, String errorDetail, String errorBody) {
        super(cause);
        this.errorDetail = errorDetail;
        this.errorBody = errorBody;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorBody() {
        return errorBody;
    }

    public String getErrorDetail() {
        return errorDetail;
    }

    public Response getResponse() {
        return response;
    }
}
