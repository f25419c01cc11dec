/*
 * Connects a payment-account screen to a PaymentAccountVm through Android data binding. The
 * constructor maps the views, makes this binder the submit button's click listener and schedules
 * the first bind. After that, setViewModel or a change to either observed field marks the binder
 * dirty, and executeBindings reapplies every value at once. Submit taps go to the view model's
 * onSubmit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.rd.cfx.R;

/**
 * Binds account_payment_account_act. The host passes the PaymentAccountVm through setViewModel; the name and ID-card fields are read by it.
 */
public class AccountPaymentAccountActBinder extends ViewDataBinding implements View.OnClickListener {

    /**
     * Maps the layout ids of the two EditTexts to their slots in the bindings array, because
     * mapBindings finds them by id rather than by a binding tag.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_realname, 1);
        sViewsWithIds.put(R.id.et_id_card, 2);
    }

    public final EditText etRealname;
    public final EditText etIdCard;
    private final Button submitButton;
    private PaymentAccountVm viewModel;
    /**
     * Any nonzero value means a rebind is pending. There is only one bit, so every change redoes
     * the whole bind.
     */
    private long mDirtyFlags = -1L;

    public AccountPaymentAccountActBinder(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable fields tracked, matching slots 0 and 1 registered in
        // executeBindings.
        super(bindingComponent, root, 2);
        // Fills four slots: 0 is the root, 1 and 2 are the text fields found through
        // sViewsWithIds, and 3 is the tagged submit button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        etRealname = (EditText) bindings[1];
        etIdCard = (EditText) bindings[2];
        submitButton = (Button) bindings[3];
        submitButton.setTag(null);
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
            setViewModel((PaymentAccountVm) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(PaymentAccountVm viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Either registered field marks the binder dirty, and returning true lets the base class
        // schedule the rebind.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before anything is read, so a change made during binding marks
            // the binder dirty again.
            mDirtyFlags = 0;
        }
        PaymentAccountVm vm = viewModel;
        // Runs ahead of the null check, so with no view model both fields are handed null.
        ViewBindings.watch(etRealname, vm == null ? null : vm.changeListener);
        ViewBindings.watch(etIdCard, vm == null ? null : vm.changeListener);
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.realnameValid);
        updateRegistration(1, vm.editable);
        // safeUnbox reads a null value as false, which leaves the button disabled.
        submitButton.setEnabled(safeUnbox(vm.realnameValid.get()));
        etRealname.setEnabled(safeUnbox(vm.editable.get()));
        etIdCard.setEnabled(safeUnbox(vm.editable.get()));
    }

    @Override
    public void onClick(View v) {
        PaymentAccountVm vm = viewModel;
        if (vm == null) {
            return;
        }
        if (v == submitButton) {
            vm.onSubmit(v);
        }
    }

    public static AccountPaymentAccountActBinder bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root whose tag names another layout.
        if (!"layout/account_payment_account_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountPaymentAccountActBinder(bindingComponent, view);
    }
}
