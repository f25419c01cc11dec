/*
 * Holds the detail of one bond (debt transfer) listing, and is Serializable so it can ride in
 * Intent extras. Display money stays a String, while allInterest and minBondMoney are doubles that
 * can be compared or computed with directly.
 */
package com.rd.cfx.module.product.model;

import java.io.Serializable;

/**
 * 债权标详情
 */
public class BondMo implements Serializable {
    private String id;// 债权ID
    private String uuid;// 唯一标识
    private String name;// 名称
    private String borrowId;// 原借款标ID
    private String apr;// 年化收益率
    private int remainDays;// 剩余天数
    private String amount;// 债权金额
    private String remainAmount;// 剩余可投金额
    private double allInterest;// 总利息
    private double minBondMoney;// 最低投资金额
    private String borrowRepayType;// 还款方式
    private String progress;// 投资进度

    public String getId() { return id; }

    public String getUuid() { return uuid; }

    public String getName() { return name; }

    public String getBorrowId() { return borrowId; }

    public String getApr() { return apr; }

    public int getRemainDays() { return remainDays; }

    public String getAmount() { return amount; }

    public String getRemainAmount() { return remainAmount; }

    public double getAllInterest() { return allInterest; }

    public double getMinBondMoney() { return minBondMoney; }

    public String getBorrowRepayType() { return borrowRepayType; }

    public String getProgress() { return progress; }

    /**
     * progress is the only field with a setter, so it is the one value a screen can overwrite
     * after loading.
     */
    public void setProgress(String progress) { this.progress = progress; }
}
