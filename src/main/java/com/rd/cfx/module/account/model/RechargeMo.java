/*
 * Plain data holder whose fields are filled through setters and read back unchanged: session,
 * available amount, a list of BankCardMo, authorization type and flag, mobile phone, two quota
 * strings, and investor and financier amounts. All amounts stay strings, and nothing here parses
 * them. hasQuotas is the only logic. It reads both quota fields, so set both before calling it.
 */
package com.rd.cfx.module.account.model;

import java.util.ArrayList;

public class RechargeMo {
    private String sessionId;//用户身份认证
    private String useMoney;//可用金额

    /**
     * The setter stores the caller's list reference and the getter hands back that same reference,
     * so edits made by either side are shared. The field is null until set.
     */
    private ArrayList<BankCardMo> bankCardList;

    private String authorizeType;//授权类型

    /**
     * Defaults to false. No code here ties it to authorizeType, so the two must be kept consistent
     * by whoever sets them.
     */
    private boolean authorizated;

    private String mobilePhone;//手机号

    /**
     * Kept as a string because hasQuotas compares it against "" and "0.00" as text.
     */
    private String cardDailyTransQuota;//每日限额
    /**
     * Checked by hasQuotas under the same text rules as the daily quota.
     */
    private String singleTransQuota;//单笔限额

    /**
     * This and financierMoney are only stored and returned; no method here reads them.
     */
    private String investorMoney;
    private String financierMoney;

    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getUseMoney() {
        return useMoney;
    }

    public void setUseMoney(String useMoney) {
        this.useMoney = useMoney;
    }

    public ArrayList<BankCardMo> getBankCardList() {
        return bankCardList;
    }

    public void setBankCardList(ArrayList<BankCardMo> bankCardList) {
        this.bankCardList = bankCardList;
    }

    public String getAuthorizeType() {
        return authorizeType;
    }

    public void setAuthorizeType(String authorizeType) {
        this.authorizeType = authorizeType;
    }

    public boolean isAuthorizated() {
        return authorizated;
    }

    public void setAuthorizated(boolean authorizated) {
        this.authorizated = authorizated;
    }

    public String getMobilePhone() {
        return mobilePhone;
    }

    public void setMobilePhone(String mobilePhone) {
        this.mobilePhone = mobilePhone;
    }

    public String getCardDailyTransQuota() {
        return cardDailyTransQuota;
    }

    public void setCardDailyTransQuota(String cardDailyTransQuota) {
        this.cardDailyTransQuota = cardDailyTransQuota;
    }

    public String getSingleTransQuota() {
        return singleTransQuota;
    }

    public void setSingleTransQuota(String singleTransQuota) {
        this.singleTransQuota = singleTransQuota;
    }

    public String getInvestorMoney() {
        return investorMoney;
    }

    public void setInvestorMoney(String investorMoney) {
        this.investorMoney = investorMoney;
    }

    public String getFinancierMoney() {
        return financierMoney;
    }

    public void setFinancierMoney(String financierMoney) {
        this.financierMoney = financierMoney;
    }

    /**
     * true 表示单笔限额与单日限额都不为空且不为 0.00
     */
    public boolean hasQuotas() {
        // Null checks come first so the equals calls never see null. Matching is exact text, so
        // "0", "0.0" or " 0.00" count as a real quota. For example, daily "5000.00" with single
        // "0.00" returns false, while daily "5000.00" with single "0" returns true.
        return this.cardDailyTransQuota != null && this.singleTransQuota != null && !"".equals(this.cardDailyTransQuota) && !"".equals(this.singleTransQuota) && !"0.00".equals(this.cardDailyTransQuota) && !"0.00".equals(this.singleTransQuota);
    }
}
