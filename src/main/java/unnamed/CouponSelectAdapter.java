/*
 * Coupon picker list. The constructor copies the offered coupons, sets the usable cap to
 * investAmount times rate rounded down, and pre-checks the coupons whose ids appear in the
 * comma-separated redstring. Tapping a row toggles that coupon, keeping selectedAmount and the
 * selectedCoupons map in step, and refuses any pick that would go over the cap. onConfirmClick
 * returns the selected ids joined by commas and the selected total as the activity result.
 */
package unnamed;

import android.content.Intent;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.CouponMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class CouponSelectAdapter extends BaseListAdapter<CouponMo> {
    private ObservableArrayList<CouponMo> coupons = new ObservableArrayList<>();
    public final ObservableField<String> totalAmount = new ObservableField<String>("0");
    public final ObservableField<String> selectedAmount = new ObservableField<String>("0");
    /**
     * Maps coupon id to amount. Its keys become the result ids, and HashMap order means they come
     * back in no fixed order.
     */
    private HashMap<String, String> selectedCoupons = new HashMap<>();
    private double rate;
    private String investAmount;
    private double maxRedAmount;

    public CouponSelectAdapter(ArrayList<CouponMo> coupons, double rate, String investAmount, String redstring) {
        this.rate = rate;
        this.investAmount = investAmount;
        this.coupons.addAll(coupons);
        // coupons and items are filled from the same list in the same order, so the click position
        // below indexes coupons correctly.
        this.items.addAll(this.coupons);
        selectCoupons(redstring);
    }

    @Override
    protected void onBindItem(ListItemHolder holder, int position, CouponMo item) {
        holder.set(19, R.layout.account_my_coupon_item);//设置每条可点击的红包的布局
        holder.bindExtra(18, true);

        holder.setOnItemClickListener(new ListItemHolder.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                toggleCoupon(coupons.get(position));
            }
        });
    }

    public void onConfirmClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("redstring", buildSelectedIds());
        intent.putExtra("redSelectamount", Double.valueOf(selectedAmount.get()));
        ActivityUtils.finishWithResult(ActivityUtils.getCurrentActivity(), intent);
    }

    private void selectCoupons(String redstring) {
        // For example, investAmount "5000" with rate 0.01 gives a cap of 50.0. investAmount must
        // parse as a number and redstring must be non-null.
        maxRedAmount = Math.floor(Double.valueOf(investAmount) * rate);//得到可以使用的红包的金额，向下取整
        String[] selectedRed = redstring.split(",");
        for (CouponMo coupon : coupons) {
            // The grand total of all offered coupons, reformatted with MoneyUtils.format after
            // each addition.
            totalAmount.set(MoneyUtils.format(Double.valueOf(totalAmount.get()) + Double.valueOf(coupon.getAmount())));//所有红包的总金额
            if (selectedRed.length != 0) {
                for (int i = 0; i < selectedRed.length; i++) {
                    String redId = selectedRed[i];
                    if (coupon.getId().equals(redId)) {
                        selectedCoupons.put(redId, coupon.getAmount());
                        selectedAmount.set(String.valueOf(Double.valueOf(selectedAmount.get()) + Double.valueOf(coupon.getAmount())));//循环得到最终选择的总额
                        coupon.setIsCheck(true);//打开选择开关
                    }
                }
            }
        }
    }

    private void toggleCoupon(CouponMo coupon) {
        String id = coupon.getId();
        if (coupon.getIsCheck()) {
            selectedCoupons.remove(id);
            coupon.setIsCheck(false);
            selectedAmount.set(MoneyUtils.format(Double.valueOf(selectedAmount.get()) - Double.valueOf(coupon.getAmount())));//打开和关闭时候不停重置选中的总金额
        } else {
            // The pick is tested before anything changes. With 30 selected, a coupon of 25 and a
            // cap of 50, the total of 55 shows the cap toast and leaves the coupon unchecked.
            double selectAmount = Double.valueOf(selectedAmount.get()) + Double.valueOf(coupon.getAmount());
            if (selectAmount > maxRedAmount) {//总金额超过最大额度
                ToastUtils.showToast("可使用红包额度为" + maxRedAmount);
            } else {
                coupon.setIsCheck(true);
                selectedAmount.set(MoneyUtils.format(selectAmount));
                selectedCoupons.put(id, coupon.getAmount());
            }
        }
    }

    private String buildSelectedIds() {
        String redstring = "";
        if (!selectedCoupons.isEmpty()) {
            StringBuilder builder = new StringBuilder();
            for (Map.Entry<String, String> entry : selectedCoupons.entrySet()) {
                builder.append(entry.getKey().toString() + ",");
            }
            // Drops the trailing comma; with nothing selected the result is the empty string.
            builder.deleteCharAt(builder.length() - 1);
            redstring = builder.toString();
        }
        return redstring;
    }
}
