/*
 * Holds one row of the bond list: ids, name, rate, amount and progress as display strings, with
 * remainDays the only numeric field.
 */
package com.rd.cfx.module.product.model;

/**
 * 债权列表项
 */
public class CreditorMo {
    private String id;// 债权ID
    private String uuid;// 唯一标识
    private String name;// 名称
    private String apr;// 年化收益率
    private String amount;// 债权金额
    private int remainDays;// 剩余天数
    private String progress;// 投资进度

    public String getId() { return id; }

    public String getUuid() { return uuid; }

    public String getName() { return name; }

    public String getApr() { return apr; }

    public String getAmount() { return amount; }

    public int getRemainDays() { return remainDays; }

    public String getProgress() { return progress; }
}
