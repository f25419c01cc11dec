/*
 * Carries withdrawal inputs as strings (session, bank_no, paypwd, money) plus a bank name and logo
 * URL, with transType starting at 1. The session accessors are named getSessionId/setSessionId
 * while the field is session_id.
 */
package com.rd.cfx.module.account.model;

public class ToCashMo {
	private String session_id;
	private String bank_no;
	private String paypwd;
	private String money;
	
	private String logoPicUrl;
	private String bankName;
	/**
	 * 提现类型
	 */
	private int transType = 1;
	
	public String getSessionId() {
		return session_id;
	}
	public void setSessionId(String session_id) {
		this.session_id = session_id;
	}
	public String getBank_no() {
		return bank_no;
	}
	public void setBank_no(String bank_no) {
		this.bank_no = bank_no;
	}
	public String getPaypwd() {
		return paypwd;
	}
	public void setPaypwd(String paypwd) {
		this.paypwd = paypwd;
	}
	public String getMoney() {
		return money;
	}
	public void setMoney(String money) {
		this.money = money;
	}
	public String getLogoPicUrl() {
		return logoPicUrl;
	}
	public void setLogoPicUrl(String logoPicUrl) {
		this.logoPicUrl = logoPicUrl;
	}
	public String getBankName() {
		return bankName;
	}
	public void setBankName(String bankName) {
		this.bankName = bankName;
	}
	public int getTransType() {
		return transType;
	}
	public void setTransType(int transType) {
		this.transType = transType;
	}
	
}
