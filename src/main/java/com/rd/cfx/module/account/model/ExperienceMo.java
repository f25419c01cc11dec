/*
 * An experience-money entry bound by list items. As with the coupon, only the selection flag is
 * observable, and it is kept through Java serialization along with the other fields.
 */
package com.rd.cfx.module.account.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 体验金. isCheck is the selection state shown by the item layout (BR id 16).
 */
public class ExperienceMo extends BaseObservable implements Serializable {
    private String id;// 体验金ID
    private String name;// 名称
    private String amount;// 金额
    private String expireTime;// 过期时间
    private boolean isCheck;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getAmount() { return amount; }

    public String getExpireTime() { return expireTime; }

    @Bindable
    public boolean getIsCheck() { return isCheck; }

    public void setIsCheck(boolean isCheck) {
        // The value is set before notifying, so any bound view reading getIsCheck sees the new
        // state.
        this.isCheck = isCheck;
        notifyPropertyChanged(16);
    }
}
