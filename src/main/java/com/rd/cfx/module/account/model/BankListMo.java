/*
 * One bank that can be chosen, with its display name and its code.
 */
package com.rd.cfx.module.account.model;

/**
 * 可选开户银行
 */
public class BankListMo {
    private String name;// 银行名称
    private String value;// 银行代码

    public String getName() { return name; }

    public String getValue() { return value; }
}
