/*
 * Drives the bond transfer form from a TransferBondViewModel. The constructor maps nine views,
 * hooks the two step buttons, the agreement link and the submit button to onClick, and exposes the
 * three inputs publicly so other code can read and fill them. executeBindings observes four view
 * model fields and pushes the remaining amount, the enabled state of the step buttons and the fee
 * line. Clicks go to the view model and are ignored while it is unset.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.account.model.ToAddBondMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Binds account_do_transfer_act. The host passes the TransferBondViewModel through setViewModel; the inputs are driven by it.
 */
public class AccountDoTransferActBinder extends ViewDataBinding implements View.OnClickListener {

    /**
     * Maps view ids to binding slots for the views found by id rather than by a binding tag: the
     * name, money and APR inputs.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name_input, 1);
        sViewsWithIds.put(R.id.money_input, 3);
        sViewsWithIds.put(R.id.apr_input, 5);
    }

    /**
     * Public, and never written by this binding; other code reads and fills it.
     */
    public final EditText nameInput;
    private final TextView remainText;
    public final EditText moneyInput;
    private final Button decreaseButton;
    public final EditText aprInput;
    private final Button increaseButton;
    private final TextView agreementText;
    private final Button submitButton;
    private final TextView feeText;
    private TransferBondViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AccountDoTransferActBinder(DataBindingComponent bindingComponent, View root) {
        // Four observed fields, the updateRegistration slots 0 to 3 below.
        super(bindingComponent, root, 4);
        // Ten slots: the root at 0 and nine views. Slots 1, 3 and 5 come from sViewsWithIds, which
        // is why those inputs get no setTag(null).
        Object[] bindings = mapBindings(bindingComponent, root, 10, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        nameInput = (EditText) bindings[1];
        remainText = (TextView) bindings[2];
        remainText.setTag(null);
        moneyInput = (EditText) bindings[3];
        decreaseButton = (Button) bindings[4];
        decreaseButton.setTag(null);
        aprInput = (EditText) bindings[5];
        increaseButton = (Button) bindings[6];
        increaseButton.setTag(null);
        agreementText = (TextView) bindings[7];
        agreementText.setTag(null);
        submitButton = (Button) bindings[8];
        submitButton.setTag(null);
        feeText = (TextView) bindings[9];
        feeText.setTag(null);
        decreaseButton.setOnClickListener(this);
        increaseButton.setOnClickListener(this);
        agreementText.setOnClickListener(this);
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
            setViewModel((TransferBondViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(TransferBondViewModel viewModel) {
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
        TransferBondViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        updateRegistration(0, vm.remainMoney);
        updateRegistration(1, vm.canDecrease);
        updateRegistration(2, vm.canIncrease);
        updateRegistration(3, vm.bondInfo);
        // remainMoney is shown as given, with no formatting.
        TextViewBindingAdapter.setText(remainText, vm.remainMoney.get());
        // The step buttons follow canDecrease and canIncrease on every rebind, so whether a step
        // is allowed is decided by the view model.
        decreaseButton.setEnabled(vm.canDecrease.get());
        increaseButton.setEnabled(vm.canIncrease.get());
        // Until bondInfo is set the fee line is cleared. Once it is set, both amounts go through
        // MoneyUtils.format and the fee type sits in the parentheses between them.
        ToAddBondMo info = vm.bondInfo.get();
        // the fee and the price the buyer pays, from BondCalculator
        TextViewBindingAdapter.setText(feeText, info == null ? null : "手续费：" + MoneyUtils.format(info.fee()) + "元（"
                + info.feeType() + "）  成交金额：" + MoneyUtils.format(info.creditDealAmt()) + "元");
    }

    @Override
    public void onClick(View v) {
        TransferBondViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Each listened view maps to one handler; any other view falls through and does nothing.
        if (v == decreaseButton) {
            vm.onClickDecrease(v);
        } else if (v == increaseButton) {
            vm.onClickIncrease(v);
        } else if (v == agreementText) {
            vm.onClickAgreement(v);
        } else if (v == submitButton) {
            vm.onClickSubmit(v);
        }
    }

    public static AccountDoTransferActBinder bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a root not tagged for this layout.
        if (!"layout/account_do_transfer_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountDoTransferActBinder(bindingComponent, view);
    }
}
