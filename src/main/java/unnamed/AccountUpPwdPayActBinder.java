/*
 * Links a bank-card form to a BankBindViewModel through data binding. Three text views show the
 * chosen bank, province and city and open pickers when tapped, while the next and submit buttons
 * are enabled from two observable flags and forward their taps. A change to any of the five
 * registered observables sets the single dirty flag, so executeBindings rewrites all views
 * together. The three inputs share the view model's inputWatcher.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.rd.cfx.R;

/**
 * Binds account_up_pwd_pay_act. The host passes the BankBindViewModel through setViewModel; the card, phone and code fields are read by it.
 */
public class AccountUpPwdPayActBinder extends ViewDataBinding implements View.OnClickListener {

    /**
     * Gives slots 4, 5 and 7 to the three inputs, which are found by id because they carry no
     * binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bank_card_input, 4);
        sViewsWithIds.put(R.id.phone_input, 5);
        sViewsWithIds.put(R.id.watched_input, 7);
    }

    private final TextView bankText;
    private final TextView provinceText;
    private final TextView cityText;
    public final EditText bankCardInput;
    public final EditText phoneInput;
    private final Button nextButton;
    public final EditText watchedInput;
    private final Button submitButton;
    private BankBindViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AccountUpPwdPayActBinder(DataBindingComponent bindingComponent, View root) {
        // The 5 matches the five observables registered in slots 0 to 4.
        super(bindingComponent, root, 5);
        // Nine slots: the root in 0, the bank, province and city texts in 1 to 3, the inputs in 4,
        // 5 and 7, the next button in 6 and submit in 8.
        Object[] bindings = mapBindings(bindingComponent, root, 9, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        bankText = (TextView) bindings[1];
        bankText.setTag(null);
        provinceText = (TextView) bindings[2];
        provinceText.setTag(null);
        cityText = (TextView) bindings[3];
        cityText.setTag(null);
        bankCardInput = (EditText) bindings[4];
        phoneInput = (EditText) bindings[5];
        nextButton = (Button) bindings[6];
        nextButton.setTag(null);
        watchedInput = (EditText) bindings[7];
        submitButton = (Button) bindings[8];
        submitButton.setTag(null);
        // One listener serves all five tappable views, and onClick tells them apart by identity.
        bankText.setOnClickListener(this);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        submitButton.setOnClickListener(this);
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
            setViewModel((BankBindViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BankBindViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Whichever of the five fields changed, the same bit is set. So a new city name alone
        // still resets all three texts and both buttons.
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
        BankBindViewModel vm = viewModel;
        // Runs ahead of the null return, so with no view model all three inputs are handed null.
        ViewBindings.watch(bankCardInput, vm == null ? null : vm.inputWatcher);
        ViewBindings.watch(phoneInput, vm == null ? null : vm.inputWatcher);
        ViewBindings.watch(watchedInput, vm == null ? null : vm.inputWatcher);
        if (vm == null) {
            return;
        }
        // Re-registering on every bind moves the listeners to the new view model's fields after
        // setViewModel replaces it.
        updateRegistration(0, vm.bankName);
        updateRegistration(1, vm.provinceName);
        updateRegistration(2, vm.cityName);
        updateRegistration(3, vm.canSubmit);
        updateRegistration(4, vm.codeEnabled);
        TextViewBindingAdapter.setText(bankText, vm.bankName.get());
        TextViewBindingAdapter.setText(provinceText, vm.provinceName.get());
        TextViewBindingAdapter.setText(cityText, vm.cityName.get());
        // A null flag is unboxed as false, which keeps the button disabled.
        submitButton.setEnabled(safeUnbox(vm.canSubmit.get()));
        nextButton.setEnabled(safeUnbox(vm.codeEnabled.get()));
    }

    @Override
    public void onClick(View v) {
        BankBindViewModel vm = viewModel;
        // Taps made before a view model is set are dropped.
        if (vm == null) {
            return;
        }
        if (v == bankText) {
            vm.showBankPicker(v);
        } else if (v == provinceText) {
            vm.showProvincePicker(v);
        } else if (v == cityText) {
            vm.showCityPicker(v);
        } else if (v == nextButton) {
            vm.onNextClick(v);
        } else if (v == submitButton) {
            vm.submitPayment(v);
        }
    }

    public static AccountUpPwdPayActBinder bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag names another layout.
        if (!"layout/account_up_pwd_pay_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountUpPwdPayActBinder(bindingComponent, view);
    }
}
