package com.rd.cfx.network.api;

import com.rd.cfx.module.account.model.AppPaymentMo;
import com.rd.cfx.module.account.model.CouponMo;
import com.rd.cfx.module.account.model.DoAddBondMo;
import com.rd.cfx.module.account.model.ExperienceMo;
import com.rd.cfx.module.account.model.ToAddBondMo;
import com.rd.cfx.module.account.model.TransferDetailMo;
import com.rd.cfx.module.account.model.TransferingMo;
import com.rd.cfx.module.account.model.UpRateMo;
import com.rd.cfx.module.product.model.AgreementListMo;
import com.rd.cfx.module.product.model.BondMo;
import com.rd.cfx.module.product.model.BondTenderMo;
import com.rd.cfx.module.product.model.CreditorMo;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.module.product.model.FlowInitMo;
import com.rd.cfx.module.product.model.FlowTenderMo;
import com.rd.cfx.module.product.model.InvestRecordMo;
import com.rd.cfx.module.product.model.InvestmentMo;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.network.entity.ListMo;

import java.util.TreeMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**项目列表
 * 产品接口
 */
public interface ProductService {
    /**
     *满标加息列表
     */
    @FormUrlEncoded
    @POST("invest/upRateList.html")
    Call<ListMo<UpRateMo>> UpRateList(@Field("page") int page);

    /**
     *标列表
     */
    @FormUrlEncoded
    @POST("invest/investList.html")
    Call<ListMo<FinancingMo>> investList(@Field("page") int page,@Field("category") String category);
    /**
     *标详情
     */
    @FormUrlEncoded
    @POST("invest/detail.html")
    Call<FinancingMo> investDetail(@Field("uuid") String uuid);
    /**
     *标详情投标
     */
    @FormUrlEncoded
    @POST("invest/depoToInvestCbhb.html")
    Call<InvestmentMo> investInitialize(@Field("uuid") String uuid);
    /**
     *立即投标(新)
     */
    @FormUrlEncoded
    @POST("invest/doInvest.html")
    Call<HttpResult> doInvest(@FieldMap TreeMap<String,Object> params);

    /**
     *投标记录
     */
    @FormUrlEncoded
    @POST("invest/tenderList.html")
    Call<ListMo<InvestRecordMo>> investRecordList(@Field("id") String id,@Field("page") int page);
    /**
     *同投列表
     */
    @FormUrlEncoded
    @POST("flow/flowList.html")
    Call<ListMo<FlowDetailMo>> flowList(@Field("page") int page);
    /**
     *同投详情
     */
    @FormUrlEncoded
    @POST("flow/detail.html")
    Call<FlowDetailMo> flowDetail(@Field("uuid") String uuid);
    /**
     *同投投标
     */
    @FormUrlEncoded
    @POST("flow/toFlowInvset.html")
    Call<FlowInitMo> flowInvestInitialize(@Field("uuid") String uuid);
    /**
     *立即投标
     */
    @FormUrlEncoded
    @POST("flow/doFlowInvset.html")
    Call<AppPaymentMo> doFlowInvest(@FieldMap TreeMap<String,Object> params);

    /**
     *同投笔数记录
     */
    @FormUrlEncoded
    @POST("invest/flowTenderList.html")
    Call<ListMo<FlowTenderMo>> flowInvestRecordList(@Field("id") String id,@Field("page") int page);
    /**
     *PDF下载
     */
    @Streaming
    @POST
    Call<ResponseBody> PDFFileDownload(@Url String path);

    /**
     *立即投标(新)
     */
    @FormUrlEncoded
    @POST("invest/doInvest.html")
    Call<HttpResult> doInvest(@Field("uuid") String uuid,
                              @Field("id") String id,
                              @Field("money") String money,
                              @Field("paypwd") String paypwd,
                              @Field("pwd") String pwd,
                              @Field("red_ids") String red_ids,
                              @Field("experience_ids") String experience_ids,
                              @Field("up_rate_id") String up_rate_id,
                              @Field("session_id") String session_id,
                              @Field("ackToken") String ackToken,
                              @Field("ackAppkey") String ackAppkey);
    /**
     *兑换红包
     */
    @FormUrlEncoded
    @POST("invest/redEnvelopeExchange.html")
    Call<HttpResult> redEnvelopeExchange(@Field("id") String id);
    /**
     *红包列表
     */
    @FormUrlEncoded
    @POST("invest/redEnvelopeList.html")
    Call<ListMo<CouponMo>> redEnvelopeList(@Field("page") int page);
    /**
     *体验金列表
     */
    @FormUrlEncoded
    @POST("invest/experienceList.html")
    Call<ListMo<ExperienceMo>> experienceList(@Field("page") int page);
    /**
     *体验金使用说明
     */
    @FormUrlEncoded
    @POST("invest/brouseUploadList.html")
    Call<ListMo<AgreementListMo>> brouseUploadList(@Field("uuid") String uuid);
    /**
     *对接零钱计划 债权列表
     */
    @FormUrlEncoded
    @POST("bond/bondList.html")
    Call<ListMo<CreditorMo>> bondList(@Field("page") int page,@Field("category") String category);
    /**
     *对接零钱计划 债权详情
     */
    @FormUrlEncoded
    @POST("bond/detail.html")
    Call<BondMo> bondDetail(@Field("uuid") String uuid,@Field("id") String id);
    /**
     *对接零钱计划 债权按钮详情
     */
    @FormUrlEncoded
    @POST("bond/depoToBondCbhb.html")
    Call<BondTenderMo> bondInitialize(@Field("id") String id);
    /**
     *对接零钱计划 债券投标
     */
    @FormUrlEncoded
    @POST("bond/doBond.html")
    Call<AppPaymentMo> doBondTender(@Field("uuid") String uuid,
                                    @Field("id") String id,
                                    @Field("money") String money,
                                    @Field("paypwd") String paypwd,
                                    @Field("session_id") String session_id);

    /**
     * 对接零钱计划 债券投标
     */
    @FormUrlEncoded
    @POST("bond/doBond.html")
    Call<AppPaymentMo> doBondTender(@FieldMap TreeMap<String, Object> params);
    /**
     *对接零钱计划 债权投标记录
     */
    @FormUrlEncoded
    @POST("bond/tenderList.html")
   Call<ListMo<InvestRecordMo>> bondRecordList(@Field("id") String id,@Field("uuid") String uuid,@Field("page") int page);

    /**
     *债权详情
     */
    @FormUrlEncoded
    @POST("bond/detail.html")
    Call<TransferDetailMo> transferDetail(@Field("uuid") String uuid,@Field("id") String id);
    /**
     *初始化购买金额
     */
    @POST("bond/toAddBond.html")
    Call<ToAddBondMo> toAddBond();
    /**
     *转让
     */
    @POST("bond/doAddBond.html")
    Call<DoAddBondMo> doAddBond(@Body DoAddBondMo mo);
    /**
     *停止转让
     */
    @FormUrlEncoded
    @POST("bond/stopBond.html")
    Call<TransferingMo> stopBond(@Field("id") String id);
}
