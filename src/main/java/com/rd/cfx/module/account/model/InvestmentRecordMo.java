/*
 * Holds one row of the investment record list and opens the record's detail screen when tapped,
 * handing over nothing but the record id.
 */
package com.rd.cfx.module.account.model;

import android.content.Intent;
import android.view.View;

import com.rd.cfx.module.account.activity.RecordDetailAct;
import com.rd.cfx.utils.ActivityUtils;

/**
 * 投资记录
 */
public class InvestmentRecordMo {
    private String id;// 投资记录ID
    private String name;// 项目名称
    private int status;// 状态 1 回款中
    private String statusStr;// 状态描述
    private String amount;// 投资金额
    private String startTime;// 投资时间

    public String getId() { return id; }

    public String getName() { return name; }

    public int getStatus() { return status; }

    public String getStatusStr() { return statusStr; }

    public String getAmount() { return amount; }

    public String getStartTime() { return startTime; }

    /**
     * Opens the record's detail.
     */
    public void onItemClick(View view) {
        // The view argument is not read; the method takes it so a layout can bind it as a click
        // handler. The id goes under the key "id", which the detail screen has to read with the
        // same key.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        ActivityUtils.startActivity(RecordDetailAct.class, intent);
    }
}
