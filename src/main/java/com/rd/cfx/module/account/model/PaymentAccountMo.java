/*
 * Carries the real name and ID card number typed into the identity verification form. Unlike most
 * models here it has setters, so input can be written straight into it.
 */
package com.rd.cfx.module.account.model;

/**
 * 实名认证表单
 */
public class PaymentAccountMo {
    private String realname;// 真实姓名
    private String cardId;// 身份证号

    public String getRealname() { return realname; }

    public void setRealname(String realname) { this.realname = realname; }

    public String getCardId() { return cardId; }

    public void setCardId(String cardId) { this.cardId = cardId; }
}
