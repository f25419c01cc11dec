/*
 * The user's automatic bidding state: whether it is on, whether it is authorized, and the
 * authorization type, all read-only.
 */
package com.rd.cfx.module.account.model;

/**
 * 自动投标设置
 */
public class AutoTenderDetailMo {
    private boolean enable;// 是否已开启自动投标
    private boolean authorizated;// 是否已授权
    private String authorizeType;// 授权类型

    public boolean isEnable() { return enable; }

    public boolean isAuthorizated() { return authorizated; }

    public String getAuthorizeType() { return authorizeType; }
}
