/*
 * Ties the withdrawal screen to a WithdrawPresenter through data binding. executeBindings attaches
 * the binder's own AmountWatcher to the amount input and registers the presenter's balance,
 * selected-card and amount-entered observables. It then writes the balance text, bank name and
 * button state from them. Edits reach the presenter through AmountWatcher, while taps on the card
 * text and the withdraw button go through onClick.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.account.model.RechargeMo;
import com.rd.cfx.module.account.model.ToCashMo;

/**
 * Binds account_withdraw_act. Shows the WithdrawPresenter balance and card; the amount input reports to onAmountChanged.
 */
public class AccountWithdrawActBinder extends ViewDataBinding implements View.OnClickListener {

    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // The radio group and the amount input have no binding tags, so they are placed in slots 2
        // and 4 by id.
        sViewsWithIds.put(R.id.trans_type_group, 2);
        sViewsWithIds.put(R.id.amount_input, 4);
    }

    private final TextView balanceText;
    public final RadioGroup transTypeGroup;
    private final TextView cardText;
    public final EditText amountInput;
    private final Button withdrawButton;
    private WithdrawPresenter viewModel;
    /**
     * Created once per binder and reattached on each bind. It reads viewModel at every edit, so it
     * always reports to the current presenter.
     */
    private AmountWatcher amountWatcher = new AmountWatcher();
    private long mDirtyFlags = -1L;

    public AccountWithdrawActBinder(DataBindingComponent bindingComponent, View root) {
        // The 3 equals the observables registered in slots 0 to 2.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        balanceText = (TextView) bindings[1];
        balanceText.setTag(null);
        transTypeGroup = (RadioGroup) bindings[2];
        cardText = (TextView) bindings[3];
        cardText.setTag(null);
        amountInput = (EditText) bindings[4];
        withdrawButton = (Button) bindings[5];
        withdrawButton.setTag(null);
        cardText.setOnClickListener(this);
        withdrawButton.setOnClickListener(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId == 36) {
            setViewModel((WithdrawPresenter) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(WithdrawPresenter viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A change to any of the three observables marks the whole screen for rebinding.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        WithdrawPresenter vm = viewModel;
        // Only the after-text-changed callback is supplied; with no presenter, that argument is
        // null as well.
        TextViewBindingAdapter.setTextWatcher(amountInput, null, null, vm == null ? null : amountWatcher, null);
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.balanceData);
        updateRegistration(1, vm.selectedCard);
        updateRegistration(2, vm.amountEntered);
        RechargeMo balance = vm.balanceData.get();
        ToCashMo card = vm.selectedCard.get();
        // A null balance clears the text. A usable amount of 250.00 shows the label, then 250.00,
        // then the unit.
        TextViewBindingAdapter.setText(balanceText, balance == null ? null : "可用余额：" + balance.getUseMoney() + "元");
        // A null card leaves whatever bank name was shown before.
        if (card != null) {
            TextViewBindingAdapter.setText(cardText, card.getBankName());
        }
        // The withdraw button is usable only while the presenter reports that an amount has been
        // entered.
        withdrawButton.setEnabled(vm.amountEntered.get());
    }

    @Override
    public void onClick(View v) {
        WithdrawPresenter vm = viewModel;
        // Clicks that arrive before setViewModel are ignored.
        if (vm == null) {
            return;
        }
        if (v == cardText) {
            vm.onCardPickerClick(v);
        } else if (v == withdrawButton) {
            vm.onWithdrawClick(v);
        }
    }

    /** Passes each edit of the amount to the view model's onAmountChanged. */
    private class AmountWatcher implements TextViewBindingAdapter.AfterTextChanged {
        @Override
        public void afterTextChanged(Editable s) {
            // The presenter is read at each edit rather than captured, so with no presenter the
            // edit is dropped.
            WithdrawPresenter vm = viewModel;
            if (vm != null) {
                vm.onAmountChanged(s);
            }
        }
    }

    public static AccountWithdrawActBinder bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag does not name this layout.
        if (!"layout/account_withdraw_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountWithdrawActBinder(bindingComponent, view);
    }
}
