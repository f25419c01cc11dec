/*
 * Holds one borrowing document image. Unlike the server-filled models it is built through its
 * constructor, so both fields are fixed at creation.
 */
package com.rd.cfx.module.product.model;

/**
 * 借款资料图片
 */
public class BorrowerInfoMo {
    private String imagePath;// 图片路径
    private String name;// 资料名称

    public BorrowerInfoMo(String imagePath, String name) {
        this.imagePath = imagePath;
        this.name = name;
    }

    public String getImagePath() { return imagePath; }

    public String getName() { return name; }
}
