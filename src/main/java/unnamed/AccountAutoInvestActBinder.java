/*
 * Keeps the auto-invest screen in step with an AutoInvestViewModel. The constructor picks the five
 * views out of the layout and routes their clicks here. setViewModel marks the binding dirty, and
 * executeBindings then observes the view model's balance and autoEnabled fields and rewrites the
 * two texts. Clicks go to the current view model and are dropped while none is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 * Binds account_auto_invest_act. Shows the AutoInvestViewModel balance and switch state.
 */
public class AccountAutoInvestActBinder extends ViewDataBinding implements View.OnClickListener {

    private final TextView balanceText;
    private final TextView stateText;
    private final Button toggleButton;
    private final TextView detailText;
    private final TextView logText;
    private AutoInvestViewModel viewModel;
    /**
     * Any nonzero value means a rebind is pending. It starts nonzero, every change sets it back to
     * 1, and executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    public AccountAutoInvestActBinder(DataBindingComponent bindingComponent, View root) {
        // Room for two observed fields, matching the updateRegistration slots 0 and 1 in
        // executeBindings.
        super(bindingComponent, root, 2);
        // Six slots: index 0 is the root, and 1 to 5 are the balance text, state text, toggle
        // button and the two link texts, in that order.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        ((View) bindings[0]).setTag(null);
        balanceText = (TextView) bindings[1];
        balanceText.setTag(null);
        stateText = (TextView) bindings[2];
        stateText.setTag(null);
        toggleButton = (Button) bindings[3];
        toggleButton.setTag(null);
        detailText = (TextView) bindings[4];
        detailText.setTag(null);
        logText = (TextView) bindings[5];
        logText.setTag(null);
        toggleButton.setOnClickListener(this);
        detailText.setOnClickListener(this);
        logText.setOnClickListener(this);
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
            setViewModel((AutoInvestViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AutoInvestViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        AutoInvestViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Registering again on each pass makes later changes to these fields reach onFieldChange,
        // which marks everything dirty again.
        updateRegistration(0, vm.balance);
        updateRegistration(1, vm.autoEnabled);
        // A null balance clears the text instead of showing the label with "null" in it.
        TextViewBindingAdapter.setText(balanceText, vm.balance.get() == null ? null : "可用余额：" + vm.balance.get() + "元");
        // safeUnbox turns a null flag into false, so an unset state reads as not enabled.
        TextViewBindingAdapter.setText(stateText, safeUnbox(vm.autoEnabled.get()) ? "自动投标：已开启" : "自动投标：未开启");
    }

    @Override
    public void onClick(View v) {
        AutoInvestViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        if (v == toggleButton) {
            vm.toggleAutoInvest(v);
        } else if (v == detailText) {
            vm.openAutoDetail(v);
        } else if (v == logText) {
            vm.openInvestLog(v);
        }
    }

    public static AccountAutoInvestActBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry the tag of this layout; any other view is rejected before a binding
        // is built on it.
        if (!"layout/account_auto_invest_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountAutoInvestActBinder(bindingComponent, view);
    }
}
