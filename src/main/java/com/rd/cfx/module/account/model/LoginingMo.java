/*
 * Holds the two strings of a login channel credential, an app key and a token, with plain getters
 * and setters.
 */
package com.rd.cfx.module.account.model;

/**
 * 获取登录通道密钥
 */
public class LoginingMo {

	private String ackAppkey;// 通道凭证

	private String ackToken;// 通道令牌

	public String getAckAppkey() {
		return ackAppkey;
	}

	public void setAckAppkey(String ackAppkey) {
		this.ackAppkey = ackAppkey;
	}

	public String getAckToken() {
		return ackToken;
	}

	public void setAckToken(String ackToken) {
		this.ackToken = ackToken;
	}

}
