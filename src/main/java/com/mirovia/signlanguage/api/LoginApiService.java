/*
 * Declares the Retrofit endpoints for the account flow: sending a verification code, registering,
 * logging in and resetting a password. Each posts a RequestBody that the caller builds and returns
 * an Observable wrapped in BaseServerResponse; only login carries a LoginResponse payload, and the
 * rest carry CommonResponse.
 */
package com.mirovia.signlanguage.api;

import com.mirovia.signlanguage.model.BaseServerResponse;
import com.mirovia.signlanguage.model.loginmodels.CommonResponse;
import com.mirovia.signlanguage.model.loginmodels.LoginResponse;

import io.reactivex.Observable;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginApiService {

    /**
     * 发送验证码
     */
    @POST("QB121003")
    Observable<BaseServerResponse<CommonResponse>>
    getVerifyCode(@Body RequestBody requestBody);

    /**
     * 登录
     */
    @POST("QB121001")
    Observable<BaseServerResponse<LoginResponse>>
    login(@Body RequestBody requestBody);

    /**
     * 注册
     */
    @POST("QB121000")
    Observable<BaseServerResponse<CommonResponse>>
    register(@Body RequestBody requestBody);

    /**
     * 重置密码
     */
    @POST("QB121004")
    Observable<BaseServerResponse<CommonResponse>>
    resetPassword(@Body RequestBody requestBody);

}
