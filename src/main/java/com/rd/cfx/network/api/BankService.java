package com.rd.cfx.network.api;

import com.rd.cfx.module.account.model.BankCardListMo;
import com.rd.cfx.module.account.model.BindBnakMo;
import com.rd.cfx.module.account.model.InitialAddBankMo;
import com.rd.cfx.network.entity.HttpResult;

import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *银行卡接口
 */
public interface BankService {
    /**
     *银行卡信息（新）
     */
    @POST("account/depoToRebindCbhb.html")
    Call<BankCardListMo> bankList();
    /**
     *银行卡信息（老）
     */
    @POST("account/banklist.html")
    Call<BankCardListMo> bankListOld();
    /**
     *添加银行初始
     */
    @POST("account/toAddBank.html")
    Call<InitialAddBankMo> toAddBank();
    /**
     *添加银行卡(新)
     */
    @POST("account/addBank.html")
    Call<String> addBank(@Body BindBnakMo bankMo);
    /**
     *添加银行卡(新)
     */
    @FormUrlEncoded
    @POST("account/addBank.html")
    Call<HttpResult> addBank(@FieldMap TreeMap<String,Object> params);

}
