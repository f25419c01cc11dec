/*
 * Holds one purchase record of a flow listing: buyer, share count, amount and time.
 */
package com.rd.cfx.module.product.model;

/**
 * 流转标投资记录
 */
public class FlowTenderMo {
    private String userName;// 投资人
    private int copies;// 份数
    private String money;// 金额
    private String addTime;// 投资时间

    public String getUserName() { return userName; }

    public int getCopies() { return copies; }

    public String getMoney() { return money; }

    public String getAddTime() { return addTime; }
}
