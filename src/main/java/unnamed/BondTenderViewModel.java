/*
 * Drives a bond tender form: the typed amount is clamped to the holder's waiting amount and turned
 * into interest previews, a six-character SMS code enables submit, and onSubmitClick runs its
 * checks before paying. bondTender holds the server's tender setup. onAmountChanged,
 * initRepayState and updateInterest read it, and loadBondTender replaces it after a failed
 * payment. submitTender sends the amount, code, pay password and session id through the payment
 * controller. money starts at "0" and changes only in onAmountChanged or initRepayState, so
 * submission uses whatever those last stored.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.text.Editable;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.SendSmsCodeMo;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.module.product.model.BondMo;
import com.rd.cfx.module.product.model.BondTenderMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.DialogUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.ToastUtils;
import com.rd.cfx.utils.UrlUtils;
import com.rd.cfx.utils.UserUtils;
import com.rd.cfx.view.CommonDialog.AlertDialogBuilder;

import java.util.HashMap;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class BondTenderViewModel {
    public final ObservableField<BondTenderMo> bondTender = new ObservableField<>();
    public final ObservableField<Boolean> canSubmit = new ObservableField<>(false);
    public final ObservableField<String> receiveMoney = new ObservableField<>();
    public final ObservableField<String> interest = new ObservableField<>();
    public final ObservableField<String> totalInterest = new ObservableField<>();
    /**
     * Starts at "0" so onSubmitClick can parse it even if no amount was typed.
     */
    public final ObservableField<String> money = new ObservableField<String>("0");
    public final ObservableField<Boolean> amountEditable = new ObservableField<>(true);
    public BondMo bond;
    private String bondId;
    private String uuid;
    private String borrowId;
    private BondTenderBinding binding;
    private Dialog payDialog;
    /**
     * Set only inside the pay dialog's listener, as Base64 of the typed text. On the direct-submit
     * path it keeps whatever it held before, null at first, and goes into the map as is.
     */
    private String payPassword;

    public BondTenderViewModel(String bondId, String uuid, String borrowId, BondMo bond, BondTenderMo bondTender, BondTenderBinding binding) {
        this.bondId = bondId;
        this.uuid = uuid;
        this.borrowId = borrowId;
        this.bond = bond;
        this.binding = binding;
        // Amount entry is locked when the waiting amount does not exceed the minimum. For example,
        // accountWait 100 and minBondMoney 100 lock it, while 150 leaves it editable. It is also
        // locked for repay type 1. Both checks use the constructor arguments, before the field is
        // set.
        if (Double.valueOf(bondTender.getAccountWait()) <= bond.getMinBondMoney()) {
            amountEditable.set(false);
        }
        if (Integer.valueOf(bond.getBorrowRepayType()) == 1) {
            amountEditable.set(false);
        }
        this.bondTender.set(bondTender);
    }

    public void onCodeChanged(Editable s) {
        // Submit is enabled for exactly six characters; the length test alone already rejects
        // empty input, and the content is not checked.
        if (s.toString().equals("") || s.toString().length() != 6) {
            canSubmit.set(false);
        } else {
            canSubmit.set(true);
        }
    }


    public void onSendCodeClick(View view) {
        sendSmsCode();
    }

    private void sendSmsCode() {
        Call<SendSmsCodeMo> call = RetrofitClient.getService(AccountService.class).sendSmsCode();
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<SendSmsCodeMo>() {
            @Override
            public void onSuccess(Call<SendSmsCodeMo> call, Response<SendSmsCodeMo> response) {
                // On success the countdown view restarts and the sent-code toast text comes from
                // the current activity.
                binding.codeTimer.restart();//重新开始计时器
                ToastUtils.showToast(ActivityUtils.getCurrentActivity().getString(R.string.register_code_send));
            }
        });
    }

    public void onAmountChanged(Editable s) {
        // An empty field or a lone "." counts as "0", so the Double.valueOf calls below do not
        // throw.
        String amount = s.toString() == null || s.toString().equals("") || s.toString().equals(".") ? "0" : s.toString();
        String money;
        // A leading zero before a digit, e.g. "05", is rewritten in the field through
        // MoneyUtils.parseAmount with the cursor at the end. This branch stores nothing, so money
        // and the interest fields keep their previous values.
        if (Pattern.compile("^0[0-9]").matcher(amount).find()) {
            money = MoneyUtils.parseAmount(amount) + "";
            binding.amountInput.setText(money);
            binding.amountInput.setSelection(money.length());
        } else {
            // Amounts above accountWait are clamped. The field shows only the integer part, but
            // money stores the full value. For example, accountWait 1500.5 with 2000 typed gives
            // "1500" in the field and "1500.5" in money.
            if (Double.valueOf(amount) > bondTender.get().getAccountWait()) {
                money = new Double(bondTender.get().getAccountWait()).intValue() + "";
                binding.amountInput.setText(money);
                binding.amountInput.setSelection(money.length());
                this.money.set(bondTender.get().getAccountWait() + "");
            } else {
                this.money.set(amount);
            }
            // Runs for both the clamped and the accepted amount, so the previews always follow
            // money.
            updateInterest(this.money.get());
        }
    }

    private void submitTender() {
        // The keys are the request fields for the tender. After a failed payment the setup is
        // fetched again with bondId, so bondTender holds current figures; success is left to the
        // controller.
        HashMap map = new HashMap<>();
        map.put("uuid", uuid);
        map.put("sms_code", binding.codeInput.getText().toString());
        map.put("id", bondId);
        map.put("money", money.get());
        map.put("paypwd", payPassword);
        map.put("session_id", bondTender.get().getSessionId());
        RDPayment.getInstance().getPayController().doPayment(null, 6, map, new PayCallBack() {
            @Override
            public void callBack(boolean successful) {
                if (!successful) {
                    loadBondTender(bondId);
                }
            }
        });
    }

    public void onSubmitClick(final View view) {
        Context context = view.getContext();
        double amount;
        amount = Double.valueOf(this.money.get());
        // Only the first matching case acts, in this order: the bank authorisation flag, the two
        // minimum-amount rules, the bond's remaining amount, the usable balance, then payment with
        // or without the pay-password dialog.
        if ("0".equals(bondTender.get().getCbhbAuthFlag())){
            DialogUtils.showConfirmDialog(view.getContext(), "您尚未进行渤海银行业务授权", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The only parameter is uuid; it is sorted and turned into a query string,
                    // which the web view receives along with the encoded authorisation page URL.
                    HashMap<String, Object> params = new HashMap<String, Object>();
                    params.put("uuid", uuid);
                    Intent intent = new Intent();
                    intent.putExtra("title", "授权");
                    intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("account/grantAuthCbhb.html")));
                    intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
                    intent.setClass(view.getContext(), RDWebViewAct.class);
                    view.getContext().startActivity(intent);
                }
            });
        }else
        if (bondTender.get().getAccountWait() < bondTender.get().getMinBondMoney() && amount != bondTender.get().getAccountWait()) {
            ToastUtils.showToast(view.getContext(), String
                    .format(context.getString(R.string.investment_less_minamount1), bondTender.get().getAccountWait()));
        } else if (amount < bondTender.get().getMinBondMoney() && bondTender.get().getMinBondMoney() < bondTender.get().getAccountWait()) {
            ToastUtils
                    .showToast(view.getContext(), String.format(context.getString(R.string.investment_less_minamount), bondTender.get().getMinBondMoney()));
        } else if (amount > Double.valueOf(bond.getRemainAmount())) {
            ToastUtils
                    .showToast(view.getContext(), String.format(context.getString(R.string.investment_pass_maxamount), bond.getRemainAmount()));
        } else if (amount > this.bondTender.get().getUseMoney()) {
            new AlertDialogBuilder(context).setMessage(context.getString(R.string.investment_no_recharge)).setNegativeButton("知道了", null).create().show();
        } else if (UserUtils.isPayPasswordEnabled()) {
            // The password dialog is inflated once and reused. An empty password shows a toast and
            // leaves the dialog open. Otherwise the text is Base64-encoded before submitTender
            // runs and the dialog closes.
            if (payDialog == null) {
                final DialogPwdBinder pwdBinding =
                        DataBindingUtil.inflate(
                                (LayoutInflater) view.getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE),
                                R.layout.dialog_pwd, null, false);
                pwdBinding.tipView.setVisibility(View.GONE);
                if (!UserUtils.isPayPasswordEnabled()) {
                    pwdBinding.passwordLayout.setVisibility(View.GONE);
                }
                payDialog = DialogUtils.createCustomDialog(view.getContext(), pwdBinding.getRoot(), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserUtils.isPayPasswordEnabled()) {
                            payPassword = pwdBinding.passwordInput.getText().toString();
                            if (payPassword.equals("")) {
                                ToastUtils.showToast(view.getContext(), view.getContext().getString(R.string.investment_paypwd));
                                return;
                            }
                            payPassword = Base64.encodeToString(payPassword.getBytes(), Base64.DEFAULT);
                        }
                        submitTender();
                        payDialog.dismiss();
                    }
                });
            }
            payDialog.show();
        } else {
            submitTender();
        }
    }

    /**
     * Replaces bondTender with a fresh setup for the given id; only success is handled here, so
     * the bound views update only when the call succeeds.
     */
    public void loadBondTender(String uuid) {
        Call<BondTenderMo> call = RetrofitClient.getService(ProductService.class).bondInitialize(uuid);
        call.enqueue(new NetworkCallback<BondTenderMo>() {
            @Override
            public void onSuccess(Call<BondTenderMo> call, Response<BondTenderMo> response) {
                bondTender.set(response.body());
            }
        });
    }

    /**
     * For repay type "1" the field is disabled and filled with the whole waiting amount, which is
     * also stored in money and priced. The method then returns false, otherwise true.
     */
    public boolean initRepayState() {
        boolean flag = true;
        if (bond.getBorrowRepayType().equals("1")) {
            flag = false;
            String money = String.valueOf(bondTender.get().getAccountWait());
            binding.amountInput.setEnabled(false);
            binding.amountInput.setText(money);
            this.money.set(money);
            updateInterest(money);
        }
        return flag;
    }

    private void updateInterest(String value) {
        double allin = bondTender.get().getAllInterest();
        // Total interest is the share of allInterest in proportion to value/amount, and interest
        // is value times bondApr percent. For example, value 1000, allInterest 50, amount 10000
        // and bondApr 2 give 5.0, 20.0 and a receiveMoney of 980.0. The results are unformatted
        // double strings. An amount of 0 yields Infinity or NaN, not an exception.
        double tinterest = (Double.valueOf(value) * allin) / bondTender.get().getAmount();
        totalInterest.set(tinterest + "");
        double interestd = (Double.valueOf(value) * bondTender.get().getBondApr()) / 100;
        interest.set(interestd + "");
        receiveMoney.set(Double.valueOf(value) - interestd + "");
    }
}
