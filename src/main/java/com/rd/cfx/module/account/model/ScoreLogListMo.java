package com.rd.cfx.module.account.model;

/**
 * 积分记录 (only the type is used so far)
 */
public class ScoreLogListMo {
}
