/*
 * Collects the bank card details entered before setting a trade password. Bank, card number,
 * reserved phone, province, city and SMS code all have setters so a form can fill them.
 */
package com.rd.cfx.module.account.model;

/**
 * 设置交易密码前填写的银行卡信息
 */
public class UpPwdPayMo {
    private String bankCode;// 银行代码
    private String bankCardId;// 银行卡号
    private String phone;// 预留手机号
    private String provId;// 开户省份
    private String areaId;// 开户城市
    private String smsCode;// 验证码
    private String smsSeq;// 验证码序号

    public String getBankCode() { return bankCode; }

    public void setBankCode(String bankCode) { this.bankCode = bankCode; }

    public String getBankCardId() { return bankCardId; }

    public void setBankCardId(String bankCardId) { this.bankCardId = bankCardId; }

    public String getPhone() { return phone; }

    public void setPhone(String phone) { this.phone = phone; }

    public String getProvId() { return provId; }

    public void setProvId(String provId) { this.provId = provId; }

    public String getAreaId() { return areaId; }

    public void setAreaId(String areaId) { this.areaId = areaId; }

    public String getSmsCode() { return smsCode; }

    public void setSmsCode(String smsCode) { this.smsCode = smsCode; }

    /**
     * smsSeq has no setter and nothing in the class assigns it, so it holds only what
     * deserialization puts there.
     */
    public String getSmsSeq() { return smsSeq; }
}
