/*
 * Holds one borrower verification item: its name and status text, both shown as given.
 */
package com.rd.cfx.module.product.model;

/**
 * 借款人认证项
 */
public class AuthenticationMo {
    private String name;// 认证名称
    private String statusStr;// 认证状态

    public String getName() { return name; }

    public String getStatusStr() { return statusStr; }
}
