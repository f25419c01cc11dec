/*
 * Holds one period of a pending collection or repayment plan, with capital, interest and due time
 * kept as server-formatted strings for display.
 */
package com.rd.cfx.module.account.model;

/**
 * 待收/待还计划
 */
public class PendingPaymentMo {
    private String name;// 项目名称
    private String period;// 期数
    private String capital;// 本金
    private String interest;// 利息
    private String repayTime;// 应还时间

    public String getName() { return name; }

    public String getPeriod() { return period; }

    public String getCapital() { return capital; }

    public String getInterest() { return interest; }

    public String getRepayTime() { return repayTime; }
}
