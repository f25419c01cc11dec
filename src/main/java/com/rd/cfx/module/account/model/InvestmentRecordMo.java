package com.rd.cfx.module.account.model;

/**
 * 投资记录 (only the type is used so far)
 */
public class InvestmentRecordMo {
}
