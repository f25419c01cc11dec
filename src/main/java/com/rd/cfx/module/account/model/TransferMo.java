/*
 * Holds one transfer record's fields and implements Parcelable so instances can be passed between
 * Android components. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: six strings, then holdDays and remainDays as ints, then six more strings. CREATOR is
 * what Android calls to rebuild an instance from a Parcel. The no-argument constructor leaves
 * strings null and ints 0 for setter-based filling.
 */
package com.rd.cfx.module.account.model;

import android.os.Parcel;
import android.os.Parcelable;

public class TransferMo implements Parcelable {
	private String borrowName;
	private String uuid;
	/**
	 * 借款id
	 */
	private String borrowId;
	private String apr;
	private String tenderedMoney;
	private String remainMoney;
	/**
	 * holdDays and remainDays are ints, so they default to 0 rather than null and are written with
	 * writeInt.
	 */
	private int holdDays;
	private int remainDays;
	private String reviewedTime;
	private String lastRepayTime;
	private String nextRepayTime;
	private String kfid;
	private String borrowTenderId;
	/**
	 * Any new field must be added to writeToParcel and to the Parcel constructor at the same
	 * position, or every later value is read into the wrong field.
	 */
	private String type;

	
	public String getBorrowName() {
		return borrowName;
	}
	public void setBorrowName(String borrowName) {
		this.borrowName = borrowName;
	}
	public String getApr() {
		return apr;
	}
	public void setApr(String apr) {
		this.apr = apr;
	}
	public String getTenderedMoney() {
		return tenderedMoney;
	}
	public void setTenderedMoney(String tenderedMoney) {
		this.tenderedMoney = tenderedMoney;
	}
	public String getRemainMoney() {
		return remainMoney;
	}
	public void setRemainMoney(String remainMoney) {
		this.remainMoney = remainMoney;
	}
	public int getHoldDays() {
		return holdDays;
	}
	public void setHoldDays(int holdDays) {
		this.holdDays = holdDays;
	}
	public String getReviewedTime() {
		return reviewedTime;
	}
	public void setReviewedTime(String reviewedTime) {
		this.reviewedTime = reviewedTime;
	}
	public String getLastRepayTime() {
		return lastRepayTime;
	}
	public void setLastRepayTime(String lastRepayTime) {
		this.lastRepayTime = lastRepayTime;
	}
	public String getNextRepayTime() {
		return nextRepayTime;
	}
	public void setNextRepayTime(String nextRepayTime) {
		this.nextRepayTime = nextRepayTime;
	}
	public String getKfid() {
		return kfid;
	}
	public void setKfid(String kfid) {
		this.kfid = kfid;
	}
	public String getBorrowId() {
		return borrowId;
	}
	public void setBorrowId(String borrowId) {
		this.borrowId = borrowId;
	}
	public String getBorrowTenderId() {
		return borrowTenderId;
	}
	public void setBorrowTenderId(String borrowTenderId) {
		this.borrowTenderId = borrowTenderId;
	}
	public String getType() {
		return type;
	}
	public void setType(String type) {
		this.type = type;
	}
	public String getUuid() {
		return uuid;
	}
	public void setUuid(String uuid) {
		this.uuid = uuid;
	}
	public int getRemainDays() {
		return remainDays;
	}
	public void setRemainDays(int remainDays) {
		this.remainDays = remainDays;
	}

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors or other special objects.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order defines the parcel layout, and flags is not consulted.
        // Parcel.writeString accepts null, and readString later returns it as null.
        dest.writeString(this.borrowName);
        dest.writeString(this.uuid);
        dest.writeString(this.borrowId);
        dest.writeString(this.apr);
        dest.writeString(this.tenderedMoney);
        dest.writeString(this.remainMoney);
        dest.writeInt(this.holdDays);
        dest.writeInt(this.remainDays);
        dest.writeString(this.reviewedTime);
        dest.writeString(this.lastRepayTime);
        dest.writeString(this.nextRepayTime);
        dest.writeString(this.kfid);
        dest.writeString(this.borrowTenderId);
        dest.writeString(this.type);
    }

    public TransferMo() {
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them. Swapping two string reads
     * silently swaps the values. Putting an int read in a string slot shifts every value after it.
     */
    protected TransferMo(Parcel in) {
        this.borrowName = in.readString();
        this.uuid = in.readString();
        this.borrowId = in.readString();
        this.apr = in.readString();
        this.tenderedMoney = in.readString();
        this.remainMoney = in.readString();
        this.holdDays = in.readInt();
        this.remainDays = in.readInt();
        this.reviewedTime = in.readString();
        this.lastRepayTime = in.readString();
        this.nextRepayTime = in.readString();
        this.kfid = in.readString();
        this.borrowTenderId = in.readString();
        this.type = in.readString();
    }

    /**
     * Parcelable requires this public static field named CREATOR. newArray returns an array of
     * nulls of the requested size.
     */
    public static final Parcelable.Creator<TransferMo> CREATOR = new Parcelable.Creator<TransferMo>() {
        @Override
        public TransferMo createFromParcel(Parcel source) {
            return new TransferMo(source);
        }

        @Override
        public TransferMo[] newArray(int size) {
            return new TransferMo[size];
        }
    };
}
