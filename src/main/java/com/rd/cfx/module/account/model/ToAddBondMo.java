/*
 * Holds the inputs for a bond transfer and derives display values from them. money, bondApr,
 * totalIncome, sellFee and feeType feed discount, fee and creditDealAmt, and fee and creditDealAmt
 * delegate to BondCalculator. bondApr is held in percent and divided by 100 before use. enabled
 * compares money with minSoldAllAmount. Every derived method reads the current fields, so set them
 * first. feeType() also needs the context returned by ActivityUtils.
 */
package com.rd.cfx.module.account.model;

import com.rd.cfx.R;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.MoneyUtils;

import unnamed.BondCalculator;

public class ToAddBondMo {
	private String sessionId;
	private boolean isFrozen;
	private double totalIncome;
	private double minSoldAllAmount;
	private int feeType;
	private String sellFee;
	private double money;
	private double bondApr;
	private double minBondApr;
	private double maxBondApr;
	private String protrcolUrl;
	/**
	 * 标记是否全部转让
	 */
	private boolean transferAllBond = false;

	public boolean isTransferAllBond() {
		return transferAllBond;
	}

	public void setTransferAllBond(boolean transferAllBond) {
		this.transferAllBond = transferAllBond;
	}

	public double getMinBondApr() {
		return minBondApr;
	}

	public void setMinBondApr(double minBondApr) {
		this.minBondApr = minBondApr;
	}

	public double getMaxBondApr() {
		return maxBondApr;
	}

	public void setMaxBondApr(double maxBondApr) {
		this.maxBondApr = maxBondApr;
	}

	public boolean isFrozen() {
		return isFrozen;
	}
	public void setFrozen(boolean isFrozen) {
		this.isFrozen = isFrozen;
	}
	public String getSessionId() {
		return sessionId;
	}
	public void setSessionId(String sessionId) {
		this.sessionId = sessionId;
	}
	public double getTotalIncome() {
		return totalIncome;
	}
	public void setTotalIncome(double totalIncome) {
		this.totalIncome = totalIncome;
	}
	public double getMinSoldAllAmount() {
		return minSoldAllAmount;
	}
	public void setMinSoldAllAmount(double minSoldAllAmount) {
		this.minSoldAllAmount = minSoldAllAmount;
	}
	public int getFeeType() {
		return feeType;
	}
	public void setFeeType(int feeType) {
		this.feeType = feeType;
	}
	public String getSellFee() {
		return sellFee;
	}
	public void setSellFee(String sellFee) {
		this.sellFee = sellFee;
	}
	public double getMoney() {
		return money;
	}
	public void setMoney(double money) {
		this.money = money;
	}
	public double getBondApr() {
		return bondApr;
	}
	public void setBondApr(double bondApr) {
		this.bondApr = bondApr;
	}
	public String getProtrcolUrl() {
		return protrcolUrl;
	}
	public void setProtrcolUrl(String protrcolUrl) {
		this.protrcolUrl = protrcolUrl;
	}
	
	/**
	 * bondApr is in percent, so money 10000 with bondApr 2 gives 10000 × (1 − 0.02) = 9800.
	 */
	public double discount() {
		return money * (1 - bondApr / 100);
	}
	
	public double fee() {
		return BondCalculator.calculateFee(MoneyUtils.toDouble(sellFee), this.maxBondApr, feeType, money, bondApr / 100, totalIncome, 0);
	}
	
	/**
	 * Uses the same bondApr-over-100 scaling and the fixed final 0 as fee.
	 */
	public double creditDealAmt() {
		return BondCalculator.calculateCreditDealAmount(money, bondApr / 100, totalIncome, 0);
	}
	
	/**
	 * Inclusive comparison, so money equal to minSoldAllAmount gives true. Both default to 0.0, so
	 * an object with neither set reports true.
	 */
	public boolean enabled() {
		return money >= minSoldAllAmount;
	}
	
	public String feeType() {
		// A feeType of 1 shows sellFee text as given with the yuan unit. Any other value treats
		// sellFee as a fraction, so "0.01" becomes 1.0 followed by the percent unit.
		if (feeType == 1) {
			return sellFee + ActivityUtils.getContext().getString(R.string.unit_yuan);
		}
		return MoneyUtils.toDouble(sellFee) * 100 + ActivityUtils.getContext().getString(R.string.unit_percent);
	}
}
