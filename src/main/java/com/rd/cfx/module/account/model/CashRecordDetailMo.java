/*
 * Holds the detail of one record: amounts, rate, repayment type, times and a list of collection
 * log entries. It derives two values from that list. Both derived getters walk logList and look
 * only at entries whose status is 0. One counts them, and the other finds the earliest of their
 * addTime values in milliseconds. logList must be set before either getter is called.
 */
package com.rd.cfx.module.account.model;

import com.rd.cfx.utils.MoneyUtils;

import java.util.List;

/**
 * 提现详情
 */
public class CashRecordDetailMo {
	private String id; // 自增ID
	private String uuid; // 唯一标识
	private int status; // 状态
	private String statusStr; // 状态描述

	private String bondMoney; // 投资金额
	private String offPrice; // 折价
	private String borrowApr; // 年化收益率
	private String earnedMoney; // 累计付息
	private String toCollectMoney; // 待收本金
	private int repayType; // 还款方式
	private String repayTypeStr; // 还款方式描述
	private String addTime; // 投标时间
	private String protocolUrl; //协议地址
	/**
	 * getNextPayTime and getNoPayPeriod read this list, and status 0 marks the entries both
	 * methods select.
	 */
	private List<InvestRecordDetailCollectionItemMo> logList;
	private String name;

	//计算并获取最近回款时间
	public long getNextPayTime() {
		// 0 doubles as "nothing found yet", so the method returns 0 when the list is empty or no
		// entry has status 0.
		long time = 0;
		for (InvestRecordDetailCollectionItemMo investRecordDetailCollectionItemMo : logList) {
			if (investRecordDetailCollectionItemMo.getStatus() == 0) {
				long logTime = MoneyUtils.dateToMillis(investRecordDetailCollectionItemMo.getAddTime());
				// Keeps the smallest time. For status-0 entries at 1,000 ms and 500 ms, the first
				// sets time to 1,000 and the second lowers it to 500.
				if (time == 0 || time > logTime) {
					time = logTime;
				}
			}
		}
		return time;
	}
	/**
	 * Counts entries with status 0. For statuses 0, 1, 0 it returns 2, and an empty list gives 0.
	 */
	public int getNoPayPeriod() {
		int nopay = 0;
		for (InvestRecordDetailCollectionItemMo investRecordDetailCollectionItemMo : logList) {
			if (investRecordDetailCollectionItemMo.getStatus() == 0) {
				nopay++;
			}
		}
		return nopay;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getUuid() {
		return uuid;
	}

	public void setUuid(String uuid) {
		this.uuid = uuid;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public String getStatusStr() {
		return statusStr;
	}

	public void setStatusStr(String statusStr) {
		this.statusStr = statusStr;
	}

	public String getBondMoney() {
		return bondMoney;
	}

	public void setBondMoney(String bondMoney) {
		this.bondMoney = bondMoney;
	}

	public String getOffPrice() {
		return offPrice;
	}

	public void setOffPrice(String offPrice) {
		this.offPrice = offPrice;
	}

	public String getBorrowApr() {
		return borrowApr;
	}

	public void setBorrowApr(String borrowApr) {
		this.borrowApr = borrowApr;
	}

	public String getEarnedMoney() {
		return earnedMoney;
	}

	public void setEarnedMoney(String earnedMoney) {
		this.earnedMoney = earnedMoney;
	}

	public String getToCollectMoney() {
		return toCollectMoney;
	}

	public void setToCollectMoney(String toCollectMoney) {
		this.toCollectMoney = toCollectMoney;
	}

	public int getRepayType() {
		return repayType;
	}

	public void setRepayType(int repayType) {
		this.repayType = repayType;
	}

	public String getRepayTypeStr() {
		return repayTypeStr;
	}

	public void setRepayTypeStr(String repayTypeStr) {
		this.repayTypeStr = repayTypeStr;
	}

	public String getAddTime() {
		return addTime;
	}

	public void setAddTime(String addTime) {
		this.addTime = addTime;
	}

	public String getProtocolUrl() {
		return protocolUrl;
	}

	public void setProtocolUrl(String protocolUrl) {
		this.protocolUrl = protocolUrl;
	}

	public List<InvestRecordDetailCollectionItemMo> getLogList() {
		return logList;
	}

	public void setLogList(List<InvestRecordDetailCollectionItemMo> logList) {
		this.logList = logList;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

}
