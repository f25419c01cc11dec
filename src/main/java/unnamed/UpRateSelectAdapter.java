/*
 * Single-choice list of rate-raise coupons. The constructor checks the item whose id equals
 * selectedId and records its index and rate. A tap either clears the current choice or moves it to
 * the tapped item. hasSelection holds "0" or "1" for the layout, upRateCount holds the item count
 * as text, and onConfirmClick returns the chosen id and rate as the activity result.
 */
package unnamed;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.UpRateMo;
import com.rd.cfx.utils.ActivityUtils;

import java.util.ArrayList;

public class UpRateSelectAdapter extends BaseListAdapter<UpRateMo> {
    private ObservableArrayList<UpRateMo> upRates = new ObservableArrayList<>();
    private String selectedId;
    private String selectedApr = "0";
    /**
     * -1 means nothing is checked. This index is kept alongside selectedId and selectedApr so a
     * new tap can uncheck the previous item.
     */
    private int selectedIndex = -1;
    public ObservableField<String> hasSelection = new ObservableField<>();
    public String upRateCount;

    public UpRateSelectAdapter(ArrayList<UpRateMo> upRates, String selectedId) {
        this.selectedId = selectedId;
        this.upRates.addAll(upRates);
        this.upRateCount = String.valueOf(this.upRates.size());
        // 表明初始时已为未选择状态
        hasSelection.set("0"); // 0位未选择， 1为已选择
        // Every non-matching item is unchecked explicitly, so flags left on the models from
        // earlier use are cleared.
        for (int i = 0; i < this.upRates.size(); i++) {
            UpRateMo upRate = this.upRates.get(i);
            if (upRate.getId().equals(selectedId)) {
                upRate.setIsCheck(true);
                selectedIndex = i;
                selectedApr = upRate.getUpApr();
                this.hasSelection.set("1");
            } else {
                upRate.setIsCheck(false);
            }
        }
        this.items.addAll(this.upRates);
    }

    @Override
    protected void onBindItem(ListItemHolder holder, int position, UpRateMo item) {
        holder.set(19, R.layout.account_my_uprate_item);
        holder.bindExtra(18, true);
        holder.setOnItemClickListener(new ListItemHolder.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                UpRateMo upRate = upRates.get(position);
                if (upRate.getIsCheck()) {
                    upRate.setIsCheck(false);
                    // Deselecting makes confirm return an empty id and rate "0".
                    selectedId = "";
                    selectedApr = "0";
                    hasSelection.set("0");
                    selectedIndex = -1;
                } else { // 点击未选择的项
                    upRate.setIsCheck(true);
                    selectedId = upRate.getId();
                    hasSelection.set("1");
                    // For example, tapping item 2 while item 0 is checked unchecks item 0, then
                    // stores index 2 and item 2's rate.
                    if (selectedIndex != -1) { // 之前已有选择则取消之前选择
                        upRates.get(selectedIndex).setIsCheck(false);
                    }
                    selectedIndex = position;
                    selectedApr = upRates.get(selectedIndex).getUpApr();
                }
            }
        });
    }

    public void onConfirmClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("upID", selectedId);
        intent.putExtra("upRate", selectedApr);
        ActivityUtils.finishWithResult(ActivityUtils.getCurrentActivity(), intent);
    }
}
