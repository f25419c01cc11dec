package com.rd.cfx.module.account.model;

/**
 * 支付接口返回 (only the type is used so far)
 */
public class AppPaymentMo {
}
