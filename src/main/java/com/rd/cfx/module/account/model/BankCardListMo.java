/*
 * Wraps the bound card list answer; the list is only read here, never set.
 */
package com.rd.cfx.module.account.model;

import java.util.ArrayList;

/**
 * 银行卡列表
 */
public class BankCardListMo {
    private ArrayList<BankCardMo> bankCardList;

    public ArrayList<BankCardMo> getBankCardList() { return bankCardList; }
}
