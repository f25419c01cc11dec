/*
 * Banner data item that supplies the URL of its image.
 */
package com.rd.banner.banner;

/**
 * banner 数据项
 */
public interface BannerItem {
    String getImageUrl();
}
