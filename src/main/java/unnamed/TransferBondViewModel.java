/*
 * Backs a bond-transfer form. It loads the transfer limits into bondInfo, keeps the amount field
 * within the remaining transferable money and steps the rate field by 0.1 between the bond's
 * minimum and maximum. It submits a DoAddBondMo after a confirmation dialog. bondInfo is the
 * shared state: most handlers return early or do nothing until loadBondInfo has succeeded, and a
 * failed submission loads it again.
 */
package unnamed;

import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.DoAddBondMo;
import com.rd.cfx.module.account.model.ToAddBondMo;
import com.rd.cfx.module.account.model.TransferMo;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ArithmeticUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.ToastUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

import retrofit2.Call;
import retrofit2.Response;

public class TransferBondViewModel
{
    AccountDoTransferActBinder binding;
    TransferMo transferMo;

    /**
     * Null until loadBondInfo succeeds; each successful load replaces it with a new object, and
     * the amount and rate are then reset.
     */
    public ObservableField<ToAddBondMo> bondInfo = new ObservableField<>();
    public ObservableField<String> remainMoney = new ObservableField<>();
    public ObservableBoolean canDecrease = new ObservableBoolean(false);
    /**
     * The rate starts at the minimum after loading, so only increasing is enabled at first.
     */
    public ObservableBoolean canIncrease = new ObservableBoolean(true);

    public TransferBondViewModel(AccountDoTransferActBinder binding, TransferMo transferMo)
    {
        this.binding = binding;
        this.transferMo = transferMo;
        // The request is enqueued before the watcher is attached, but its callback runs later, so
        // the setText in onSuccess reaches the watcher and copies the amount into bondInfo.
        loadBondInfo();
        binding.moneyInput.addTextChangedListener(new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Example: remaining 500 and typed 800 resets the field to 500; that setText triggers
            // the watcher again, which sees 500 and leaves it.
            double inputMoney = MoneyUtils.toDouble(s.toString());
            double remainMoney = MoneyUtils.toDouble(transferMo.getRemainMoney());
            // the amount can never exceed what is left to transfer
            if (inputMoney > remainMoney) {
                inputMoney = remainMoney;
                binding.moneyInput.setText(MoneyUtils.toMoneyString(inputMoney));
                Editable etext = binding.moneyInput.getText();
                // The cursor moves to the end so typing continues after the clamped value.
                Selection.setSelection(etext, etext.length());
            }
            // bondInfo is set only when loadBondInfo succeeds; until then there is nothing to update.
            if (bondInfo.get() == null) {
                return;
            }
            // The amount is stored in bondInfo because onClickSubmit reads it from there, not from
            // the field.
            bondInfo.get().setMoney(inputMoney);
            bondInfo.notifyChange();
        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    });
    }

    /**
     * Steps the rate by 0.1 percentage points. aprInput holds percent while the min and max bounds
     * are fractions, hence the * 100. An empty field or one at or below the minimum restarts from
     * the minimum.
     */
    public void onClickIncrease(View view){
        if (bondInfo.get() == null) {
            return;
        }
        String  aprText = binding.aprInput.getText().toString();
        if (aprText.isEmpty() || Double.valueOf(aprText) <= minApr()){
            aprText = String.valueOf(minApr());
            canDecrease.set(false);
            canIncrease.set(true);
        }

        double apr = MoneyUtils.toDouble(aprText);

        // Example with min 0.08 and max 0.12: an empty field becomes 8.0 and steps to 8.1; at 12.0
        // the rate stays and increasing is disabled.
        if (apr >= bondInfo.get().getMaxBondApr() * 100){
            canIncrease.set(false);
            canDecrease.set(true);
            updateApr(apr);
        }else{
            canIncrease.set(true);
            canDecrease.set(true);
            // The 0.1 step is added through ArithmeticUtils rather than with +.
            apr = ArithmeticUtils.add(apr, 0.1);
            updateApr(apr);
        }
    }

    /**
     * Counterpart of onClickIncrease. It stops at the minimum and never goes below it; for example,
     * with min 0.08 the floor is 8.0.
     */
    public void onClickDecrease(View view){
        if (bondInfo.get() == null) {
            return;
        }
        String  aprText = binding.aprInput.getText().toString();

        if (aprText.isEmpty() || Double.valueOf(aprText) <= minApr()){
            aprText = String.valueOf(minApr());
            canDecrease.set(false);
            canIncrease.set(true);
        }
        double apr = MoneyUtils.toDouble(aprText);
        // Exact equality works here because updateApr writes the minimum as text such as "8.0",
        // which parses back to 8.0.
        if (apr == minApr()){
            canDecrease.set(false);
            canIncrease.set(true);
            updateApr(apr);
        }else{
            canDecrease.set(true);
            canIncrease.set(true);
            // Math.max keeps the result at or above the minimum, e.g. 8.05 minus 0.1 gives 7.95,
            // which is raised to 8.0.
            apr = Math.max(ArithmeticUtils.subtract(apr, 0.1), minApr());
            updateApr(apr);
        }
    }

    /**
     * The minimum rate in percent, as the field shows it (0.07 gives 7.0, not 7.000000000000001).
     */
    private double minApr() {
        return new BigDecimal(Double.toString(bondInfo.get().getMinBondApr())).movePointRight(2).doubleValue();
    }

    private void updateApr(double apr){
        // The field shows one decimal place, e.g. 8 becomes "8.0", while bondInfo receives the
        // unrounded double.
        String aprStr = new DecimalFormat("0.0").format(apr);
        binding.aprInput.setText(aprStr);
        bondInfo.get().setBondApr(apr);
        // The flags change only at the two bounds; between them they keep the values the caller
        // set.
        if (apr == minApr()){
            canDecrease.set(false);
            canIncrease.set(true);
        } else if (apr == bondInfo.get().getMaxBondApr() * 100) {
            canDecrease.set(true);
            canIncrease.set(false);
        }
        bondInfo.notifyChange();
    }

    private void loadBondInfo(){
        Call<ToAddBondMo> call = RetrofitClient.getService(ProductService.class)
                .toAddBond();

        LoadingDialog.showCancellable(call);

        call.enqueue(new NetworkCallback<ToAddBondMo>() {
            @Override
            public void onSuccess(Call<ToAddBondMo> call, Response<ToAddBondMo> response) {
                ToAddBondMo data = response.body();
                bondInfo.set(data);
                binding.nameInput.setText(transferMo.getBorrowName());
                remainMoney.set(transferMo.getRemainMoney());
                // When the whole bond must be sold, or the minimum sale covers the entire
                // remainder (e.g. a minimum of 1000 and 800 remaining), the amount is locked to
                // the full remainder. Otherwise the field is cleared for input.
                if (data.isTransferAllBond() ||
                        data.getMinSoldAllAmount() >= MoneyUtils.toDouble(transferMo.getRemainMoney())) {
                    binding.moneyInput.setEnabled(false);
                    binding.moneyInput.setText(MoneyUtils.toMoneyString(transferMo.getRemainMoney()));
                } else {
                    binding.moneyInput.setEnabled(true);
                    binding.moneyInput.setText("");
                }
                // Each load restarts the rate at the minimum, which also writes it into the new
                // bondInfo.
                updateApr(minApr());
                canDecrease.set(false);
                canIncrease.set(true);
            }
        });
    }

    public void onClickSubmit(View view) {
        // Without bond info or a sessionId nothing is submitted and no message is shown.
        if (bondInfo.get() == null || bondInfo.get().getSessionId() == null){
            return;
        }
        String bondName = binding.nameInput.getText().toString();
        if (bondName.isEmpty()) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.transfer_name_hint));
            return;
        }
        // When enabled() is false and the minimum sale amount is within the remainder, the
        // rejection message includes that minimum amount.
        if (!bondInfo.get().enabled() &&
                bondInfo.get().getMinSoldAllAmount() <= MoneyUtils.toDouble(transferMo.getRemainMoney())) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(
                    R.string.transfer_money_err, bondInfo.get().getMinSoldAllAmount()));
            return;
        }
        // The watcher already clamps typed values; this check applies to the stored amount.
        if (bondInfo.get().getMoney() > MoneyUtils.toDouble(transferMo.getRemainMoney())) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.transfer_money_err1));
            return;
        }
        final DoAddBondMo request = new DoAddBondMo();
        request.setKfid(transferMo.getKfid());
        request.setBorrow_tender_id(transferMo.getBorrowTenderId());
        request.setBorrow_id(transferMo.getBorrowId());
        request.setType(transferMo.getType());
        // Amount and rate are sent as strings by concatenation, e.g. 500.0 becomes "500.0"; the
        // rate is in percent, as shown in the field.
        request.setBond_money(bondInfo.get().getMoney() + "");
        request.setBond_name(bondName);
        request.setBond_apr(bondInfo.get().getBondApr() + "");
        request.setSessionId(bondInfo.get().getSessionId());

        // The request is built before the dialog, so it carries the values from the moment of the
        // click; submitBond runs only from the dialog's listener.
        AuthRedirect.show(R.string.transfer_sumit, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                submitBond(request);
            }
        });
    }

    private void submitBond(DoAddBondMo request) {
        Call<DoAddBondMo> call = RetrofitClient.getService(ProductService.class)
                .doAddBond(request);
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<DoAddBondMo>() {
            @Override
            public void onSuccess(Call<DoAddBondMo> call, Response<DoAddBondMo> response) {
                // Returns result code 6 with an empty intent to the caller, then shows the success
                // message.
                ActivityUtils.finishWithResult(ActivityUtils.getCurrentActivity(), 6, new Intent());
                ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.transfer_money_success));
            }

            @Override
            public void onFailure(Call<DoAddBondMo> call, Throwable t) {
                // Reloads bondInfo, which replaces the sessionId and resets the amount and rate,
                // before the usual failure handling runs.
                loadBondInfo();
                super.onFailure(call, t);
            }
        });
    }

    public void onClickAgreement(View view){
        // Nothing opens before the bond info loads or when it carried no protocol URL.
        if (bondInfo.get() != null && bondInfo.get().getProtrcolUrl() != null) {
            Intent intent = new Intent();
            String title = binding.getRoot().getContext().getString(R.string.transfer_tips_two);
            intent.putExtra("title", title);
            intent.putExtra("url", bondInfo.get().getProtrcolUrl());
            ActivityUtils.startActivity(RDWebViewAct.class, intent);
        }

    }

}
