/*
 * Holds the user's profile and security state. The hide* strings are already masked for display,
 * and the int flags use 1 for done (verified, bound, set), so a screen tests them against 1 rather
 * than as booleans.
 */
package com.rd.cfx.module.account.model;

/**
 * 个人信息与安全设置
 */
public class PersonInfoMo {
    private String hideUserName;// 隐藏用户名
    private String hidePhone;// 隐藏手机号
    private String hideRealname;// 隐藏真实姓名
    private String hideEmail;// 隐藏邮箱
    private String avatarUrl;// 头像
    private int realnameStatus;// 实名状态 1 已实名
    private int emailStatus;// 邮箱状态 1 已绑定
    private int hasSetPayPwd;// 是否已设置交易密码 1 已设置
    /**
     * Counts the bound cards; zero means none is bound.
     */
    private int bankNum;// 银行卡数

    public String getHideUserName() { return hideUserName; }

    public String getHidePhone() { return hidePhone; }

    public String getHideRealname() { return hideRealname; }

    public String getHideEmail() { return hideEmail; }

    public String getAvatarUrl() { return avatarUrl; }

    public int getRealnameStatus() { return realnameStatus; }

    public int getEmailStatus() { return emailStatus; }

    public int getHasSetPayPwd() { return hasSetPayPwd; }

    public int getBankNum() { return bankNum; }
}
