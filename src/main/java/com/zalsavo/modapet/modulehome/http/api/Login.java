/*
 * Declares the Retrofit endpoints that sign a user in, each returning an RxJava Observable of the
 * wrapped user info. No request is sent until that Observable is subscribed.
 */
package com.zalsavo.modapet.modulehome.http.api;

import baselibrary.bean.HttpResponse;
import baselibrary.bean.UserInfoBean;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface Login {

    /**
     * Posts a caller-built RequestBody, and the headers declare JSON. The two token calls instead
     * send everything as query parameters.
     */
    @POST("login/socialPlatformLogin")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<HttpResponse<UserInfoBean>> loginBySocialPlatform(@Body RequestBody body);

    @GET("login/tokenLogin")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<HttpResponse<UserInfoBean>> loginByToken(@Query("token") String token, @Query("uid") int uid);


    /**
     * Takes the same query as loginByToken plus pushId. Retrofit leaves a null pushId out of the
     * URL rather than sending an empty value.
     */
    @GET("login/tokenLoginWithPushId")
    @Headers({"Content-Type: application/json","Accept: application/json"})
    Observable<HttpResponse<UserInfoBean>> tokenLoginWithPushId(@Query("token") String token, @Query("uid") int uid, @Query("pushId") String pushId);




}
