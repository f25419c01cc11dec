/*
 * A coupon that list items bind to. Its selection flag is observable so the shown state follows
 * changes, and it can carry a click listener set by the screen that lists it.
 */
package com.rd.cfx.module.account.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import java.io.Serializable;

/**
 * 红包. isCheck is the selection state shown by the item layout (BR id 16).
 */
public class CouponMo extends BaseObservable implements Serializable {
    private String id;// 红包ID
    private String name;// 红包名称
    private String amount;// 红包金额
    private String expireTime;// 过期时间
    private boolean exchang;// 是否可兑换
    private boolean isCheck;
    /**
     * transient keeps the listener out of Java serialization, so a deserialized coupon has it as
     * null.
     */
    private transient View.OnClickListener couponClick;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getAmount() { return amount; }

    public String getExpireTime() { return expireTime; }

    public boolean isExchang() { return exchang; }

    @Bindable
    public boolean getIsCheck() { return isCheck; }

    public void setIsCheck(boolean isCheck) {
        // The value is stored first, then notified, so the bound view reads the new value when it
        // redraws.
        this.isCheck = isCheck;
        notifyPropertyChanged(16);
    }

    public View.OnClickListener getCouponClick() { return couponClick; }

    public void setCouponClick(View.OnClickListener couponClick) { this.couponClick = couponClick; }
}
