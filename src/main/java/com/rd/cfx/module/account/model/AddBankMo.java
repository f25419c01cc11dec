/*
 * Carries the form data for rebinding a bank card. It holds the new bank and card, the new
 * reserved phone with its SMS code, the branch's province and city, and the SMS code sent to the
 * original phone. Fields are filled through setters and read back through getters when the request
 * is built.
 */
package com.rd.cfx.module.account.model;

/**
 * 重新绑定银行卡的表单数据
 */
public class AddBankMo {
    private String busiType;// 业务类型 REBIND
    private String bankCode;// 银行代码
    private String bankCardId;// 银行卡号
    private String phone;// 新预留手机号
    private String provId;// 开户省份
    private String areaId;// 开户城市
    /**
     * The new phone's code and sequence belong together, as do oldSmsCode and oldSmsSeq for the
     * original phone.
     */
    private String smsCode;// 新手机验证码
    private String smsSeq;// 新手机验证码序号
    private String oldSmsCode;// 原手机验证码
    private String oldSmsSeq;// 原手机验证码序号

    public String getBusiType() { return busiType; }

    public void setBusiType(String busiType) { this.busiType = busiType; }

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

    public String getSmsSeq() { return smsSeq; }

    public String getOldSmsCode() { return oldSmsCode; }

    public void setOldSmsCode(String oldSmsCode) { this.oldSmsCode = oldSmsCode; }

    public String getOldSmsSeq() { return oldSmsSeq; }
}
