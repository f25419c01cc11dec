/*
 * One automatic bid log entry; the amount and time arrive as strings and are shown as given.
 */
package com.rd.cfx.module.account.model;

/**
 * 自动投标记录
 */
public class AutoLogMo {
    private String name;// 项目名称
    private String money;// 投资金额
    private String addTime;// 投标时间

    public String getName() { return name; }

    public String getMoney() { return money; }

    public String getAddTime() { return addTime; }
}
