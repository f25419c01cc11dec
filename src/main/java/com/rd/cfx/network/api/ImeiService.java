/*
 * Declares one Retrofit call that posts a LoginingMo body to user/appStart.html and gets a
 * LoginingMo back.
 */
package com.rd.cfx.network.api;

import com.rd.cfx.module.account.model.LoginingMo;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface ImeiService {

    /**
     * 用于上传手机信息与SDK之间
     */
    @POST("user/appStart.html")
    Call<LoginingMo> appStart(@Body LoginingMo mo);

}
