package com.rd.cfx.module.account.model;

/**
 * Plain holder of string values: several amount fields, a minimum and maximum rate, and three
 * URLs, all stored as given without parsing. getNhsy is the only computed member; it joins minApr
 * and maxApr into one range label.
 */
public class YgbMo {
	/**
	 * Amounts are kept as strings exactly as set, and any of them may be null.
	 */
	private String babyTotalMoney;

	private String babyUseMoney;
	
	private String babyCollection;
	
	private String babyYesterdayCollection;
	
	private String babyMoneyIn;
	
	/**
	 * minApr and maxApr are concatenated ahead of "%", so they should hold bare numbers. For
	 * example, "3.5" and "8" produce "3.5% - 8%".
	 */
	private String minApr;
	
	private String maxApr;
	
	/**
	 * This URL and the two after it are only stored and returned.
	 */
	private String bondTenderOutUrl;
	
	private String bondTenderInUrl;
	
	private String tenderUrl;
	
	public String getBabyCollection() {
		return babyCollection;
	}

	public void setBabyCollection(String babyCollection) {
		this.babyCollection = babyCollection;
	}

	public String getBabyUseMoney() {
		return babyUseMoney;
	}

	public void setBabyUseMoney(String babyUseMoney) {
		this.babyUseMoney = babyUseMoney;
	}

	public String getBondTenderInUrl() {
		return bondTenderInUrl;
	}

	public void setBondTenderInUrl(String bondTenderInUrl) {
		this.bondTenderInUrl = bondTenderInUrl;
	}

	public String getBondTenderOutUrl() {
		return bondTenderOutUrl;
	}

	public void setBondTenderOutUrl(String bondTenderOutUrl) {
		this.bondTenderOutUrl = bondTenderOutUrl;
	}

	public String getTenderUrl() {
		return tenderUrl;
	}

	public void setTenderUrl(String tenderUrl) {
		this.tenderUrl = tenderUrl;
	}

	public String getBabyMoneyIn() {
		return babyMoneyIn;
	}

	public void setBabyMoneyIn(String babyMoneyIn) {
		this.babyMoneyIn = babyMoneyIn;
	}

	public String getMaxApr() {
		return maxApr;
	}

	public void setMaxApr(String maxApr) {
		this.maxApr = maxApr;
	}

	public String getMinApr() {
		return minApr;
	}

	public void setMinApr(String minApr) {
		this.minApr = minApr;
	}

	public String getBabyYesterdayCollection() {
		return babyYesterdayCollection;
	}

	public void setBabyYesterdayCollection(String babyYesterdayCollection) {
		this.babyYesterdayCollection = babyYesterdayCollection;
	}

	public String getBabyTotalMoney() {
		return babyTotalMoney;
	}

	public void setBabyTotalMoney(String babyTotalMoney) {
		this.babyTotalMoney = babyTotalMoney;
	}
	
	// 利率区间, 如 "min% - max%"
	public String getNhsy() {
		// String concatenation turns a null bound into the text "null", so an unset minApr yields
		// "null% - 8%".
		return minApr + "% - " + maxApr + "%";
	}
}
