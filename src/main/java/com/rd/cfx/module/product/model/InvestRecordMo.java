/*
 * Holds one investor entry of a listing's investment record, all as display strings.
 */
package com.rd.cfx.module.product.model;

/**
 * 投资记录
 */
public class InvestRecordMo {
    private String userName;// 投资人
    private String money;// 投资金额
    private String addTime;// 投资时间

    public String getUserName() { return userName; }

    public String getMoney() { return money; }

    public String getAddTime() { return addTime; }
}
