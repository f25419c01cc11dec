/*
 * Fills one auto-log row from an AutoLogMo: name, amount and add time. setItem or setVariable(19)
 * stores the item and requests a rebind. executeBindings then clears the dirty flags and writes
 * the three text views.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AutoLogMo;

/**
 * Binds auto_log_item. Shows one AutoLogMo, set as variable 19 (item).
 */
public class AutoLogItemBinder extends ViewDataBinding {

    private final TextView nameText;
    private final TextView moneyText;
    private final TextView timeText;
    private AutoLogMo item;
    /**
     * Starting with every bit set keeps the binding pending until the first bind.
     */
    private long mDirtyFlags = -1L;

    public AutoLogItemBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The root sits at index 0 and the three tagged text views at 1 to 3; each binding tag is
        // cleared once its view is taken.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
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
        if (variableId == 19) {
            setItem((AutoLogMo) variable);
            return true;
        }
        return false;
    }

    public void setItem(AutoLogMo item) {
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
            // Flags are cleared before item is read, so a setItem during the bind leaves the
            // binding pending again.
            mDirtyFlags = 0;
        }
        AutoLogMo it = item;
        // A null item writes nothing to the views.
        if (it == null) {
            return;
        }
        TextViewBindingAdapter.setText(nameText, it.getName());
        // The amount goes into the yuan string as the item gives it, without the formatMoney step
        // the withdrawal row uses. The time is likewise shown without formatting.
        TextViewBindingAdapter.setText(moneyText, getRoot().getResources().getString(R.string.yuan, it.getMoney()));
        TextViewBindingAdapter.setText(timeText, it.getAddTime());
    }

    public static AutoLogItemBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/auto_log_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AutoLogItemBinder(bindingComponent, view);
    }
}
