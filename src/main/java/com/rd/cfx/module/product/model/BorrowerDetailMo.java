package com.rd.cfx.module.product.model;

/**
 * 借款人详情 (only the type is used so far)
 */
public class BorrowerDetailMo {
}
