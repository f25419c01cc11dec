/*
 * Connects account_auto_detail_act to an AutoTenderViewModel. The constructor captures two texts
 * and a button, wires the button to onClick and schedules a first bind. executeBindings watches
 * the model's autoTenderDetail field and writes the enable and authorisation states as fixed
 * Chinese labels. A change in that field, or a new model, sets the dirty flag and rebinds. The
 * button calls openAutoSetup on the current model.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.rd.cfx.module.account.model.AutoTenderDetailMo;

/**
 * Binds account_auto_detail_act. Shows the AutoTenderViewModel detail; the button opens the setup page.
 */
public class AccountAutoDetailActBinder extends ViewDataBinding implements View.OnClickListener {

    private final TextView stateText;
    private final TextView authText;
    private final Button setupButton;
    private AutoTenderViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AccountAutoDetailActBinder(DataBindingComponent bindingComponent, View root) {
        // Only one observable field is tracked, under local id 0.
        super(bindingComponent, root, 1);
        // Slot 0 is the root, and slots 1 to 3 are the state text, the authorisation text and the
        // button.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        stateText = (TextView) bindings[1];
        stateText.setTag(null);
        authText = (TextView) bindings[2];
        authText.setTag(null);
        setupButton = (Button) bindings[3];
        setupButton.setTag(null);
        setupButton.setOnClickListener(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any change collapses to the single flag 1 and rebinds both texts.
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
        // Only variable id 36 is accepted, as the AutoTenderViewModel; any other id returns false.
        if (variableId == 36) {
            setViewModel((AutoTenderViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(AutoTenderViewModel viewModel) {
        this.viewModel = viewModel;
        // Replacing the model marks everything dirty so the texts are rewritten from the new
        // model.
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
            // The flag is cleared before the model is read, so a change during this bind schedules
            // another one.
            mDirtyFlags = 0;
        }
        AutoTenderViewModel vm = viewModel;
        // With no model, the texts keep whatever was last bound.
        if (vm == null) {
            return;
        }
        // Registers the detail field so that setting a new detail object comes back through
        // onFieldChange.
        updateRegistration(0, vm.autoTenderDetail);
        AutoTenderDetailMo detail = vm.autoTenderDetail.get();
        // A null detail clears both texts; otherwise each boolean picks one of two fixed labels.
        TextViewBindingAdapter.setText(stateText, detail == null ? null : detail.isEnable() ? "自动投标：已开启" : "自动投标：未开启");
        TextViewBindingAdapter.setText(authText, detail == null ? null : detail.isAuthorizated() ? "已授权" : "未授权");
    }

    @Override
    public void onClick(View v) {
        AutoTenderViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Taps made before a model is set, or on any other view, are ignored.
        if (v == setupButton) {
            vm.openAutoSetup(v);
        }
    }

    public static AccountAutoDetailActBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails at once, with its
        // tag in the message.
        if (!"layout/account_auto_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountAutoDetailActBinder(bindingComponent, view);
    }
}
