/*
 * Holds the investment form's state as observable fields for the layout and keeps the derived
 * values consistent. Every change to the amount, red envelopes, experience funds or rate-up ends
 * in update, which recomputes payNeed, estimated and canSubmit. Coupon choices are made in other
 * activities and come back through handleActivityResult, which the hosting activity must forward.
 * onInvestClick checks the amount in a fixed order, asks for the pay password when that is
 * enabled, and hands all selections to the payment controller. A failed payment reloads the
 * investment data.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.text.Editable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.ExperienceMo;
import com.rd.cfx.module.account.model.SendSmsCodeMo;
import com.rd.cfx.module.product.activity.ChoiceCouponAct;
import com.rd.cfx.module.product.activity.ChoiceUpAct;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.module.product.model.InvestmentMo;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.AckTokenUtils;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.DialogUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.ToastUtils;
import com.rd.cfx.utils.UserUtils;
import com.rd.cfx.view.CommonDialog.AlertDialogBuilder;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 散标投资：金额、红包、体验金、加息券，计算实付金额和预期收益，校验后提交到支付页面（类型 5）。
 * 处理方法按 InvestmentActBinding 的接线执行：onRedEnvelopeClick 接在红包行，onUpRateClick 接在加息券行，
 * onExperienceClick 接在体验金行，onInvestClick 接在投资按钮。
 */
public class InvestmentPresenter {
    /**
     * These request codes start the two coupon pickers and identify their results in
     * handleActivityResult.
     */
    private static final int REQUEST_RED_ENVELOPE = 100;
    private static final int REQUEST_UP_RATE = 101;

    public final ObservableField<InvestmentMo> investment = new ObservableField<>();
    /** 金额在起投、剩余可投和余额之内 */
    public final ObservableField<Boolean> canSubmit = new ObservableField<>(false);
    /** 实付金额 = 投资金额 - 红包 */
    public final ObservableField<String> payNeed = new ObservableField<>("0");
    /**
     * Expected interest as a two-decimal string from InterestCalculator. It is computed on the
     * amount plus the experience funds, at the product rate plus the rate-up.
     */
    public final ObservableField<String> estimated = new ObservableField<>("0");
    /** 已选体验金金额 */
    public final ObservableField<String> experienceAmount = new ObservableField<>("0");
    /** 已选加息券的加息利率 */
    public final ObservableField<String> upRatePercent = new ObservableField<>("0");
    /** 已选红包总额 */
    public final ObservableField<String> redEnvelope = new ObservableField<>("0");
    /**
     * The investment amount as formatted from the input. Every derived value starts from it.
     */
    public final ObservableField<String> amount = new ObservableField<>("0");

    private final String uuid;
    private final FinancingMo product;
    private final InvestmentActBinding binding;
    /**
     * Ids of the chosen red envelopes, as returned by the picker and sent back to it on the next
     * open. An empty string means none is chosen.
     */
    private String redIds = "";
    private String upRateId = "";
    /**
     * Comma-separated ids of the experience funds in use. An empty string means none, and
     * onExperienceClick uses that as its toggle state.
     */
    private String experienceIds = "";
    private String smsCode = "";
    /**
     * The pay password in Base64 form. It stays null until the password dialog has been confirmed.
     */
    private String payPassword;
    /**
     * Created on the first click that needs it and shown again on later clicks.
     */
    private Dialog payDialog;

    public InvestmentPresenter(String uuid, FinancingMo product, InvestmentMo investment, InvestmentActBinding binding) {
        this.uuid = uuid;
        this.product = product;
        this.binding = binding;
        this.investment.set(investment);
        // Computes the derived fields once from the initial data, so they are consistent before
        // any input arrives.
        update();
    }

    public void loadInvestData(String uuid) {
        RetrofitClient.getService(ProductService.class).investInitialize(uuid)
                .enqueue(new NetworkCallback<InvestmentMo>() {
                    @Override
                    public void onSuccess(Call<InvestmentMo> call, Response<InvestmentMo> response) {
                        // Replaces the data and recalculates, so the remaining amount and balance
                        // used by the checks are current again.
                        investment.set(response.body());
                        update();
                    }
                });
    }

    /** 投资金额 */
    public void onPayAmountChanged(Editable s) {
        // Stores the MoneyUtils-formatted form of the typed text and recalculates on every
        // keystroke.
        amount.set(MoneyUtils.format(MoneyUtils.toDouble(s.toString())));
        update();
    }

    /** 验证码 */
    public void onSmsCodeChanged(Editable s) {
        smsCode = s.toString();
    }

    public void onTimeButtonClick(View view) {
        Call<SendSmsCodeMo> call = RetrofitClient.getService(AccountService.class).sendSmsCode();
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<SendSmsCodeMo>() {
            @Override
            public void onSuccess(Call<SendSmsCodeMo> call, Response<SendSmsCodeMo> response) {
                // The countdown button restarts only after the code has been sent.
                binding.btnTime.restart();
                ToastUtils.showToast(R.string.register_code_send);
            }
        });
    }

    /** 红包行：选择红包 */
    public void onRedEnvelopeClick(View view) {
        Intent intent = new Intent();
        // Requires the investment data to be loaded. The picker's answer comes back with
        // REQUEST_RED_ENVELOPE.
        intent.putExtra("redList", investment.get().getAvailableRedEnvelopes());
        intent.putExtra("rate", investment.get().getRedEnvelopeRate());
        intent.putExtra("investAmount", amount.get());
        intent.putExtra("redstring", redIds);
        ActivityUtils.startActivity(ChoiceCouponAct.class, intent, REQUEST_RED_ENVELOPE);
    }

    /** 加息券行：选择加息券 */
    public void onUpRateClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("upList", investment.get().getAvailableUpRates());
        intent.putExtra("upID", upRateId);
        ActivityUtils.startActivity(ChoiceUpAct.class, intent, REQUEST_UP_RATE);
    }

    /** 体验金行：使用或取消全部可用体验金 */
    public void onExperienceClick(View view) {
        // Works as a toggle. When no experience fund is in use, every available one is checked,
        // summed and listed. Otherwise all are unchecked and the ids and total go back to empty
        // and 0. For example, funds of 100 and 50 give experienceAmount 150.
        boolean use = experienceIds.isEmpty();
        double total = 0;
        StringBuilder ids = new StringBuilder();
        for (ExperienceMo experience : investment.get().getAvailableExperiences()) {
            experience.setIsCheck(use);
            if (use) {
                total += MoneyUtils.toDouble(experience.getAmount());
                // A comma is added only between ids, never before the first.
                ids.append(ids.length() == 0 ? "" : ",").append(experience.getId());
            }
        }
        experienceIds = ids.toString();
        experienceAmount.set(MoneyUtils.format(total));
        update();
    }

    /** 选择红包、加息券的返回；其他请求返回 false */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Any other request code returns false, so the caller can handle it.
        if (requestCode != REQUEST_RED_ENVELOPE && requestCode != REQUEST_UP_RATE) {
            return false;
        }
        // A cancelled picker still returns true, but the previous choice is kept.
        if (resultCode == Activity.RESULT_OK && data != null) {
            if (requestCode == REQUEST_RED_ENVELOPE) {
                redIds = data.getStringExtra("redstring");
                redEnvelope.set(MoneyUtils.format(data.getDoubleExtra("redSelectamount", 0)));
            } else {
                upRateId = data.getStringExtra("upID");
                // The rate is parsed to a double, so upRatePercent holds a plain number such as
                // "1.5".
                upRatePercent.set(String.valueOf(MoneyUtils.toDouble(data.getStringExtra("upRate"))));
            }
            update();
        }
        return true;
    }

    /** 投资按钮：依次校验起投、剩余可投、余额，再输入交易密码后提交 */
    public void onInvestClick(final View view) {
        Context context = view.getContext();
        InvestmentMo mo = investment.get();
        double money = MoneyUtils.toDouble(amount.get());
        double min = product.getMinAmount();
        // The checks run in order and the first failure stops. When less than the minimum remains,
        // only the exact remaining amount is accepted. For example, with a minimum of 100 and 50
        // remaining, only 50 passes.
        if (mo.getRemainAmount() < min && money != mo.getRemainAmount()) {
            ToastUtils.showToast(context, String.format(context.getString(R.string.investment_less_minamount1), mo.getRemainAmount()));
        } else if (money < min && min <= mo.getRemainAmount()) {
            ToastUtils.showToast(context, String.format(context.getString(R.string.investment_less_minamount), min));
        } else if (money > mo.getRemainAmount()) {
            ToastUtils.showToast(context, String.format(context.getString(R.string.investment_pass_maxamount), MoneyUtils.format(mo.getRemainAmount())));
        } else if (MoneyUtils.toDouble(payNeed.get()) > mo.getUseMoney()) {
            new AlertDialogBuilder(context).setMessage(context.getString(R.string.investment_no_recharge)).setNegativeButton("知道了", null).create().show();
        } else if (UserUtils.isPayPasswordEnabled()) {
            if (payDialog == null) {
                final DialogPwdBinder pwdBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pwd, null, false);
                pwdBinding.tipView.setVisibility(View.GONE);
                if (!UserUtils.isForgetPasswordEnabled()) {
                    pwdBinding.forgotView.setVisibility(View.GONE);
                }
                payDialog = DialogUtils.createCustomDialog(context, pwdBinding.getRoot(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        payPassword = pwdBinding.passwordInput.getText().toString();
                        // Empty input shows a prompt and keeps the dialog open.
                        if (payPassword.equals("")) {
                            ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.investment_paypwd));
                            return;
                        }
                        // The password is stored Base64-encoded, and submitInvest sends it from
                        // payPassword.
                        payPassword = Base64.encodeToString(payPassword.getBytes(), Base64.DEFAULT);
                        submitInvest(view.getContext());
                        payDialog.dismiss();
                    }
                });
            }
            payDialog.show();
        } else {
            submitInvest(context);
        }
    }

    private void submitInvest(Context context) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("uuid", uuid);
        // The user id comes from the cached token, so a token must be cached before investing.
        params.put("id", CacheManager.getInstance().get(OauthTokenMo.class).getUserId());
        params.put("money", amount.get());
        // This is null when the pay password step was skipped.
        params.put("paypwd", payPassword);
        params.put("pwd", binding.etDirectionalPwd.getText().toString());
        params.put("red_ids", redIds);
        params.put("experience_ids", experienceIds);
        params.put("up_rate_id", upRateId);
        params.put("session_id", investment.get().getSessionId());
        params.put("sms_code", smsCode);
        params.put("ackToken", AckTokenUtils.getAckToken(context));
        // On failure the investment data is reloaded, so the remaining amount and balance are
        // current for the next attempt. Success changes no state here.
        RDPayment.getInstance().getPayController().doPayment(null, 5, params, new PayCallBack() {
            @Override
            public void callBack(boolean result) {
                if (!result) {
                    loadInvestData(uuid);
                }
            }
        });
    }

    private void update() {
        double money = MoneyUtils.toDouble(amount.get());
        // Red envelopes larger than the amount give a payNeed of 0 rather than a negative value.
        // For example, 100 with 120 in envelopes gives 0.
        double need = Math.max(0, money - MoneyUtils.toDouble(redEnvelope.get()));
        payNeed.set(MoneyUtils.format(need));
        // The rate-up adds to the product rate in percentage points. For example, 10 plus 1.5
        // gives 11.5.
        double apr = MoneyUtils.toDouble(product.getApr()) + MoneyUtils.toDouble(upRatePercent.get());
        // Experience funds earn interest but are not paid, so they are added to money here and not
        // to need.
        estimated.set(InterestCalculator.calculate(String.valueOf(apr), product.getTimeLimit(),
                String.valueOf(money + MoneyUtils.toDouble(experienceAmount.get())), product.getRepayType(), product.isDay()));
        InvestmentMo mo = investment.get();
        // canSubmit stays false until investment data is present. After that, the amount must lie
        // between the minimum and the remaining amount, and payNeed must fit in the usable
        // balance.
        canSubmit.set(mo != null && money >= product.getMinAmount() && money <= mo.getRemainAmount()
                && need <= mo.getUseMoney());
    }
}
