package com.rd.cfx.module.account.model;

import android.content.Intent;
import android.view.View;

import com.rd.cfx.module.product.activity.BondDetailAct;
import com.rd.cfx.utils.ActivityUtils;

/**
 * 已购债权记录
 */
public class CashRecordMo {
    private String id;// 债权ID
    private String uuid;// 唯一标识
    private String name;// 项目名称
    private int status;// 状态 1 回款中
    private String statusStr;// 状态描述
    private String amount;// 投资金额
    private String startTime;// 购买时间

    public String getId() { return id; }

    public String getUuid() { return uuid; }

    public String getName() { return name; }

    public int getStatus() { return status; }

    public String getStatusStr() { return statusStr; }

    public String getAmount() { return amount; }

    public String getStartTime() { return startTime; }

    /**
     * Opens the bond's detail, with the extras BondDetailAct reads.
     */
    public void onItemClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("uuid", uuid);
        intent.putExtra("name", name);
        ActivityUtils.startActivity(BondDetailAct.class, intent);
    }
}
