/*
 * Fills one withdrawal-record row from a WithdrawRecordMo: the status text, the amount formatted
 * and placed into the yuan string, and the add time formatted. setItem or setVariable(19) stores
 * the record and requests a rebind. The framework then calls executeBindings, which clears the
 * dirty flags and writes the three text views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.account.model.WithdrawRecordMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Binds account_withdraw_record_item. Shows one WithdrawRecordMo, set as variable 19 (item).
 */
public class AccountWithdrawRecordItemBinder extends ViewDataBinding {

    private final TextView statusText;
    private final TextView moneyText;
    private final TextView timeText;
    private WithdrawRecordMo item;
    /**
     * Starts with every bit set so the binding counts as pending until the constructor's
     * invalidateAll narrows it to the single full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    public AccountWithdrawRecordItemBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root at index 0 and the three tagged text views at 1 to 3. Their binding
        // tags are cleared right after, which frees the views' tags for other use.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        statusText = (TextView) bindings[1];
        statusText.setTag(null);
        moneyText = (TextView) bindings[2];
        moneyText.setTag(null);
        timeText = (TextView) bindings[3];
        timeText.setTag(null);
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
        // Only variable 19 is accepted; any other id returns false, so the caller learns this
        // layout has no such variable.
        if (variableId == 19) {
            setItem((WithdrawRecordMo) variable);
            return true;
        }
        return false;
    }

    public void setItem(WithdrawRecordMo item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Flags are cleared before item is read, so a setItem that arrives during the bind
            // marks the binding dirty again instead of being lost.
            mDirtyFlags = 0;
        }
        WithdrawRecordMo it = item;
        // With no item, nothing is written and the views keep their current text.
        if (it == null) {
            return;
        }
        TextViewBindingAdapter.setText(statusText, it.getStatusStr());
        // The money value goes through formatMoney first, and the result fills the argument of the
        // yuan format string.
        TextViewBindingAdapter.setText(moneyText, getRoot().getResources().getString(R.string.yuan, MoneyUtils.formatMoney(it.getMoney())));
        TextViewBindingAdapter.setText(timeText, MoneyUtils.formatTime(it.getAddTime()));
    }

    public static AccountWithdrawRecordItemBinder bind(View view, DataBindingComponent bindingComponent) {
        // The inflater tags the root with its layout name and version; any other view is refused
        // with an exception.
        if (!"layout/account_withdraw_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountWithdrawRecordItemBinder(bindingComponent, view);
    }
}
