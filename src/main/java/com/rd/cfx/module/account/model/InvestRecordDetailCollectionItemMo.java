/*
 * Holds one installment of a repayment plan; nothing in the class sets the fields, so only
 * deserialization fills them.
 */
package com.rd.cfx.module.account.model;

/**
 * 回款计划中的一期
 */
public class InvestRecordDetailCollectionItemMo {
    private int status;// 状态 0 未回款
    private String addTime;// 回款时间

    public int getStatus() { return status; }

    public String getAddTime() { return addTime; }
}
