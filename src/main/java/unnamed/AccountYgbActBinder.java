/*
 * Binds the Ygb account screen to a YgbViewModel: the total amount, two labelled amounts taken
 * from the view model's babyInfo, and three clickable views that forward to view model handlers.
 * The totalMoney and babyInfo observables are registered on every bind, so a change to either
 * reaches onFieldChange. That marks the whole binding dirty and asks for another bind. The pie
 * view is only exposed as a field; this binder writes nothing to it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.account.model.YgbMo;

/**
 * Binds account_ygb_act. Shows the YgbViewModel amounts; the pie view is filled by the view model.
 */
public class AccountYgbActBinder extends ViewDataBinding implements View.OnClickListener {

    /**
     * Maps the pie view's id to slot 1 so that mapBindings finds it by id rather than by a binding
     * tag, which is why its tag is never cleared.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        sViewsWithIds.put(R.id.pie_view, 1);
    }

    public final com.rd.cfx.view.PieView pieView;
    private final TextView totalText;
    private final TextView useMoneyText;
    private final TextView collectionText;
    private final TextView creditorText;
    private final Button confirmButton;
    private final Button cancelButton;
    private YgbViewModel viewModel;
    private long mDirtyFlags = -1L;

    public AccountYgbActBinder(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots: slot 0 for totalMoney and slot 1 for babyInfo,
        // as registered in executeBindings.
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 8, null, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        pieView = (com.rd.cfx.view.PieView) bindings[1];
        totalText = (TextView) bindings[2];
        totalText.setTag(null);
        useMoneyText = (TextView) bindings[3];
        useMoneyText.setTag(null);
        collectionText = (TextView) bindings[4];
        collectionText.setTag(null);
        creditorText = (TextView) bindings[5];
        creditorText.setTag(null);
        confirmButton = (Button) bindings[6];
        confirmButton.setTag(null);
        cancelButton = (Button) bindings[7];
        cancelButton.setTag(null);
        // The binder itself is the listener, and onClick tells the three views apart by identity.
        creditorText.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);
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
        // Variable 36 is the view model; every other id is rejected.
        if (variableId == 36) {
            setViewModel((YgbViewModel) variable);
            return true;
        }
        return false;
    }

    public void setViewModel(YgbViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // An observed change from either slot sets the same single full-rebind bit. Returning true
        // makes the framework schedule the rebind.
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
        YgbViewModel vm = viewModel;
        if (vm == null) {
            return;
        }
        // Registration runs on every bind so the listeners follow whichever observable objects the
        // current view model holds.
        updateRegistration(0, vm.totalMoney);
        updateRegistration(1, vm.babyInfo);
        YgbMo info = vm.babyInfo.get();
        TextViewBindingAdapter.setText(totalText, vm.totalMoney.get());
        // When babyInfo holds no value, both labels are cleared to null instead of showing the
        // fixed prefix with no amount.
        TextViewBindingAdapter.setText(useMoneyText, info == null ? null : "可用金额：" + info.getBabyUseMoney());
        TextViewBindingAdapter.setText(collectionText, info == null ? null : "待收金额：" + info.getBabyCollection());
    }

    @Override
    public void onClick(View v) {
        YgbViewModel vm = viewModel;
        // Clicks that come before a view model is set are ignored.
        if (vm == null) {
            return;
        }
        if (v == creditorText) {
            vm.onCreditorListClick(v);
        } else if (v == confirmButton) {
            vm.onConfirmClick(v);
        } else if (v == cancelButton) {
            vm.onCancelClick(v);
        }
    }

    public static AccountYgbActBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/account_ygb_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountYgbActBinder(bindingComponent, view);
    }
}
