/*
 * Holds a flow listing, which is sold in fixed shares. eachMoney is one share's price and
 * remainCount how many shares are left, so 100 × 30 leaves 3000 to invest; scales is a fraction
 * from 0 to 1, so 0.25 means a quarter is sold.
 */
package com.rd.cfx.module.product.model;

import java.io.Serializable;

/**
 * 流转标详情
 */
public class FlowDetailMo implements Serializable {
    private long id;// 标ID
    private String uuid;// 唯一标识
    private String name;// 名称
    private double scales;// 投资进度 0~1
    private String apr;// 年化收益率
    private int timeLimit;// 期限
    private boolean day;// 期限是否按天
    private String repayStyle;// 还款方式
    private int eachMoney;// 每份金额
    private int remainCount;// 剩余份数

    public long getId() { return id; }

    public String getUuid() { return uuid; }

    public String getName() { return name; }

    public double getScales() { return scales; }

    public String getApr() { return apr; }

    public int getTimeLimit() { return timeLimit; }

    public boolean isDay() { return day; }

    public String getRepayStyle() { return repayStyle; }

    public int getEachMoney() { return eachMoney; }

    public int getRemainCount() { return remainCount; }
}
