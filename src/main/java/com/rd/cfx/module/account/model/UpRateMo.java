/*
 * Holds one rate-up coupon plus a selection flag. Extending BaseObservable lets bound item views
 * redraw when the flag changes, and Serializable lets the coupon travel in Intent extras.
 */
package com.rd.cfx.module.account.model;

import android.databinding.BaseObservable;
import android.databinding.Bindable;

import java.io.Serializable;

/**
 * 加息券. isCheck is the selection state shown by the item layout (BR id 16).
 */
public class UpRateMo extends BaseObservable implements Serializable {
    private String id;// 加息券ID
    private String name;// 名称
    private String upApr;// 加息利率
    private String expireTime;// 过期时间
    private boolean isCheck;

    public String getId() { return id; }

    public String getName() { return name; }

    public String getUpApr() { return upApr; }

    public String getExpireTime() { return expireTime; }

    @Bindable
    public boolean getIsCheck() { return isCheck; }

    /**
     * Assigning the field alone would redraw nothing. notifyPropertyChanged makes bound views
     * re-read getIsCheck, so the id passed has to stay the one the binding generator gave isCheck.
     */
    public void setIsCheck(boolean isCheck) {
        this.isCheck = isCheck;
        notifyPropertyChanged(16);
    }
}
