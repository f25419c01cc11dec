/*
 * Backs the recharge screen. The constructor starts loadRecharge, whose answer fills recharge,
 * bankCard, hiddenFlag and tips. Text changes in the amount field go through onAmountChanged,
 * which keeps amount and enabledFlag in step. onConfirmClick then passes the loaded session id and
 * the typed amount to the payment controller. Confirming therefore depends on a load that has
 * succeeded, because the session id is read from recharge.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.BankCardMo;
import com.rd.cfx.module.account.model.RechargeMo;
import com.rd.cfx.network.api.PayService;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.MoneyUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 充值: loads the recharge info, takes the amount and opens the recharge payment page.
 */
public class RechargeViewModel {

    /**
     * True while the typed amount parses to more than zero; only onAmountChanged sets it.
     */
    public final ObservableBoolean enabledFlag = new ObservableBoolean(false);
    /** true when a bank card is known, so its name and number are shown. */
    public final ObservableBoolean hiddenFlag = new ObservableBoolean(false);
    public final ObservableField<BankCardMo> bankCard = new ObservableField<>();
    public final ObservableField<RechargeMo> recharge = new ObservableField<>();
    public final ObservableField<String> tips = new ObservableField<>();

    private String amount;

    public RechargeViewModel() {
        loadRecharge();
    }

    public void loadRecharge() {
        // AppConfig.singleAccount chooses which PayService endpoint is called; both answer with a
        // RechargeMo.
        Call<RechargeMo> call = AppConfig.singleAccount
                ? RetrofitClient.getService(PayService.class).toRecharge()
                : RetrofitClient.getService(PayService.class).depoToRecharge();
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<RechargeMo>() {
            @Override
            public void onSuccess(Call<RechargeMo> call, Response<RechargeMo> response) {
                RechargeMo mo = response.body();
                recharge.set(mo);
                // Only the first card in the list is shown. With no list or an empty one, bankCard
                // keeps what it held before, so hiddenFlag stays true if an earlier load found a
                // card.
                if (mo.getBankCardList() != null && mo.getBankCardList().size() > 0) {
                    bankCard.set(mo.getBankCardList().get(0));
                }
                hiddenFlag.set(bankCard.get() != null);
                // When the answer carries no quotas, tips keeps its previous text.
                if (mo.hasQuotas()) {
                    tips.set(ActivityUtils.getContext().getString(R.string.recharge_quota,
                            mo.getSingleTransQuota(), mo.getCardDailyTransQuota()));
                }
            }
        });
    }

    public void onAmountChanged(Editable s) {
        // The text is trimmed so surrounding spaces never reach the request; null text gives a
        // null amount.
        amount = s == null ? null : s.toString().trim();
        enabledFlag.set(MoneyUtils.toDouble(amount) > 0);
    }

    public void onConfirmClick(View view) {
        // Checked again here rather than trusting enabledFlag, because a tap can come before the
        // recharge info has loaded.
        if (recharge.get() == null || MoneyUtils.toDouble(amount) <= 0) {
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("session_id", recharge.get().getSessionId());
        // The amount is sent as the trimmed text, not as the parsed number.
        params.put("money", amount);
        RDPayment.getInstance().getPayController().doPayment(null, 3, params, null);
    }
}
