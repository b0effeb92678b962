/*
 * Declares a Retrofit call that POSTs latitude, longitude, date_time and iud as form-encoded
 * fields to the request working-list path and parses the reply into RequestListApi.
 */
package com.albeza.flete.utils;

import com.albeza.flete.models.RequestListApi;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface ApiService {
    @FormUrlEncoded
    @POST("/api/request/request_working_list")
    Call<RequestListApi> getData(
            @Field("latitude") String latitude,
            @Field("longitude") String longitude,
            @Field("date_time") String date_time,
            @Field("iud") String iud
    );
}
