/*
 * Holds one bank allowed for rebinding a card, identified only by its code.
 */
package com.rd.cfx.module.account.model;

/**
 * 可用于重新绑卡的银行
 */
public class ReToAddBankMo {
    private String nid;// 银行代码

    public String getNid() { return nid; }
}
