/*
 * Holds the login credentials returned by the server. accessToken is what LoginAct hands to the
 * application, and several fields have setters so stored credentials can be updated in place.
 */
package com.rd.cfx.module.user.model;

/**
 * 登录凭证
 */
public class OauthTokenMo {
    private String accessToken;// 访问令牌
    private String refreshToken;// 刷新令牌
    private String userId;// 用户ID
    private String hideUserName;// 隐藏用户名

    public String getAccessToken() { return accessToken; }

    public void setAccessToken(String accessToken) { this.accessToken = accessToken; }

    public String getRefreshToken() { return refreshToken; }

    public String getUserId() { return userId; }

    public void setUserId(String userId) { this.userId = userId; }

    public String getHideUserName() { return hideUserName; }

    public void setHideUserName(String hideUserName) { this.hideUserName = hideUserName; }
}
