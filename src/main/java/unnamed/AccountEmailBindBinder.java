/*
 * Connects the email binding form to an EmailBindViewModel. The email and code inputs get the view
 * model's text watchers, the countdown and bind buttons send their clicks to it, and its
 * canSendCode and canSubmit flags decide which of the two buttons is enabled. Each rebind attaches
 * the watchers again and registers both flags again, so later changes come back through
 * onFieldChange.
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
 * Binds account_email_bind. The host passes the EmailBindViewModel through setViewModel.
 */
public class AccountEmailBindBinder extends ViewDataBinding implements View.OnClickListener {

    /**
     * The inputs and the countdown button are located by these ids, so the constructor doesn't
     * clear their tags as it does for bindButton.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.email_input, 1);
        sViewsWithIds.put(R.id.code_input, 2);
        sViewsWithIds.put(R.id.countdown, 3);
    }

    public final EditText emailInput;
    public final EditText codeInput;
    /**
     * Public; this binding only sets its enabled state and routes its clicks.
     */
    public final com.rd.cfx.view.TimeButton countdown;
    private final Button bindButton;
    private EmailBindViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AccountEmailBindBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 2);
        // Five slots: the root, the two inputs, the countdown and the bind button.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        emailInput = (EditText) bindings[1];
        codeInput = (EditText) bindings[2];
        countdown = (com.rd.cfx.view.TimeButton) bindings[3];
        bindButton = (Button) bindings[4];
        bindButton.setTag(null);
        countdown.setOnClickListener(this);
        bindButton.setOnClickListener(this);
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
            setViewModel((EmailBindViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(EmailBindViewModel viewModel) {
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
        EmailBindViewModel vm = viewModel;
        // Runs before the null check, so even with no view model both inputs are passed null
        // watchers.
        ViewBindings.watch(emailInput, vm == null ? null : vm.emailWatcher);
        ViewBindings.watch(codeInput, vm == null ? null : vm.codeWatcher);
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.canSubmit);
        updateRegistration(1, vm.canSendCode);
        // safeUnbox maps a null flag to false, keeping each button disabled until the view model
        // sets its flag.
        bindButton.setEnabled(safeUnbox(vm.canSubmit.get()));
        countdown.setEnabled(safeUnbox(vm.canSendCode.get()));
    }

    @Override
    public void onClick(View v) {
        EmailBindViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // The countdown acts as the send-code button.
        if (v == countdown) {
            vm.onClickSendCode(v);
        } else if (v == bindButton) {
            vm.onClickBindEmail(v);
        }
    }

    public static AccountEmailBindBinder bind(View view, DataBindingComponent bindingComponent) {
        // Anything not tagged as this layout's root is refused with a RuntimeException.
        if (!"layout/account_email_bind_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountEmailBindBinder(bindingComponent, view);
    }
}
