/*
 * Declares Retrofit calls for recharge and withdrawal: load calls return RechargeMo, and
 * doRecharge and doCash return AppPaymentMo. Each submit call has two overloads on the same
 * endpoint. One takes named form fields or a body; the other takes a TreeMap, whose entries are
 * sent as form fields in sorted key order.
 */
package com.rd.cfx.network.api;

import com.rd.cfx.module.account.model.AppPaymentMo;
import com.rd.cfx.module.account.model.RechargeMo;
import com.rd.cfx.module.account.model.ToCashMo;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *充值提现
 */
public interface PayService {
    /**
     *充值
     */
    @POST("account/toRecharge.html")
    Call<RechargeMo> toRecharge();

    /**
     * Takes no parameters and returns the same RechargeMo type as toRecharge, but from a different
     * endpoint.
     */
    @POST("account/depoToRecharge.html")
    Call<RechargeMo> depoToRecharge();

    /**
     *充值(新)
     */
    @FormUrlEncoded
    @POST("account/doRecharge.html")
    Call<AppPaymentMo> doRecharge(@Field("session_id") String session_id, @Field("money") String money);

    /**
     * 充值(新)
     */
    @FormUrlEncoded
    @POST("account/doRecharge.html")
    Call<AppPaymentMo> doRecharge(@FieldMap TreeMap<String, Object> params);

    /**
     *提现资格
     */
    @POST("account/toCash.html")
    Call<RechargeMo> toCash();
    /**
     *提现详情
     */
    @POST("account/depoToCashCbhb.html")
    Call<RechargeMo> toCashCbhb();
    /**
     *提现
     */
    @POST("account/depoDoCash.html")
    Call<AppPaymentMo> doCash(@Body ToCashMo toCashMo);

    /**
     * 提现
     */
    @FormUrlEncoded
    @POST("account/depoDoCash.html")
    Call<AppPaymentMo> doCash(@FieldMap TreeMap<String, Object> params);
}
