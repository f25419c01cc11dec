package com.rd.cfx.network.api;

import com.rd.cfx.module.account.model.AutoLogMo;
import com.rd.cfx.module.account.model.CashRecordDetailMo;
import com.rd.cfx.module.account.model.CashRecordMo;
import com.rd.cfx.module.account.model.InvestRecordDetailMo;
import com.rd.cfx.module.account.model.InvestmentRecordMo;
import com.rd.cfx.module.account.model.PendingPaymentMo;
import com.rd.cfx.module.account.model.RechargeRecordMo;
import com.rd.cfx.module.account.model.ScoreLogListMo;
import com.rd.cfx.module.account.model.TransferMo;
import com.rd.cfx.module.account.model.TransferedMo;
import com.rd.cfx.module.account.model.TransferingMo;
import com.rd.cfx.module.account.model.WithdrawRecordMo;
import com.rd.cfx.module.product.model.FlowTenderMo;
import com.rd.cfx.network.entity.ListMo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 *资金流水
 */
public interface LogService {
    /**
     *提现记录
     */
    @FormUrlEncoded
    @POST("account/cashLogList.html")
    Call<ListMo<WithdrawRecordMo>> cashLogList(@Field("page") int page);
    /**
     *充值记录
     */
    @FormUrlEncoded
    @POST("account/rechargeLogList.html")
    Call<ListMo<RechargeRecordMo>> rechargeLoglist(@Field("page") int page);
    /**
     *投资回款plan
     */
    @FormUrlEncoded
    @POST("account/investRepayPlan.html")
    Call<ListMo<PendingPaymentMo>> investRepayPlan(@Field("page") int page,@Field("status") int status);
    /**
     *投资列表
     */
    @FormUrlEncoded
    @POST("account/investRecordList.html")
    Call<ListMo<InvestmentRecordMo>> investRecordList(@Field("page") int page);
    /**
     *投资详情
     */
    @FormUrlEncoded
    @POST("account/investRecordDetail.html")
    Call<InvestRecordDetailMo> investRecordDetail(@Field("id") String id);
    /**
     * 自动投标记录
     */
    @FormUrlEncoded
    @POST("invest/autoTenderList.html")
    Call<ListMo<AutoLogMo>> autoTenderList(@Field("page") int page);
    /**
     *同投投资记录
     */
    @FormUrlEncoded
    @POST("flow/myTenderFlow.html")
    Call<ListMo<FlowTenderMo>> flowInvestRecordList(@Field("page") int page);
    /**
     *转让列表
     */
    @FormUrlEncoded
    @POST("bond/saleableBondList.html")
    Call<ListMo<TransferMo>> saleableBondList(@Field("page") int page,@Field("category") String category);
    /**
     *转让中列表
     */
    @FormUrlEncoded
    @POST("bond/sellingBondList.html")
    Call<ListMo<TransferingMo>> sellingBondList(@Field("page") int page);
    /**
     *已转让列表
     */
    @FormUrlEncoded
    @POST("bond/soldBondList.html")
    Call<ListMo<TransferedMo>> soldBondList(@Field("page") int page);

    /**
     *提现已购列表
     */
    @FormUrlEncoded
    @POST("bond/boughtBondList.html")
    Call<ListMo<CashRecordMo>> boughtBondList(@Field("page") int page);
    /**
     *提现已购详情
     */
    @FormUrlEncoded
    @POST("bond/boughDetail.html")
    Call<CashRecordDetailMo> boughtBondDetail(@Field("tender_id") String tender_id);
    /**
     *积分流水
     */
    @FormUrlEncoded
    @POST("account/scoreLogList.html")
    Call<ScoreLogListMo> scoreLogList(@Field("page") int page);
}
