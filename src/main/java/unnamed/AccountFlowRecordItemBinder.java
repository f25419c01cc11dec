/*
 * Fills one row of a flow tender record list from a FlowTenderMo: user name, copies, amount and
 * time. The item is a plain object that isn't observed. The row changes only when setItem is
 * called again, which marks the binding dirty for the next executeBindings.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FlowTenderMo;

/**
 * Binds account_flow_record_item. Shows one FlowTenderMo, set as variable 19 (item).
 */
public class AccountFlowRecordItemBinder extends ViewDataBinding {

    private final TextView userText;
    private final TextView copiesText;
    private final TextView moneyText;
    private final TextView timeText;
    private FlowTenderMo item;
    private long mDirtyFlags = -1L;

    public AccountFlowRecordItemBinder(DataBindingComponent bindingComponent, View root) {
        // No observed fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        // Five slots: the root and the four texts, all cleared of their tags.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        userText = (TextView) bindings[1];
        userText.setTag(null);
        copiesText = (TextView) bindings[2];
        copiesText.setTag(null);
        moneyText = (TextView) bindings[3];
        moneyText.setTag(null);
        timeText = (TextView) bindings[4];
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
        // Any other id is refused, so the caller can tell this layout has no such variable.
        if (variableId == 19) {
            setItem((FlowTenderMo) variable);
            return true;
        }
        return false;
    }

    public void setItem(FlowTenderMo item) {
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
            mDirtyFlags = 0;
        }
        FlowTenderMo it = item;
        // With a null item nothing is written, so the four texts keep whatever they showed before.
        if (it == null) {
            return;
        }
        TextViewBindingAdapter.setText(userText, it.getUserName());
        // Copies get the 份 unit appended directly; for example, 3 becomes "3份".
        TextViewBindingAdapter.setText(copiesText, it.getCopies() + "份");
        // The amount is formatted through the R.string.yuan resource with getMoney as its
        // argument, using the root view's resources.
        TextViewBindingAdapter.setText(moneyText, getRoot().getResources().getString(R.string.yuan, it.getMoney()));
        TextViewBindingAdapter.setText(timeText, it.getAddTime());
    }

    public static AccountFlowRecordItemBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or a RuntimeException is thrown.
        if (!"layout/account_flow_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountFlowRecordItemBinder(bindingComponent, view);
    }
}
