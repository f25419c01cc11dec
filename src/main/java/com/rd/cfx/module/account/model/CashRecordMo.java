/*
 * One bought bond record with its display fields. Clicking the item starts RecordDetailAct for
 * this record's id through ActivityUtils.
 */
package com.rd.cfx.module.account.model;

import android.content.Intent;
import android.view.View;

import com.rd.cfx.module.account.activity.RecordDetailAct;
import com.rd.cfx.utils.ActivityUtils;

/**
 * 已购债权记录
 */
public class CashRecordMo {
    private String id;// 购买记录ID
    private String name;// 项目名称
    private int status;// 状态 1 回款中
    private String statusStr;// 状态描述
    private String amount;// 投资金额
    private String startTime;// 购买时间

    public String getId() { return id; }

    public String getName() { return name; }

    public int getStatus() { return status; }

    public String getStatusStr() { return statusStr; }

    public String getAmount() { return amount; }

    public String getStartTime() { return startTime; }

    /**
     * Opens the record's detail as a bond record.
     */
    public void onItemClick(View view) {
        // The "isBond" flag makes RecordDetailAct fetch boughtBondDetail instead of
        // investRecordDetail for this id.
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("isBond", true);
        ActivityUtils.startActivity(RecordDetailAct.class, intent);
    }
}
