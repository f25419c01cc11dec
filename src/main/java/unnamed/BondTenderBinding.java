/*
 * Binds the bond purchase screen to a BondTenderViewModel. Bit 0x1 is set when the view model is
 * set or on invalidateAll, and bit 0x2 when any of five observed fields changes. Work tied to a
 * model, installing the two text watchers and running initRepayState, happens only on bit 0x1.
 * Every bind then re-registers the five fields and rewrites the tender texts, the interest and
 * receive amounts, and the enabled state of the amount input and the submit button.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.BondTenderMo;
import com.rd.cfx.view.TimeButton;

/**
 * Binds product_bondtender_act, the bond purchase form: the tender data, the amount and SMS code
 * inputs (their edits go to the view model), the countdown button that sends the code and the
 * submit button, enabled once the code is complete.
 */
public class BondTenderBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 9 for views found by id rather than by binding tag.
        sViewsWithIds.put(R.id.code_timer, 1);
        sViewsWithIds.put(R.id.amount_input, 2);
        sViewsWithIds.put(R.id.code_input, 3);
        sViewsWithIds.put(R.id.bond_apr, 4);
        sViewsWithIds.put(R.id.account_wait, 5);
        sViewsWithIds.put(R.id.use_money, 6);
        sViewsWithIds.put(R.id.total_interest, 7);
        sViewsWithIds.put(R.id.receive_money, 8);
        sViewsWithIds.put(R.id.submit_button, 9);
    }

    public final TimeButton codeTimer;
    public final EditText amountInput;
    public final EditText codeInput;
    private final TextView bondAprText;
    private final TextView accountWaitText;
    private final TextView useMoneyText;
    private final TextView totalInterestText;
    private final TextView receiveMoneyText;
    private final Button submitButton;
    private long mDirtyFlags = -1L;
    /**
     * The listener looks up the view model on every click, so clicks before one is set do nothing.
     */
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BondTenderViewModel viewModel = mViewModel;
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.code_timer) viewModel.onSendCodeClick(v);
            else if (id == R.id.submit_button) viewModel.onSubmitClick(v);
        }
    };
    private BondTenderViewModel mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(BondTenderViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    public BondTenderBinding(DataBindingComponent component, View root) {
        // Five observable slots, registered in executeBindings as 0 bondTender, 1 canSubmit, 2
        // totalInterest, 3 receiveMoney and 4 amountEditable.
        super(component, root, 5);
        Object[] bindings = mapBindings(component, root, 10, null, sViewsWithIds);
        codeTimer = (TimeButton) bindings[1];
        amountInput = (EditText) bindings[2];
        codeInput = (EditText) bindings[3];
        bondAprText = (TextView) bindings[4];
        accountWaitText = (TextView) bindings[5];
        useMoneyText = (TextView) bindings[6];
        totalInterestText = (TextView) bindings[7];
        receiveMoneyText = (TextView) bindings[8];
        submitButton = (Button) bindings[9];
        root.findViewById(R.id.code_timer).setOnClickListener(clicks);
        root.findViewById(R.id.submit_button).setOnClickListener(clicks);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits are set, so a full invalidate also re-installs the watchers and runs
            // initRepayState again.
            mDirtyFlags = 0x3L;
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
        switch (variableId) {
            case 36:
                setViewModel((BondTenderViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Any of the five fields adds only bit 0x2: texts and enabled states update, the
            // watchers stay as they are, and initRepayState does not run again.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under one lock means a change during the bind leaves fresh bits
            // for the next bind.
            mDirtyFlags = 0;
        }
        final BondTenderViewModel viewModel = mViewModel;
        BondTenderMo tender = null;
        if (viewModel != null) {
            if ((dirtyFlags & 0x1L) != 0) {
                // Each watcher captures the view model current at this bind. setTextWatcher
                // replaces the watcher it set before, so a new model does not leave the old one
                // listening.
                TextViewBindingAdapter.setTextWatcher(amountInput, null, null, new TextViewBindingAdapter.AfterTextChanged() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        viewModel.onAmountChanged(s);
                    }
                }, null);
                TextViewBindingAdapter.setTextWatcher(codeInput, null, null, new TextViewBindingAdapter.AfterTextChanged() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        viewModel.onCodeChanged(s);
                    }
                }, null);
                // a bond repaid in one sum (repay type "1") is bought whole: the model fills and locks the amount
                viewModel.initRepayState();
            }
            tender = viewModel.bondTender.get();
        }
        // Registering null when there is no model drops the listeners on the old model's fields.
        updateRegistration(0, viewModel == null ? null : viewModel.bondTender);
        updateRegistration(1, viewModel == null ? null : viewModel.canSubmit);
        updateRegistration(2, viewModel == null ? null : viewModel.totalInterest);
        updateRegistration(3, viewModel == null ? null : viewModel.receiveMoney);
        updateRegistration(4, viewModel == null ? null : viewModel.amountEditable);
        Context context = getRoot().getContext();
        bondAprText.setText(tender == null ? null : context.getString(R.string.bind_apr, tender.getBondApr()));
        accountWaitText.setText(tender == null ? null : context.getString(R.string.bind_yuan, tender.getAccountWait()));
        useMoneyText.setText(tender == null ? null : context.getString(R.string.bind_yuan, tender.getUseMoney()));
        // The interest and receive texts come straight from the model's observable strings, or are
        // cleared when there is no model.
        totalInterestText.setText(viewModel == null ? null : viewModel.totalInterest.get());
        receiveMoneyText.setText(viewModel == null ? null : viewModel.receiveMoney.get());
        // The amount input stays enabled unless amountEditable holds exactly FALSE, so null or no
        // model counts as editable.
        amountInput.setEnabled(viewModel == null || !Boolean.FALSE.equals(viewModel.amountEditable.get()));
        // Submit works the other way round: it is enabled only when canSubmit holds exactly TRUE,
        // so null or no model keeps it disabled.
        submitButton.setEnabled(viewModel != null && Boolean.TRUE.equals(viewModel.canSubmit.get()));
    }

    public static BondTenderBinding bind(View view, DataBindingComponent component) {
        if (!"layout/product_bondtender_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BondTenderBinding(component, view);
    }
}
