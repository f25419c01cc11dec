/*
 * Wraps a list answer whose element type the caller chooses, such as banks, provinces or cities.
 */
package com.rd.cfx.module.account.model;

import java.util.ArrayList;

/**
 * 银行、省份、城市列表
 */
public class BankArrayListMo<T> {
    private ArrayList<T> list;

    public ArrayList<T> getList() { return list; }
}
