/*
 * Drives the flow investment form. The user picks a number of copies, and the amount is copies
 * times the per-copy price. Copies are kept between the minimum count and the remaining count from
 * the init data. Each change recomputes the amount, the interest text and whether the plus and
 * minus buttons are enabled. The constructor seeds the form from the passed init data, then
 * fetches fresh init data. Investing checks the count rules and the balance, and may ask for the
 * pay password. Submission goes to the payment controller, and a failed payment refetches the init
 * data.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.module.product.model.FlowInitMo;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ToastUtils;
import com.rd.cfx.utils.AckTokenUtils;
import com.rd.cfx.utils.UserUtils;
import com.rd.cfx.utils.DialogUtils;
import com.rd.cfx.view.CommonDialog.AlertDialogBuilder;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

public class FlowInvestModel {
    public final ObservableField<FlowInitMo> initData = new ObservableField<>();
    public final ObservableField<String> totalMoney = new ObservableField<>();
    public final ObservableField<String> investMoney = new ObservableField<>("0");
    public final ObservableField<String> aprText = new ObservableField<>();
    public final ObservableField<String> count = new ObservableField<>("0");
    public ObservableBoolean canDecrease = new ObservableBoolean(false);
    public ObservableBoolean canIncrease = new ObservableBoolean(false);
    /**
     * True from construction until the first init reload succeeds, and set true again on each
     * submission.
     */
    private boolean loading = true;

    private String payPwd;
    private FlowDetailMo detail;
    private Dialog investDialog;

    private String flowUuid;
    /**
     * The Base64 form of the pay password typed into the dialog. It is set only inside the
     * dialog's confirm handler.
     */
    private String payPassword;
    private DialogPwdBinder dialogBinding;
    private FlowInvestmentBinding viewBinding;

    /**
     * initData is set before count and the button states because showCount, canDecrease and
     * canIncrease all read it. Example: count "3" with eachMoney 100 gives total "300".
     */
    public FlowInvestModel(String uuid, FlowDetailMo detailMo, FlowInitMo initMo, FlowInvestmentBinding binding){
        flowUuid = uuid;
        detail = detailMo;
        viewBinding = binding;
        initData.set(initMo);
        count.set(initData.get().showCount());
        binding.countInput.setText(count.get());
        totalMoney.set(String.valueOf(Integer.valueOf(count.get())*detailMo.getEachMoney()));
        canDecrease.set(canDecrease());
        canIncrease.set(canIncrease());
        loadInitData(uuid);
    }

    public boolean isLoading(){
        return loading;
    }

    /**
     * Empty input counts as 0. Input above the remaining count is replaced in the field. Example:
     * remaining 10 and typed 15 gives "10", with the cursor moved to the end.
     */
    public void onAmountChanged(Editable s){
        String countText = s.toString().isEmpty() ? "0" : s.toString();

        if (!s.toString().isEmpty()
                && Integer.valueOf(countText) > initData.get().getRemainCount()){
            countText = String.valueOf(initData.get().getRemainCount());
            viewBinding.countInput.setText(countText);
            viewBinding.countInput.setSelection(countText.length());
        }
        // The amount is copies times eachMoney. The interest text is computed from that amount
        // with the product's apr, term, repay style and day flag.
        investMoney.set(String.valueOf(Integer.valueOf(countText)*detail.getEachMoney()));
        aprText.set(""+ InterestCalculator.calculate(String.valueOf(detail.getApr()),
                String.valueOf(detail.getTimeLimit()), investMoney.get(), detail.getRepayStyle(), detail.isDay()));

        count.set(countText);
        // Here the total simply mirrors investMoney; the constructor instead computes it from
        // count.
        totalMoney.set(String.valueOf(investMoney.get()));
        canDecrease.set(canDecrease());
        canIncrease.set(canIncrease());
    }

    /**
     * The checks run in order: count rules, then balance, then the optional password. Any failing
     * check shows a message and returns before submission.
     */
    public void onInvestClick(final View view){
        double money = Double.valueOf(investMoney.get());
        Context context = view.getContext();
        double copies = Double.valueOf(count.get());

        if (initData.get().getMinCount() < initData.get().getRemainCount()){ //非抢光标
            if (copies < initData.get().getMinCount()){
                ToastUtils.showToast(view.getContext(), String.format(context.getString(R.string.investment_less_mincount), String.valueOf(initData.get().getMinCount())));
                return;
            }
            // A maxCount of 0 skips the upper bound. Example: min 5, remaining 20, max 0 accepts
            // any count from 5 up.
            if (copies > initData.get().getMaxCount() && initData.get().getMaxCount() != 0){
                ToastUtils.showToast(view.getContext(), String.format(context.getString(R.string.investment_less_maxcount), String.valueOf(initData.get().getMaxCount())));
                return;
            }
        } else if (copies < initData.get().getRemainCount()){ //抢光标
            ToastUtils.showToast(view.getContext(), context.getString(R.string.investment_buyallcount));
            return;
        }

        // Example: 4 copies at 100 is 400; with a usable balance of 350 the dialog shows and
        // nothing is submitted.
        if (copies*detail.getEachMoney() > initData.get().getUseMoney()){
            new AlertDialogBuilder(context).setMessage(context.getString(R.string.investment_no_recharge)).setNegativeButton("知道了", null)
                    .create().show();
            return;
        }
        if (UserUtils.isPayPasswordEnabled()){
            // The password dialog is built once and reused. Its confirm handler checks the
            // pay-password setting again at click time.
            if (investDialog == null){
                final DialogPwdBinder dialogPwdBinder = DataBindingUtil
                        .inflate((LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                                R.layout.dialog_pwd, null, false);
                dialogPwdBinder.tipView.setVisibility(View.GONE);
                if (!UserUtils.isForgetPasswordEnabled()) {
                    dialogPwdBinder.forgotView.setVisibility(View.GONE);
                }
                investDialog = DialogUtils.createCustomDialog(view.getContext(), dialogPwdBinder.getRoot(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserUtils.isPayPasswordEnabled()) {
                            payPassword = dialogPwdBinder.passwordInput.getText().toString();
                            if (payPassword.equals("")) {
                                ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.investment_paypwd));
                                return;
                            }
                            payPassword = Base64.encodeToString(payPassword.getBytes(), Base64.DEFAULT);
                        }
                        // Submission happens before the dialog is dismissed, and only after a
                        // non-empty password has been encoded.
                        submitInvest(view);
                        investDialog.dismiss();
                    }
                });
            }
            investDialog.show();
        } else {
            submitInvest(view);
        }
    }

    /**
     * The request uses the session id from the latest initData and the copy count from `count`, so
     * both must be current when this runs.
     */
    private void submitInvest(View view){
        HashMap params = new HashMap<>();
        params.put("uuid", flowUuid);
        params.put("id", CacheManager.getInstance().get(OauthTokenMo.class).getUserId());
        params.put("paypwd", payPassword);
        params.put("pwd", payPwd);
        params.put("session_id", initData.get().getSessionId());
        params.put("tCopies", count.get());
        params.put("ackToken", AckTokenUtils.getAckToken(view.getContext()));
        params.put("ackAppkey", "YOUR_ACK_APP_KEY");
        loading = true;
        RDPayment.getInstance().getPayController().doPayment(null,
                18, params, new PayCallBack() {
                    @Override
                    public void callBack(boolean result) {
                        // A failed payment refetches the init data, which refreshes the session id
                        // and the counts.
                        if (!result) {
                            loadInitData(flowUuid);
                        }
                    }
                });
    }

    /**
     * Replaces initData and recomputes both button states from it. loading is cleared only on
     * success.
     */
    public void loadInitData(String uuid){
        RetrofitClient.getService(ProductService.class)
                .flowInvestInitialize(uuid)
                .enqueue(new NetworkCallback<FlowInitMo>() {
                    @Override
                    public void onSuccess(Call<FlowInitMo> call, Response<FlowInitMo> response) {
                        initData.set(response.body());
                        canDecrease.set(canDecrease());
                        canIncrease.set(canIncrease());
                        loading = false;
                    }
                });
    }

    /**
     * No bound check is done here. canDecrease and canIncrease are recomputed afterwards so the
     * bound buttons reflect the new count.
     */
    public void increaseCount(View view){
        count.set(String.valueOf(Integer.valueOf(count.get())+1));
        viewBinding.countInput.setText(count.get());
        canDecrease.set(canDecrease());
        canIncrease.set(canIncrease());
    }

    public void decreaseCount(View view){
        count.set(String.valueOf(Integer.valueOf(count.get())-1));
        viewBinding.countInput.setText(count.get());
        canDecrease.set(canDecrease());
        canIncrease.set(canIncrease());
    }

    private boolean canDecrease(){
        // Example: count 5 with minCount 5 gives false.
        return Integer.valueOf(count.get()) > initData.get().getMinCount();
    }

    private boolean canIncrease(){
        // Example: count 10 with remainCount 10 gives false.
        return Integer.valueOf(count.get()) < initData.get().getRemainCount();
    }

    /**
     * The count can change if either direction is still possible.
     */
    public boolean canChangeCount(){
        return canDecrease.get() || canIncrease.get();
    }
}
