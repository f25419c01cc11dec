/*
 * Holds one loan listing as shown in lists; it is Serializable so it can be passed between screens
 * in extras.
 */
package com.rd.cfx.module.product.model;

import java.io.Serializable;

/**
 * 借款标
 */
public class FinancingMo implements Serializable {
    private String id;// 标ID
    private String uuid;// 唯一标识
    private String name;// 标名称
    private String amount;// 借款金额
    private String remainAmount;// 剩余可投金额
    private double minAmount;// 最低投资金额
    private String progress;// 投资进度
    private String apr;// 年化收益率
    private String timeLimit;// 期限
    /**
     * Tells how timeLimit is counted; true means days.
     */
    private boolean day;// 期限是否按天
    private String repayType;// 还款方式
    /**
     * Marks listings that should be opened only by a logged-in user.
     */
    private boolean logonRequired;// 是否需要登录后查看
    /**
     * Only the value 1 means borrowing documents exist; any other value means none.
     */
    private int isBrouse;// 1 有借款资料

    public String getId() { return id; }

    public String getUuid() { return uuid; }

    public String getName() { return name; }

    public String getAmount() { return amount; }

    public String getRemainAmount() { return remainAmount; }

    public double getMinAmount() { return minAmount; }

    public String getProgress() { return progress; }

    public String getApr() { return apr; }

    public String getTimeLimit() { return timeLimit; }

    public boolean isDay() { return day; }

    public String getRepayType() { return repayType; }

    public boolean isLogonRequired() { return logonRequired; }

    public int getIsBrouse() { return isBrouse; }
}
