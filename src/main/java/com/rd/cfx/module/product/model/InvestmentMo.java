/*
 * Holds what the investment screen starts from: limits, balance, authorization, which coupon kinds
 * apply, and the lists of usable coupons. It extends BaseObservable so a binding can observe it,
 * but nothing here calls a notify method, so a change made through setAuthorized shows only when
 * the binding re-reads.
 */
package com.rd.cfx.module.product.model;

import android.databinding.BaseObservable;

import com.rd.cfx.module.account.model.CouponMo;
import com.rd.cfx.module.account.model.ExperienceMo;
import com.rd.cfx.module.account.model.UpRateMo;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 投资初始化信息. Observable because InvestmentActBinding registers it.
 */
public class InvestmentMo extends BaseObservable implements Serializable {
    private String sessionId;// 用户身份认证
    private double remainAmount;// 剩余可投金额
    private double useMoney;// 可用余额
    private String limit;// 投资限额
    private boolean directional;// 是否定向标
    private boolean hasSetPayPwd;// 是否已设置交易密码
    private String authorizeType;// 授权类型
    private boolean authorized;// 是否已授权
    private boolean canUseRedCoupen;// 可用红包
    private boolean canUseUpCoupen;// 可用加息券
    private boolean canUseExpCoupen;// 可用体验券
    private boolean canUseExperience;// 可用体验金
    /**
     * A fraction of the investment amount: at 0.05 with 1000 invested, red envelopes may cover at
     * most 50.
     */
    private double redEnvelopeRate;// 红包可用额度占投资金额的比例
    /**
     * The lists are declared as ArrayList rather than List because ArrayList is Serializable,
     * which keeps the whole object serializable.
     */
    private ArrayList<CouponMo> availableRedEnvelopes;
    private ArrayList<UpRateMo> availableUpRates;
    private ArrayList<ExperienceMo> availableExperiences;

    public String getSessionId() { return sessionId; }

    public double getRemainAmount() { return remainAmount; }

    public double getUseMoney() { return useMoney; }

    public String getLimit() { return limit; }

    public boolean isDirectional() { return directional; }

    public boolean isHasSetPayPwd() { return hasSetPayPwd; }

    public String getAuthorizeType() { return authorizeType; }

    public boolean isAuthorized() { return authorized; }

    public void setAuthorized(boolean authorized) { this.authorized = authorized; }

    /**
     * The canUse flags say whether a coupon kind may be applied at all; the lists give the
     * concrete choices.
     */
    public boolean getCanUseRedCoupen() { return canUseRedCoupen; }

    public boolean getCanUseUpCoupen() { return canUseUpCoupen; }

    public boolean getCanUseExpCoupen() { return canUseExpCoupen; }

    public boolean isCanUseExperience() { return canUseExperience; }

    public double getRedEnvelopeRate() { return redEnvelopeRate; }

    public ArrayList<CouponMo> getAvailableRedEnvelopes() { return availableRedEnvelopes; }

    public ArrayList<UpRateMo> getAvailableUpRates() { return availableUpRates; }

    public ArrayList<ExperienceMo> getAvailableExperiences() { return availableExperiences; }
}
