/*
 * Loads a YgbMo summary and shows its three money amounts as shares of a pie chart, plus a
 * formatted total. Its buttons end the screen with one of two result codes or open the creditor
 * list. The pie view gets the arc list once in the constructor while it is still empty, and again
 * after the load fills it.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.CreditorListAct;
import com.rd.cfx.module.account.model.YgbMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.view.entity.PieArc;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class YgbViewModel {

    public ObservableField<YgbMo> babyInfo = new ObservableField<>();

    /**
     * Arcs are only ever appended, so each successful load adds three more.
     */
    private List<PieArc> pieArcs = new ArrayList<>();

    public ObservableField<String> totalMoney = new ObservableField<>();

    private Activity activity;
    private AccountYgbActBinder binding;

    public YgbViewModel(Activity activity, AccountYgbActBinder binding) {
        this.activity = activity;
        this.binding = binding;
        loadBabyInfo();
        binding.pieView.setArcs(pieArcs);
    }

    private void loadBabyInfo() {
        RetrofitClient.getService(AccountService.class)
                .empBaby()
                .enqueue(new NetworkCallback<YgbMo>() {
                    @Override
                    public void onSuccess(Call<YgbMo> call, Response<YgbMo> response) {
                        babyInfo.set(response.body());
                        // The total is the sum of the three parsed amounts, so the arcs add up to
                        // 100; e.g. 200, 100 and 100 give arcs of 50, 25 and 25.
                        double total = Double.parseDouble(babyInfo.get().getBabyUseMoney())
                                + Double.parseDouble(babyInfo.get().getBabyCollection())
                                + Double.parseDouble(babyInfo.get().getBabyYesterdayCollection());
                        // With all three at zero, each arc is 0% rather than 0/0
                        if (total == 0) {
                            total = 1;
                        }

                        // Each arc gets its share of the total as a percentage
                        pieArcs.add(new PieArc(activity.getResources().getColor(R.color.assets_blue),
                                Float.valueOf("" + Double.parseDouble(babyInfo.get().getBabyUseMoney()) / total) * 100));
                        pieArcs.add(new PieArc(activity.getResources().getColor(R.color.assets_green),
                                Float.valueOf("" + Double.parseDouble(babyInfo.get().getBabyCollection()) / total) * 100));
                        pieArcs.add(new PieArc(activity.getResources().getColor(R.color.assets_orange),
                                Float.valueOf("" + Double.parseDouble(babyInfo.get().getBabyYesterdayCollection()) / total) * 100));
                        binding.pieView.setArcs(pieArcs);
                        // The displayed total comes from babyTotalMoney, not from the sum used for
                        // the arcs.
                        totalMoney.set(MoneyUtils.format(babyInfo.get().getBabyTotalMoney()));
                    }
                });
    }

    public void onConfirmClick(View view) {
        // Confirm and cancel both put isYgb in the result and finish the activity, differing only
        // in result code, 99 versus 98.
        activity.setResult(99, new Intent().putExtra("isYgb", true));
        ActivityUtils.finishActivity(activity);
    }

    public void onCancelClick(View view) {
        activity.setResult(98, new Intent().putExtra("isYgb", true));
        ActivityUtils.finishActivity(activity);
    }

    public void onCreditorListClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("isYgb", true);
        // Opens the creditor list with isYgb set to true.
        ActivityUtils.startActivity(CreditorListAct.class, intent);
    }
}
