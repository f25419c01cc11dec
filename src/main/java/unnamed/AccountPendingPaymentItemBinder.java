/*
 * Fills one pending-payment list row from a PendingPaymentMo. setItem stores the model and
 * schedules a rebind, and executeBindings then writes the name plus four labelled values into the
 * row's text views. No observable fields are registered, so the row changes only when setItem or
 * setVariable is called again.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.module.account.model.PendingPaymentMo;

/**
 * Binds account_pending_payment_item. Shows one PendingPaymentMo, set as variable 19 (item).
 */
public class AccountPendingPaymentItemBinder extends ViewDataBinding {

    private final TextView nameText;
    private final TextView periodText;
    private final TextView capitalText;
    private final TextView interestText;
    private final TextView timeText;
    private PendingPaymentMo item;
    private long mDirtyFlags = -1L;

    public AccountPendingPaymentItemBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root in 0 and the five text views in 1 to 5, all found by their binding
        // tags, which are cleared right after.
        Object[] bindings = mapBindings(bindingComponent, root, 6, null, null);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        periodText = (TextView) bindings[2];
        periodText.setTag(null);
        capitalText = (TextView) bindings[3];
        capitalText.setTag(null);
        interestText = (TextView) bindings[4];
        interestText.setTag(null);
        timeText = (TextView) bindings[5];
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
        // Only id 19 is accepted. Any other id returns false so the caller can tell the variable
        // was not taken.
        if (variableId == 19) {
            setItem((PendingPaymentMo) variable);
            return true;
        }
        return false;
    }

    public void setItem(PendingPaymentMo item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered, so no field change ever calls for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        PendingPaymentMo it = item;
        // With a null item the texts keep their previous values, which matters when a row view is
        // reused.
        if (it == null) {
            return;
        }
        TextViewBindingAdapter.setText(nameText, it.getName());
        // Each value gets a fixed label prefix, and capital and interest also get a currency
        // suffix. For example, a capital of 100 shows the label, then 100, then the unit. A null
        // returned by a getter is printed as null by the concatenation.
        TextViewBindingAdapter.setText(periodText, "期数：" + it.getPeriod());
        TextViewBindingAdapter.setText(capitalText, "本金：" + it.getCapital() + "元");
        TextViewBindingAdapter.setText(interestText, "利息：" + it.getInterest() + "元");
        TextViewBindingAdapter.setText(timeText, "还款时间：" + it.getRepayTime());
    }

    public static AccountPendingPaymentItemBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/account_pending_payment_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountPendingPaymentItemBinder(bindingComponent, view);
    }
}
