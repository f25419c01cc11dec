/*
 * Holds the full detail of one investment record for display. Amounts, rates and dates arrive as
 * preformatted strings and are only read back, so no arithmetic happens on this object.
 */
package com.rd.cfx.module.account.model;

/**
 * 投资记录详情
 */
public class InvestRecordDetailMo {
    private String name;// 项目名称
    private String uuid;// 项目标识
    /**
     * The int status drives logic (1 means still being repaid), while statusStr is the text to
     * show. Both come from the server separately, and neither is derived from the other.
     */
    private int status;// 状态 1 回款中
    private String statusStr;// 状态描述
    private String money;// 投资金额
    private String discount;// 红包抵扣
    private String apr;// 年化收益率
    private String profitYet;// 已收收益
    private String collectProfit;// 待收收益
    private String totalProfit;// 预期收益
    private String repaymentType;// 还款方式
    private String starTime;// 投资时间
    private String interestTime;// 起息时间
    private String dueDaTeme;// 到期时间

    public String getName() { return name; }

    public String getUuid() { return uuid; }

    public int getStatus() { return status; }

    public String getStatusStr() { return statusStr; }

    public String getMoney() { return money; }

    public String getDiscount() { return discount; }

    public String getApr() { return apr; }

    public String getProfitYet() { return profitYet; }

    public String getCollectProfit() { return collectProfit; }

    public String getTotalProfit() { return totalProfit; }

    public String getRepaymentType() { return repaymentType; }

    public String getStarTime() { return starTime; }

    public String getInterestTime() { return interestTime; }

    public String getDueDaTeme() { return dueDaTeme; }
}
