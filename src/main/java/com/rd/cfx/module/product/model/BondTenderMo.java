/*
 * Holds what the bond investment screen starts from: the session id, amount limits, balance,
 * interest, discount rate and authorization flags.
 */
package com.rd.cfx.module.product.model;

import java.io.Serializable;

/**
 * 债权投资初始化信息
 */
public class BondTenderMo implements Serializable {
    private String sessionId;// 用户身份认证
    private double accountWait;// 剩余可投金额
    private double minBondMoney;// 最低投资金额
    private double useMoney;// 可用余额
    private double allInterest;// 总利息
    private double amount;// 债权金额
    private double bondApr;// 折让率
    /**
     * A string code in which "0" means not authorized; it is kept apart from the boolean
     * authorized below.
     */
    private String cbhbAuthFlag;// 渤海银行授权 0 未授权
    private boolean hasSetPayPwd;// 是否已设置交易密码
    private boolean authorized;// 是否已授权

    public String getSessionId() { return sessionId; }

    public double getAccountWait() { return accountWait; }

    public double getMinBondMoney() { return minBondMoney; }

    public double getUseMoney() { return useMoney; }

    public double getAllInterest() { return allInterest; }

    public double getAmount() { return amount; }

    public double getBondApr() { return bondApr; }

    public String getCbhbAuthFlag() { return cbhbAuthFlag; }

    public boolean isHasSetPayPwd() { return hasSetPayPwd; }

    public boolean isAuthorized() { return authorized; }

    /**
     * authorized is the only settable field, so a screen can update it locally without reloading
     * the rest.
     */
    public void setAuthorized(boolean authorized) { this.authorized = authorized; }
}
