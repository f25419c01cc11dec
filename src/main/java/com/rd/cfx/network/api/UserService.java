/*
 * Declares Retrofit calls for registration, login, token refresh, and the verification-code steps
 * for registering and resetting a password. Register, login and refresh each return OauthTokenMo.
 * The password-reset calls share the phone_or_email field, and resetPwd also sends a session_id.
 * The code calls mostly return a raw String rather than a parsed model.
 */
package com.rd.cfx.network.api;

import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.module.user.model.dto.RegisterDTO;
import com.rd.cfx.network.entity.HttpResult;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户相关接口
 */
public interface UserService {

    /**
     * Sends the whole RegisterDTO as the request body rather than as form fields, so the ack pair
     * and inviter travel with phone, pwd and code.
     */
    @POST("user/doRegister.html")
    Call<OauthTokenMo> doRegister(@Body RegisterDTO vo);
    /**
     * 登录
     */
    @FormUrlEncoded
    @POST("user/doLogin.html")
    Call<OauthTokenMo> doLogin(@Field("id") String id,//手机号
                               @Field("pwd") String pwd );//密码

    /**
     * 刷新令牌
     */
    @FormUrlEncoded
    @POST("user/refreshToken.html")
    Call<OauthTokenMo> refreshToken( @Field("refresh_token") String refresh_token);

    /**
     * 获取注册验证码
     */
    @FormUrlEncoded
    @POST("user/getRegisterCode.html")
    Call<String> getRegisterCode(@Field("phone") String phone);

    /**
     * 检查注册验证码
     */
    @FormUrlEncoded
    @POST("user/checkRegisterCode.html")
    Call<String> checkRegisterCode(@Field("phone") String phone, @Field("code") String code);
    /**
     * 检查找回密码验证码
     */
    @FormUrlEncoded
    @POST("user/checkResetPwdCode.html")
    Call<HttpResult> checkFindPwdCode(@Field("phone_or_email") String phone_or_email, @Field("code") String code);

    /**
     * 设置新密码
     */
    @FormUrlEncoded
    @POST("user/resetPwd.html")
    Call<String> checkFindPwd(@Field("phone_or_email") String phone_or_email,
                              @Field("pwd") String password,
                              @Field("session_id") String session_id);

    /**
     * 找回密码获取验证码
     */
    @FormUrlEncoded
    @POST("user/getResetPwdCode.html")
    Call<String> getFindPwdCode(@Field("phone_or_email") String phone_or_email);
}
