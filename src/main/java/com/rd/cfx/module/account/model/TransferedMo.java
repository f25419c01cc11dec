package com.rd.cfx.module.account.model;

/**
 * 已转让债权 (only the type is used so far)
 */
public class TransferedMo {
}
