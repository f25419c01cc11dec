/*
 * Carries the fields of a bond request as plain strings in snake_case. Each field has a getter and
 * setter that store and return the value unchanged.
 */
package com.rd.cfx.module.account.model;

public class DoAddBondMo {
	String bond_apr;
	String bond_name;
	String bond_money;
	String borrow_id;
	String type;
	String kfid;
	String borrow_tender_id;
	/**
	 * Unlike the other fields, this one is private, and its accessors are named getSessionId and
	 * setSessionId rather than following the field name.
	 */
	private String session_id;

	public String getBond_apr() {
		return bond_apr;
	}

	public void setBond_apr(String bond_apr) {
		this.bond_apr = bond_apr;
	}

	public String getBond_name() {
		return bond_name;
	}

	public void setBond_name(String bond_name) {
		this.bond_name = bond_name;
	}

	public String getBond_money() {
		return bond_money;
	}

	public void setBond_money(String bond_money) {
		this.bond_money = bond_money;
	}

	public String getBorrow_id() {
		return borrow_id;
	}

	public void setBorrow_id(String borrow_id) {
		this.borrow_id = borrow_id;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	public String getKfid() {
		return kfid;
	}

	public void setKfid(String kfid) {
		this.kfid = kfid;
	}

	public String getBorrow_tender_id() {
		return borrow_tender_id;
	}

	public void setBorrow_tender_id(String borrow_tender_id) {
		this.borrow_tender_id = borrow_tender_id;
	}

	public String getSessionId() {
		return session_id;
	}

	public void setSessionId(String session_id) {
		this.session_id = session_id;
	}
}
