/*
 * A plain bean of the user's account state, read by the toX checks to decide which step is
 * missing; each setter only stores its value, and nothing here checks or derives anything.
 */
package com.rd.cfx.payment;

/**
 * The user's state that the toX checks of PayController look at.
 */
public class ToPaymentMo {
    private boolean realNameStatus;// 是否已实名
    private boolean authorize;// 是否已授权
    private String authorizeType;// 授权类型
    /**
     * 0 means no bank card is bound; like the booleans, which start false, it keeps its default
     * until a setter runs.
     */
    private int bankCardCount;// 银行卡数
    private boolean hasSetPayPwd;// 是否已设置交易密码

    public boolean isRealNameStatus() { return realNameStatus; }

    public void setRealNameStatus(boolean realNameStatus) { this.realNameStatus = realNameStatus; }

    public boolean isAuthorize() { return authorize; }

    public void setAuthorize(boolean authorize) { this.authorize = authorize; }

    public String getAuthorizeType() { return authorizeType; }

    public void setAuthorizeType(String authorizeType) { this.authorizeType = authorizeType; }

    public int getBankCardCount() { return bankCardCount; }

    public void setBankCardCount(int bankCardCount) { this.bankCardCount = bankCardCount; }

    public boolean isHasSetPayPwd() { return hasSetPayPwd; }

    public void setHasSetPayPwd(boolean hasSetPayPwd) { this.hasSetPayPwd = hasSetPayPwd; }
}
