/*
 * Holds one province choice for opening a bank account: a display name and its code nid.
 */
package com.rd.cfx.module.account.model;

/**
 * 开户省份
 */
public class ProvMo {
    private String name;// 名称
    private String nid;// 代码

    public String getName() { return name; }

    public String getNid() { return nid; }
}
