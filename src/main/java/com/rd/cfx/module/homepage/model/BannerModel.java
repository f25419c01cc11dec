/*
 * Holds one home page banner: the image to show, the address to open on tap, and a title.
 */
package com.rd.cfx.module.homepage.model;

/**
 * 首页轮播图
 */
public class BannerModel {
    private String imageUrl;// 图片地址
    private String url;// 点击跳转地址
    private String title;// 标题

    public String getImageUrl() { return imageUrl; }

    public String getUrl() { return url; }

    public String getTitle() { return title; }
}
