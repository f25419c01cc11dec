/*
 * Holds what the rebind-card screen starts from: the banks that may be chosen and the phone number
 * reserved before.
 */
package com.rd.cfx.module.account.model;

import java.util.List;

/**
 * 重新绑卡的初始信息
 */
public class ReAddBankMo {
    private List<ReToAddBankMo> availableBankList;// 可用银行
    private String mobilePhone;// 原预留手机号

    public List<ReToAddBankMo> getAvailableBankList() { return availableBankList; }

    public String getMobilePhone() { return mobilePhone; }
}
