package com.rd.cfx.module.account.model;

/**
 * 转让中债权 (only the type is used so far)
 */
public class TransferingMo {
}
