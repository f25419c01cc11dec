package com.rd.cfx.module.account.model;

/**
 * 添加银行卡初始信息 (only the type is used so far)
 */
public class InitialAddBankMo {
}
