/*
 * Connects the account_add_bank_act layout to a BindCardViewModel. The constructor captures the 14
 * views, wires the clickable ones to onClick and schedules a first bind. executeBindings pushes
 * the model's observable names and flags into texts, visibility and enabled states, and registers
 * for their changes. Any such change, or a new model, sets the dirty flag and triggers a full
 * rebind. Taps are routed to the model's matching action by comparing the view that was tapped.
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
 * Binds account_add_bank_act. The host passes the BindCardViewModel through setViewModel; the form fields are read by it.
 */
public class AccountAddBankActBinder extends ViewDataBinding implements View.OnClickListener {

    /**
     * Tells mapBindings which slot of the bindings array each id'd view goes into; the remaining
     * slots are the views whose tags the constructor clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bank_code_edit, 1);
        sViewsWithIds.put(R.id.phone_edit, 2);
        sViewsWithIds.put(R.id.old_sms_code_edit, 4);
        sViewsWithIds.put(R.id.bank_card_edit, 8);
        sViewsWithIds.put(R.id.new_phone_edit, 9);
        sViewsWithIds.put(R.id.sms_code_edit, 11);
    }

    public final EditText bankCodeEdit;
    public final EditText phoneEdit;
    private final Button checkOldButton;
    public final EditText oldSmsCodeEdit;
    private final TextView bankText;
    private final TextView provinceText;
    private final TextView cityText;
    public final EditText bankCardEdit;
    public final EditText newPhoneEdit;
    private final Button checkNewButton;
    public final EditText smsCodeEdit;
    private final TextView hintText;
    private final Button submitButton;
    private BindCardViewModel viewModel;
    /**
     * Starts at -1, all bits set, so the binding counts as pending before its first rebind; only
     * zero versus nonzero matters here.
     */
    private long mDirtyFlags = -1L;

    public AccountAddBankActBinder(DataBindingComponent bindingComponent, View root) {
        // The 8 is the number of observable fields this binding can watch, matching local ids 0 to
        // 7 in executeBindings.
        super(bindingComponent, root, 8);
        // Slot 0 is the root and slots 1 to 13 are the views captured below, so the array needs 14
        // entries.
        Object[] bindings = mapBindings(bindingComponent, root, 14, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        bankCodeEdit = (EditText) bindings[1];
        phoneEdit = (EditText) bindings[2];
        checkOldButton = (Button) bindings[3];
        // Tags the layout set for binding lookup are cleared once each view has been captured.
        checkOldButton.setTag(null);
        oldSmsCodeEdit = (EditText) bindings[4];
        bankText = (TextView) bindings[5];
        bankText.setTag(null);
        provinceText = (TextView) bindings[6];
        provinceText.setTag(null);
        cityText = (TextView) bindings[7];
        cityText.setTag(null);
        bankCardEdit = (EditText) bindings[8];
        newPhoneEdit = (EditText) bindings[9];
        checkNewButton = (Button) bindings[10];
        checkNewButton.setTag(null);
        smsCodeEdit = (EditText) bindings[11];
        hintText = (TextView) bindings[12];
        hintText.setTag(null);
        submitButton = (Button) bindings[13];
        submitButton.setTag(null);
        // All seven clickable views share this binder as their listener, and onClick tells them
        // apart.
        checkOldButton.setOnClickListener(this);
        bankText.setOnClickListener(this);
        provinceText.setOnClickListener(this);
        cityText.setOnClickListener(this);
        checkNewButton.setOnClickListener(this);
        hintText.setOnClickListener(this);
        submitButton.setOnClickListener(this);
        setRootTag(root);
        // Marks the binding dirty and schedules the first bind, so the views fill in once a model
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every change collapses to the single flag 1, so any one field change rebinds all the
            // views at once.
            mDirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it right away.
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
        // Only variable id 36 is accepted, as the BindCardViewModel; a value of another type there
        // throws ClassCastException, and any other id returns false.
        if (variableId == 36) {
            setViewModel((BindCardViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(BindCardViewModel viewModel) {
        // A null model is allowed: the next bind then passes null to every watcher and leaves the
        // other views as last bound.
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding does not track which field changed; returning true tells the base class that
        // a rebind is needed.
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flag is cleared before the model is read, so a change arriving during this bind
            // marks it dirty again and is not lost.
            mDirtyFlags = 0;
        }
        BindCardViewModel vm = viewModel;
        // Every edit field gets the same onInputWatcher from the model, or null when there is no
        // model.
        ViewBindings.watch(bankCodeEdit, vm == null ? null : vm.onInputWatcher);
        ViewBindings.watch(phoneEdit, vm == null ? null : vm.onInputWatcher);
        ViewBindings.watch(oldSmsCodeEdit, vm == null ? null : vm.onInputWatcher);
        ViewBindings.watch(bankCardEdit, vm == null ? null : vm.onInputWatcher);
        ViewBindings.watch(newPhoneEdit, vm == null ? null : vm.onInputWatcher);
        ViewBindings.watch(smsCodeEdit, vm == null ? null : vm.onInputWatcher);
        if (vm == null) {
            return;
        }
        // Each observable gets its own local id, 0 to 7, so a change to any of them comes back
        // through onFieldChange.
        updateRegistration(0, vm.bankName);
        updateRegistration(1, vm.provinceName);
        updateRegistration(2, vm.cityName);
        updateRegistration(3, vm.canSubmit);
        updateRegistration(4, vm.showHint);
        updateRegistration(5, vm.sendCodeEnabled);
        updateRegistration(6, vm.oldCodeVisible);
        updateRegistration(7, vm.phoneEditable);
        TextViewBindingAdapter.setText(bankText, vm.bankName.get());
        TextViewBindingAdapter.setText(provinceText, vm.provinceName.get());
        TextViewBindingAdapter.setText(cityText, vm.cityName.get());
        // safeUnbox turns a null Boolean into false, so an unset flag disables the button or hides
        // the view rather than throwing.
        submitButton.setEnabled(safeUnbox(vm.canSubmit.get()));
        hintText.setVisibility(safeUnbox(vm.showHint.get()) ? View.VISIBLE : View.GONE);
        checkOldButton.setEnabled(safeUnbox(vm.sendCodeEnabled.get()));
        // Both send-code buttons follow the same sendCodeEnabled flag.
        checkNewButton.setEnabled(safeUnbox(vm.sendCodeEnabled.get()));
        oldSmsCodeEdit.setVisibility(safeUnbox(vm.oldCodeVisible.get()) ? View.VISIBLE : View.GONE);
        phoneEdit.setEnabled(safeUnbox(vm.phoneEditable.get()));
    }

    @Override
    public void onClick(View v) {
        BindCardViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Views are compared by identity with the captured fields; clicks made before a model is
        // set are dropped above.
        if (v == checkOldButton) {
            vm.checkOldPhone(v);
        } else if (v == bankText) {
            vm.showBankPicker(v);
        } else if (v == provinceText) {
            vm.showProvincePicker(v);
        } else if (v == cityText) {
            vm.showCityPicker(v);
        } else if (v == checkNewButton) {
            vm.checkNewPhone(v);
        } else if (v == hintText) {
            vm.dismissHint(v);
        } else if (v == submitButton) {
            vm.submitRebind(v);
        }
    }

    public static AccountAddBankActBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other view fails at once, with its
        // tag in the message.
        if (!"layout/account_add_bank_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountAddBankActBinder(bindingComponent, view);
    }
}
