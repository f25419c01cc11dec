/*
 * Holds one recharge record; the time is a long timestamp and the amount a double, so both need
 * formatting before display.
 */
package com.rd.cfx.module.account.model;

/**
 * 充值记录
 */
public class RechargeRecordMo {
    private long addTime;// 时间
    private String statusStr;// 状态描述
    private double money;// 金额

    public long getAddTime() { return addTime; }

    public String getStatusStr() { return statusStr; }

    public double getMoney() { return money; }
}
