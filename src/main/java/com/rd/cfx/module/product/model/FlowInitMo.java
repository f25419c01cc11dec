/*
 * Holds what the flow investment screen starts from: share limits, balance and authorization
 * state. showCount starts at the smaller of minCount and remainCount, so a minimum of 5 with 3
 * left shows "3", and with none left it shows "0".
 */
package com.rd.cfx.module.product.model;

import java.io.Serializable;

/**
 * 流转标投资初始化信息
 */
public class FlowInitMo implements Serializable {
    private String sessionId;// 用户身份认证
    private int remainCount;// 剩余份数
    private int minCount;// 最少购买份数
    private int maxCount;// 最多购买份数, 0 不限
    private double useMoney;// 可用余额
    private boolean hasSetPayPwd;// 是否已设置交易密码
    private String authorizeType;// 授权类型
    private boolean authorized;// 是否已授权

    /**
     * The share count first shown: the minimum, or every remaining share when fewer remain.
     */
    public String showCount() { return String.valueOf(Math.min(minCount, remainCount)); }

    public String getSessionId() { return sessionId; }

    public int getRemainCount() { return remainCount; }

    public int getMinCount() { return minCount; }

    public int getMaxCount() { return maxCount; }

    public double getUseMoney() { return useMoney; }

    public boolean isHasSetPayPwd() { return hasSetPayPwd; }

    public String getAuthorizeType() { return authorizeType; }

    public boolean isAuthorized() { return authorized; }

    /**
     * Only authorized can be changed, letting a screen record authorization locally.
     */
    public void setAuthorized(boolean authorized) { this.authorized = authorized; }
}
