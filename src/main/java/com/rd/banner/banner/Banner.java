/*
 * Defines how banner pages are built: a HolderCreator makes a fresh Holder for each page, which
 * creates the page's view and then fills it with that page's data.
 */
package com.rd.banner.banner;

import android.content.Context;
import android.view.View;

/**
 * banner 页面的创建接口
 */
public class Banner {

    /**
     * 一个页面：createView 创建视图，bindView 填充数据
     */
    public interface Holder<T> {
        View createView(Context context);

        void bindView(Context context, int position, T data);
    }

    /**
     * 每个页面新建一个 Holder
     */
    public interface HolderCreator<T> {
        Holder<T> createHolder();
    }
}
