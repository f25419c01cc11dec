/*
 * Holds a snapshot of a user's assets and profile and moves it between Android components as a
 * Parcelable. Money amounts are stored as strings and only passed through, with no arithmetic in
 * this class. writeToParcel and the Parcel constructor form a pair that must stay in step. CREATOR
 * rebuilds instances through that protected constructor. Two derived getters, isShowVip and
 * getHideUserNameStr, combine stored fields for display.
 */
package com.rd.cfx.module.account.model;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.rd.cfx.utils.UserUtils;

/**
 * 用户资产
 */
@SuppressLint("ParcelCreator")
public class AccountMo implements Parcelable {
	/**
	 * getHideUserNameStr uses this only when realNameStatus is true.
	 */
	private String realName;// 姓名
	private String hideMobilePhone;// 手机号

	/**
	 * Amount fields like this one are kept as text, and this class never parses them, so their
	 * format is whatever the setter was given.
	 */
	private String useMoney;// 可用资产
	private String totalMoney;// 总资产
	private String noUseMoney;// 不可用资产
	private String toCollectMoney;// 待收资产
	/**
	 * Written as an int right after noUseMoney in the parcel, ahead of todayEarnAmount, even
	 * though it is declared after toCollectMoney.
	 */
	private int bankCardCount;// 银行卡数
	private String todayEarnAmount;// 今日收益
	private String yesterdayEarnAmount;// 昨日收益
	private String earnAmount;// 总收益

	private String investingAmount;// 投资中
	private String investedAmount;// 已回款

	private boolean realNameStatus;// 实名状态true 已实名
	private boolean hasSetPayPwd;// 是否已设置支付密码true, 已设置
	private boolean payPwdLocked;// 支付密码是否锁定true，暂时锁定 false，未锁定

	private String avatarUrl;// 头像
	private int unreadMessageCount;// 消息 未读消息数

	/**
	 * Parceled right after unreadMessageCount, ahead of the bond (理财标) amounts.
	 */
	private String toCollectEarnMoney;
	private String toBondCollectMoney;// 理财标待收款
	private String toBondToCollectEarnMoney;// 理财标待收收益
	private String bondInvestingAmount;// 理财标投资中
	private String bondEarnAmount; // 理财标 累计收益
	private String bondInvestedAmount; // 理财标 已收款

	/**
	 * The only double field. It is parceled with writeDouble between bondInvestedAmount and
	 * isAuthorize.
	 */
	private double tenderTotals;// 员工宝投资总额
	/**
	 * Accessed through isAuthorize() and setAuthorize(boolean). Like the other flags, it is
	 * parceled as a single byte.
	 */
	private boolean isAuthorize;// true 已授权 false 未授权
	private String authorizeType; // 授权类型

	/**
	 * getHideUserNameStr returns this as its fallback text when realNameStatus is false.
	 */
	private String hideUserName; // 隐藏用户名

	/**
	 * Declared before isEmp but parceled after userStatus, as the next-to-last value. isShowVip
	 * compares it against 0.
	 */
	private int vip; // -1 普通用户

	/**
	 * An int rather than a boolean, so values other than 0 and 1 are kept as given. It is parceled
	 * with writeInt after hideUserName.
	 */
	private int isEmp; //是否是员工宝的用户，0：不是，1：是

	private String userStatus; //用户状态
	
	/**
	 * Written and read as the final byte of the parcel.
	 */
	private boolean needUpdate; //是否强制更新 false不需要  true强制更新

	public String getRealName() {
		return realName;
	}

	public void setRealName(String realName) {
		this.realName = realName;
	}

	public String getHideMobilePhone() {
		return hideMobilePhone;
	}

	public void setHideMobilePhone(String hideMobilePhone) {
		this.hideMobilePhone = hideMobilePhone;
	}

	public String getYesterdayEarnAmount() {
		return yesterdayEarnAmount;
	}

	public void setYesterdayEarnAmount(String yesterdayEarnAmount) {
		this.yesterdayEarnAmount = yesterdayEarnAmount;
	}

	public String getUseMoney() {
		return useMoney;
	}

	public void setUseMoney(String useMoney) {
		this.useMoney = useMoney;
	}

	public String getTotalMoney() {
		return totalMoney;
	}

	public void setTotalMoney(String totalMoney) {
		this.totalMoney = totalMoney;
	}

	public String getNoUseMoney() {
		return noUseMoney;
	}

	public void setNoUseMoney(String noUseMoney) {
		this.noUseMoney = noUseMoney;
	}

	public String getToCollectMoney() {
		return toCollectMoney;
	}

	public void setToCollectMoney(String toCollectMoney) {
		this.toCollectMoney = toCollectMoney;
	}

	public int getBankCardCount() {
		return bankCardCount;
	}

	public void setBankCardCount(int bankCardCount) {
		this.bankCardCount = bankCardCount;
	}

	public String getTodayEarnAmount() {
		return todayEarnAmount;
	}

	public void setTodayEarnAmount(String todayEarnAmount) {
		this.todayEarnAmount = todayEarnAmount;
	}

	public String getEarnAmount() {
		return earnAmount;
	}

	public void setEarnAmount(String earnAmount) {
		this.earnAmount = earnAmount;
	}

	public String getInvestingAmount() {
		return investingAmount;
	}

	public void setInvestingAmount(String investingAmount) {
		this.investingAmount = investingAmount;
	}

	public String getInvestedAmount() {
		return investedAmount;
	}

	public void setInvestedAmount(String investedAmount) {
		this.investedAmount = investedAmount;
	}

	public boolean isRealNameStatus() {
		return realNameStatus;
	}

	public void setRealNameStatus(boolean realNameStatus) {
		this.realNameStatus = realNameStatus;
	}

	public boolean isHasSetPayPwd() {
		return hasSetPayPwd;
	}

	public void setHasSetPayPwd(boolean hasSetPayPwd) {
		this.hasSetPayPwd = hasSetPayPwd;
	}

	public boolean isPayPwdLocked() {
		return payPwdLocked;
	}

	public void setPayPwdLocked(boolean payPwdLocked) {
		this.payPwdLocked = payPwdLocked;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public int getUnreadMessageCount() {
		return unreadMessageCount;
	}

	public void setUnreadMessageCount(int unreadMessageCount) {
		this.unreadMessageCount = unreadMessageCount;
	}

	public String getToBondCollectMoney() {
		return toBondCollectMoney;
	}

	public void setToBondCollectMoney(String toBondCollectMoney) {
		this.toBondCollectMoney = toBondCollectMoney;
	}

	public String getToCollectEarnMoney() {
		return toCollectEarnMoney;
	}

	public void setToCollectEarnMoney(String toCollectEarnMoney) {
		this.toCollectEarnMoney = toCollectEarnMoney;
	}

	public String getToBondToCollectEarnMoney() {
		return toBondToCollectEarnMoney;
	}

	public void setToBondToCollectEarnMoney(String toBondToCollectEarnMoney) {
		this.toBondToCollectEarnMoney = toBondToCollectEarnMoney;
	}

	public String getBondInvestingAmount() {
		return bondInvestingAmount;
	}

	public void setBondInvestingAmount(String bondInvestingAmount) {
		this.bondInvestingAmount = bondInvestingAmount;
	}

	public String getBondEarnAmount() {
		return bondEarnAmount;
	}

	public void setBondEarnAmount(String bondEarnAmount) {
		this.bondEarnAmount = bondEarnAmount;
	}

	public String getBondInvestedAmount() {
		return bondInvestedAmount;
	}

	public void setBondInvestedAmount(String bondInvestedAmount) {
		this.bondInvestedAmount = bondInvestedAmount;
	}

	public double getTenderTotals() {
		return tenderTotals;
	}

	public void setTenderTotals(double tenderTotals) {
		this.tenderTotals = tenderTotals;
	}

	public boolean isAuthorize() {
		return isAuthorize;
	}

	/**
	 * The parameter shadows the field of the same name, so the assignment needs this.
	 */
	public void setAuthorize(boolean isAuthorize) {
		this.isAuthorize = isAuthorize;
	}

	public String getAuthorizeType() {
		return authorizeType;
	}

	public void setAuthorizeType(String authorizeType) {
		this.authorizeType = authorizeType;
	}

	public String getHideUserName() {
		return hideUserName;
	}

	public void setHideUserName(String hideUserName) {
		this.hideUserName = hideUserName;
	}

	public int getVip() {
		return vip;
	}

	public void setVip(int vip) {
		this.vip = vip;
	}

	public int getIsEmp() {
		return isEmp;
	}

	public void setIsEmp(int isEmp) {
		this.isEmp = isEmp;
	}

	public String getUserStatus() {
		return userStatus;
	}

	public void setUserStatus(String userStatus) {
		this.userStatus = userStatus;
	}

	public boolean isNeedUpdate() {
		return needUpdate;
	}

	public void setNeedUpdate(boolean needUpdate) {
		this.needUpdate = needUpdate;
	}

	/**
	 * Returns 0 because no field holds a file descriptor or other special content.
	 */
	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * The write order here is not the declaration order, because bankCardCount comes before
	 * toCollectMoney. The Parcel constructor must read the same types in exactly this order. A new
	 * field has to go in the same position in both methods.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Strings may be null, because Parcel.writeString accepts null and readString gives null
		// back, so unset fields survive the round trip.
		dest.writeString(this.realName);
		dest.writeString(this.hideMobilePhone);
		dest.writeString(this.useMoney);
		dest.writeString(this.totalMoney);
		dest.writeString(this.noUseMoney);
		dest.writeInt(this.bankCardCount);
		dest.writeString(this.todayEarnAmount);
		dest.writeString(this.yesterdayEarnAmount);
		dest.writeString(this.earnAmount);
		dest.writeString(this.toCollectMoney);
		dest.writeString(this.investingAmount);
		dest.writeString(this.investedAmount);
		// Booleans are encoded as one byte each, 1 for true and 0 for false.
		dest.writeByte(realNameStatus ? (byte) 1 : (byte) 0);
		dest.writeByte(hasSetPayPwd ? (byte) 1 : (byte) 0);
		dest.writeByte(payPwdLocked ? (byte) 1 : (byte) 0);
		dest.writeString(this.avatarUrl);
		dest.writeInt(this.unreadMessageCount);
		dest.writeString(this.toCollectEarnMoney);
		dest.writeString(this.toBondCollectMoney);
		dest.writeString(this.toBondToCollectEarnMoney);
		dest.writeString(this.bondInvestingAmount);
		dest.writeString(this.bondEarnAmount);
		dest.writeString(this.bondInvestedAmount);
		dest.writeDouble(this.tenderTotals);
		dest.writeByte(isAuthorize ? (byte) 1 : (byte) 0);
		dest.writeString(this.authorizeType);
		dest.writeString(this.hideUserName);
		dest.writeInt(this.isEmp);
		dest.writeString(this.userStatus);
		dest.writeInt(this.vip);
		dest.writeByte(needUpdate ? (byte) 1 : (byte) 0);
	}

	/**
	 * The platform looks up this public static CREATOR to rebuild an AccountMo from a Parcel.
	 * newArray only allocates an array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<AccountMo> CREATOR = new Parcelable.Creator<AccountMo>() {
		public AccountMo createFromParcel(Parcel source) {
			return new AccountMo(source);
		}

		public AccountMo[] newArray(int size) {
			return new AccountMo[size];
		}
	};

	/**
	 * This is the only declared constructor, so Java provides no no-arg one. It reads fields in
	 * the same sequence writeToParcel writes them.
	 */
	protected AccountMo(Parcel in) {
		// Each read must match the type and position of the corresponding write. One mismatch
		// shifts every later value into the wrong field or type.
		this.realName = in.readString();
		this.hideMobilePhone = in.readString();
		this.useMoney = in.readString();
		this.totalMoney = in.readString();
		this.noUseMoney = in.readString();
		this.bankCardCount = in.readInt();
		this.todayEarnAmount = in.readString();
		this.yesterdayEarnAmount = in.readString();
		this.earnAmount = in.readString();
		this.toCollectMoney = in.readString();
		this.investingAmount = in.readString();
		this.investedAmount = in.readString();
		// Any nonzero byte reads as true, which matches the 1 written for true.
		this.realNameStatus = in.readByte() != 0;
		this.hasSetPayPwd = in.readByte() != 0;
		this.payPwdLocked = in.readByte() != 0;
		this.avatarUrl = in.readString();
		this.unreadMessageCount = in.readInt();
		this.toCollectEarnMoney = in.readString();
		this.toBondCollectMoney = in.readString();
		this.toBondToCollectEarnMoney = in.readString();
		this.bondInvestingAmount = in.readString();
		this.bondEarnAmount = in.readString();
		this.bondInvestedAmount = in.readString();
		this.tenderTotals = in.readDouble();
		this.isAuthorize = in.readByte() != 0;
		this.authorizeType = in.readString();
		this.hideUserName = in.readString();
		this.isEmp = in.readInt();
		this.userStatus = in.readString();
		this.vip = in.readInt();
		this.needUpdate = in.readByte() != 0;
	}

	/**
	 * Requires both a login and vip >= 0. vip -1 gives false. vip 0 gives true.
	 */
	public boolean isShowVip(){
		return UserUtils.isLogin() && vip >=0;
	}

	/**
	 * With real-name status set, realName "X" yields "您好,X!". Otherwise the masked user name is
	 * returned.
	 */
	public String getHideUserNameStr(){
		return isRealNameStatus() ? "您好,"+realName+"!" : getHideUserName();
	}
}
