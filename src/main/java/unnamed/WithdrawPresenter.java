/*
 * Runs the withdraw screen: it loads the balance and bank cards, keeps the typed amount within the
 * allowed balance, and submits a ToCashMo through the payment controller, optionally behind a
 * pay-password dialog. cashRequest is the single shared request object; card selection, the
 * transfer-type radio group, the amount and the password all write into it, and selectedCard
 * simply points at it. The constructor starts the first load, so balanceData stays empty until
 * that call succeeds, and every payment callback reloads it.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RadioGroup;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.BankCardMo;
import com.rd.cfx.module.account.model.RechargeMo;
import com.rd.cfx.module.account.model.ToCashMo;
import com.rd.cfx.network.api.PayService;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.DialogUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.ToastUtils;
import com.rd.cfx.utils.UserUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Response;

public class WithdrawPresenter {

    public final ObservableBoolean amountEntered = new ObservableBoolean(false);
    public final ObservableField<RechargeMo> balanceData = new ObservableField<>();
    /**
     * Always set to cashRequest itself, so views bound to it see the card fields written by
     * selectCard.
     */
    public final ObservableField<ToCashMo> selectedCard = new ObservableField<>();
    private AccountWithdrawActBinder binding;
    private DialogPwdBinder dialogBinding;
    private ArrayList<BankCardMo> bankCards = new ArrayList<>();
    private OptionPicker<BankCardMo> cardPicker;

    public ToCashMo cashRequest = new ToCashMo();
    /**
     * The last non-zero amount seen by onAmountChanged; onWithdrawClick parses this value rather
     * than the live text.
     */
    private String inputAmount;
    private Dialog passwordDialog;

    public WithdrawPresenter(AccountWithdrawActBinder binding) {
        this.binding = binding;
        LayoutInflater inflater = (LayoutInflater) binding.getRoot().getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The password dialog layout is inflated once here and reused every time the dialog is
        // shown.
        dialogBinding = DataBindingUtil.inflate(inflater, R.layout.dialog_pwd, null, false);
        dialogBinding.tipView.setVisibility(View.GONE);
        cardPicker = new OptionPicker<>(dialogBinding.getRoot().getContext());
        cardPicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int option1, int option2, int option3) {
                selectCard(bankCards.get(option1));
            }
        });
        binding.transTypeGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, int checkId) {
                // Ids other than the two radio buttons leave the transfer type unchanged.
                switch (checkId){
                    case R.id.rb_invest:
                        cashRequest.setTransType(1);
                        break;
                    case R.id.rb_financing:
                        cashRequest.setTransType(2);
                        break;
                }
                // Re-setting the text re-checks the amount against the new limit
                binding.amountInput.setText(binding.amountInput.getText());
                // Moves the cursor back to the end after the text is re-set.
                binding.amountInput.setSelection(binding.amountInput.getText().length());
            }
        });
        loadCashInfo();
    }

    public void onAmountChanged(Editable s) {
        // Empty text, a lone ".", or any value equal to zero counts as no amount; e.g. "0.00"
        // parses to 0 and clears amountEntered.
        if (s == null || TextUtils.isEmpty(s.toString()) || Double.valueOf(s.toString().equals(".") ? "0" : s.toString()) == 0) {
            if (amountEntered.get())
                amountEntered.set(false);
        } else {
            inputAmount = s.toString();
            // A leading zero followed by a digit, e.g. "05", is rewritten through
            // MoneyUtils.normalize. Setting the text re-enters this method with the normalized
            // value, where the limit checks then run.
            Pattern p = Pattern.compile("^0[0-9]");
            Matcher m = p.matcher(inputAmount);
            if (m.find()) {
                String changeMony = "" + MoneyUtils.normalize(inputAmount);
                binding.amountInput.setText(changeMony);
                binding.amountInput.setSelection(changeMony.length());
            } else {
                if (!amountEntered.get())
                    amountEntered.set(true);
                // The cap depends on the account mode: single-account caps at useMoney; otherwise
                // transfer type 1 caps at investorMoney and any other type at financierMoney. An
                // amount over the cap is replaced by it, e.g. typing 500 against 320.50 leaves
                // "320.50" in the field.
                if(AppConfig.singleAccount){
                    if(MoneyUtils.toDouble(inputAmount)>MoneyUtils.toDouble(balanceData.get().getUseMoney())){
                        binding.amountInput.setText(balanceData.get().getUseMoney());
                        binding.amountInput.setSelection(balanceData.get().getUseMoney().length());
                    }
                }else{
                    if (cashRequest.getTransType() == 1) {
                        if (MoneyUtils.toDouble(inputAmount) > MoneyUtils.toDouble(balanceData.get().getInvestorMoney())) {
                            binding.amountInput.setText(balanceData.get().getInvestorMoney());
                            binding.amountInput.setSelection(balanceData.get().getInvestorMoney().length());
                        }
                    } else {
                        if (MoneyUtils.toDouble(inputAmount) > MoneyUtils.toDouble(balanceData.get().getFinancierMoney())) {
                            binding.amountInput.setText(balanceData.get().getFinancierMoney());
                            binding.amountInput.setSelection(balanceData.get().getFinancierMoney().length());
                        }
                    }
                }
            }
        }
    }

    public void onCardPickerClick(View view) {
        // Opens only once a card is selected, which loadCashInfo does whenever the card list is
        // non-empty.
        if (selectedCard.get() != null)
            cardPicker.show();
    }

    /**
     * Rejects non-positive amounts and then amounts above useMoney, each with a toast. This second
     * check compares against useMoney in both account modes.
     */
    public void onWithdrawClick(View view) {
        if (Double.valueOf(inputAmount) <= 0) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.withdraw_input_hint1));
        } else if (Double.valueOf(inputAmount) > Double.valueOf(balanceData.get().getUseMoney())) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.withdraw_money_hint));
        } else {
            cashRequest.setMoney(inputAmount);
            if (UserUtils.isPayPwdRequired()) {
                // The dialog and its click listener are created on first use and kept afterwards.
                if (passwordDialog == null)
                    passwordDialog = DialogUtils.createDialog(view.getContext(), dialogBinding.getRoot(), new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            String payPwd = dialogBinding.passwordInput.getText().toString();
                            if (payPwd.equals(""))
                                ToastUtils.showToast(view.getContext().getString(R.string.investment_paypwd));
                            else {
                                // The password is Base64-encoded with default flags before it is
                                // stored on the request; doWithdraw then runs before the dialog
                                // closes.
                                String encodePwd = new String(android.util.Base64.encode(payPwd.getBytes(), android.util.Base64.DEFAULT));
                                cashRequest.setPaypwd(encodePwd);
                                doWithdraw();
                                passwordDialog.dismiss();
                            }
                        }
                    });
                // Clears any earlier password each time the dialog reopens.
                dialogBinding.passwordInput.setText("");
                passwordDialog.show();
            } else {
                doWithdraw();
            }
        }

    }

    /**
     * Picks the endpoint by account mode and ties a cancellable loading dialog to the call. On
     * success it stores the session id, selects the first card only if none is selected yet, and
     * replaces the list the picker indexes into. On failure it finishes the current activity
     * before the default failure handling runs.
     */
    public void loadCashInfo() {
        Call<RechargeMo> call;
        if(AppConfig.singleAccount){
            call = RetrofitClient.getService(PayService.class).toCash();
        }else{
            call = RetrofitClient.getService(PayService.class).toCashCbhb();
        }
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<RechargeMo>() {
                    @Override
                    public void onSuccess(Call<RechargeMo> call, Response<RechargeMo> response) {
                        RechargeMo mo = response.body();
                        cashRequest.setSessionId(mo.getSessionId());
                        // Keeps an earlier card choice across reloads; an empty list leaves
                        // selectedCard null.
                        if (selectedCard.get() == null && mo.getBankCardList().size() > 0) {
                            selectCard(mo.getBankCardList().get(0));
                        }
                        balanceData.set(mo);
                        bankCards = mo.getBankCardList();
                        cardPicker.setPicker(bankCards);
                        cardPicker.setCyclic(false);
                    }

                    @Override
                    public void onFailure(Call<RechargeMo> call, Throwable t) {
                        ActivityUtils.finishActivity(ActivityUtils.getCurrentActivity());
                        super.onFailure(call, t);
                    }
                });
    }

    private void doWithdraw() {
        try {
            // ParamsBuilder flattens cashRequest into the map; if it throws ParamsException, the
            // trace is printed and nothing is sent.
            HashMap<String,Object> params = ParamsBuilder.from(cashRequest).toMap();
            RDPayment.getInstance().getPayController().doPayment(null, 4, params, new PayCallBack() {
                @Override
                public void callBack(boolean callBack) {
                    // The balance is reloaded whatever the boolean result is.
                    loadCashInfo();
                }
            });
        } catch (ParamsException e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the card number, bank name and logo into cashRequest and republishes it. notifyChange
     * is needed because set does not notify when it receives the same instance it already holds.
     */
    public void selectCard(BankCardMo bankCard) {
        cashRequest.setBank_no(bankCard.getCardNumber());
        cashRequest.setBankName(bankCard.getBankName());
        cashRequest.setLogoPicUrl(bankCard.getLogoPicUrl());
        selectedCard.set(cashRequest);
        selectedCard.notifyChange();
    }
}
