/*
 * Declares one Retrofit POST per portal action, each relative to the base URL the service is built
 * with and each taking and returning a raw Gson JsonObject, so encrypting the request and
 * decrypting the reply are left to the callers. Each method returns an unstarted Call; the screens
 * start it with enqueue.
 */
package com.braleno.retrofit;

import com.google.gson.JsonObject;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * The portal's WebApi. Every request and reply is {"body": "<encrypted JSON>"}.
 */
public interface ApiServices {

    @POST("PairDevice")
    Call<JsonObject> executePairDevice(@Body JsonObject body);

    @POST("SendOTP")
    Call<JsonObject> executeSendOTP(@Body JsonObject body);

    @POST("VerifyOTP")
    Call<JsonObject> executeVerifyOTP(@Body JsonObject body);

    @POST("GetVisitorDetails")
    Call<JsonObject> executeGetVisitorDetails(@Body JsonObject body);

    @POST("InsertVisitors")
    Call<JsonObject> executeInsertVisitors(@Body JsonObject body);

    @POST("UpdateVisitors")
    Call<JsonObject> executeUpdateVisitors(@Body JsonObject body);

    @POST("GetEmployeeList")
    Call<JsonObject> executeGetEmployeeList(@Body JsonObject body);

    @POST("VisitorPurposeInsert")
    Call<JsonObject> executeVisitorPurposeInsert(@Body JsonObject body);
}
