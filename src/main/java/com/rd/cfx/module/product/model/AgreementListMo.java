/*
 * Holds one borrowing document entry: its name and the address where it opens.
 */
package com.rd.cfx.module.product.model;

/**
 * 借款资料
 */
public class AgreementListMo {
    private String name;// 资料名称
    private String url;// 资料地址

    public String getName() { return name; }

    public String getUrl() { return url; }
}
