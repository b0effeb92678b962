package com.albeza.flete.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * This class is used to retrieve a list of {@link Request} models from the server.
 */
public class RequestListApi extends BaseApiResponse {

    /**
     * Here response is a JSON array of requests, not an object as in ProfitListApi. It is null if
     * the key is absent.
     */
    @SerializedName("response")
    private List<Request> response;

    public List<Request> getResponse() {
        return response;
    }
}
