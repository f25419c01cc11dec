package com.rd.cfx.module.account.model;

/**
 * 添加银行卡请求 (only the type is used so far)
 */
public class BindBnakMo {
}
