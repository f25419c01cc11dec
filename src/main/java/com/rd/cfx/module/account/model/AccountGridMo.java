/*
 * Holds one menu cell's string and drawable resource ids; both are fixed at construction and only
 * read afterwards.
 */
package com.rd.cfx.module.account.model;

/**
 * One cell of the account tab's menu grid. The title string id is also the key that
 * AccountViewModel.onItemSelected switches on.
 */
public class AccountGridMo {
    private int title;// @StringRes 菜单名称
    private int icon;// @DrawableRes 菜单图标

    public AccountGridMo(int title, int icon) {
        this.title = title;
        this.icon = icon;
    }

    public int getTitle() { return title; }

    public int getIcon() { return icon; }
}
