package com.rd.cfx.network.api;

import com.rd.cfx.module.account.model.AccountMo;
import com.rd.cfx.module.account.model.AppPaymentMo;
import com.rd.cfx.module.account.model.AreaMo;
import com.rd.cfx.module.account.model.AutoTenderDetailMo;
import com.rd.cfx.module.account.model.BankArrayListMo;
import com.rd.cfx.module.account.model.BankListMo;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.module.account.model.ProvMo;
import com.rd.cfx.module.account.model.ReAddBankMo;
import com.rd.cfx.module.account.model.SendSmsCodeMo;
import com.rd.cfx.module.account.model.YgbMo;
import com.rd.cfx.network.entity.HttpResult;

import java.util.Map;
import java.util.TreeMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

/**
 * 会员中心接口
 */
public interface AccountService {
    /**
     * 会员中心 接口
     */
    @POST("account/basic.html")
    Call<AccountMo> basic();

    /**
     * 个人信息 接口
     */
    @POST("account/securityInfo.html")
    Call<PersonInfoMo> securityInfo();

    /**
     * 绑定邮箱
     */
    @FormUrlEncoded
    @POST("account/bindEmail.html")
    Call<HttpResult> bindEmail(@FieldMap TreeMap<String, Object> params);

    /**
     * 发送邮箱验证码
     */
    @FormUrlEncoded
    @POST("account/getBindEmailCode.html")
    Call<HttpResult> getEmailCode(@FieldMap TreeMap<String, Object> params);

    /**
     * 员工宝
     */
    @POST("account/empBaby.html")
    Call<YgbMo> empBaby();

    /**
     * 重置交易密码获取验证码
     */
    @POST("account/getResetPaypwdCode.html")
    Call<String> resetPayPwdGetCode();

    /**
     * 重置交易密码
     */
    @FormUrlEncoded
    @POST("account/resetPaypwd.html")
    Call<HttpResult> resetPayPwd(@Field("id_card") String id_card,
                                 @Field("new_paypwd") String new_paypwd,
                                 @Field("code") String code);

    /**
     * 修改登录密码
     */
    @FormUrlEncoded
    @POST("account/modifyPwd.html")
    Call<HttpResult> modifyLoginPwd(@Field("old_pwd") String old_pwd, @Field("new_pwd") String new_pwd);

    /**
     * 设置支付密码
     */
    @FormUrlEncoded
    @POST("account/setPaypwd.html")
    Call<HttpResult> setPayPwd(@Field("payPwd") String payPwd);

    /**
     * 修改支付密码
     */
    @FormUrlEncoded
    @POST("account/modifyPaypwd.html")
    Call<HttpResult> modifyPayPwd(@Field("old_paypwd") String old_paypwd, @Field("new_paypwd") String new_paypwd);

    /**
     * 上传头像
     */
    @FormUrlEncoded
    @POST("account/uploadAvatar.html")
    Call<HttpResult> upload(@Field("imgUrl") String imgUrl);

    /**
     *上传图片
     */
    @Multipart
    @POST
    Call<HttpResult> toImage(@Url String path, @PartMap Map<String, RequestBody> map);

    /**
     *自动投标状态
     */
    @POST("invest/autoTenderDetail.html")
    Call<AutoTenderDetailMo> autoTenderDetail();

    /**
     *够买设定自动投标逻辑
     */
    @FormUrlEncoded
    @POST("invest/autoTender.html")
    Call<HttpResult> autoTender(@FieldMap TreeMap<String, Object> params);

    /**
     *够买设定自动投标逻辑
     */

    @POST("invest/autoTender.html")
    Call<HttpResult> autoTender(@Body AutoTenderDetailMo detailMo);
    /**
     *自动投标状态设置
     */
    @FormUrlEncoded
    @POST("invest/autoStatus.html")
    Call<HttpResult> autoStatus(@Field("enable") boolean enable);

    /**
     *自动投标状态设置
     */
    @FormUrlEncoded
    @POST("invest/autoStatus.html")
    Call<HttpResult> autoStatus(@FieldMap TreeMap<String, Object> params);

    /**
     *添加银行卡第一步
     */
    @POST("account/sendSmsCodeCbhb.html")
    Call<SendSmsCodeMo> sendSmsCode();

    /**
     *查询省份
     */
    @POST("account/depoBankProvList.html")
    Call<BankArrayListMo<ProvMo>> depoBankProvList();

    /**
     *查询省份所属地区
     */
    @FormUrlEncoded
    @POST("account/depoBankAreaList.html")
    Call<BankArrayListMo<AreaMo>> depoBankAreaList(@Field("nid") String nid);

    /**
     *查询银行
     */
    @POST("account/depoBankList.html")
    Call<BankArrayListMo<BankListMo>> depoBankList();

    /**
     *重绑银行卡
     */
    @POST("account/depoToRebindCbhb.html")
    Call<ReAddBankMo> depoToRebind();

    /**
     *重绑银行卡密码
     */
    @POST("account/depoToPwdSettingCbhb.html")
    Call<HttpResult> depoToPwdSetting();

    /**
     *实名认证
     */
    @FormUrlEncoded
    @POST("account/realnameIdentify.html")
    Call<AppPaymentMo> realnameIdentify(@Field("realname") String realname,
                                        @Field("cardId") String cardId,
                                        @Field("ackToken") String ackToken,
                                        @Field("ackAppkey") String ackAppkey);
    /**
     * 实名认证
     */
    @FormUrlEncoded
    @POST("account/realnameIdentify.html")
    Call<AppPaymentMo> realnameIdentify(@FieldMap TreeMap<String, Object> params);

    /**
     * 授权接口
     */
    @FormUrlEncoded
    @POST("account/authorization.html")
    Call<AppPaymentMo> doAuthorization(@Field("type") String type,@Field("on_off") boolean on_off);
    /**
     * 授权接口
     */
    @FormUrlEncoded
    @POST("account/authorization.html")
    Call<AppPaymentMo> doAuthorization(@FieldMap TreeMap<String, Object> params);
}
