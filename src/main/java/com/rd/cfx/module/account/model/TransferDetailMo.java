package com.rd.cfx.module.account.model;

/**
 * 债权转让详情 (only the type is used so far)
 */
public class TransferDetailMo {
}
