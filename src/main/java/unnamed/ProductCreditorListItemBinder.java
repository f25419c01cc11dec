/*
 * Caches the four text views of a bond transfer row and refills them from the item the list passes
 * under id 14. setVariable stores the item, sets the single dirty bit and schedules a rebind.
 * executeBindings later clears the bits under the lock and formats each field through a string
 * resource, using the root view's context. A null item blanks every view, so a recycled row shows
 * no stale text.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.CreditorMo;

/**
 * Binds product_creditor_list_item, one bond transfer row: name, rate, amount and days left. The
 * list binds the bond as variable 14 (info).
 */
public class ProductCreditorListItemBinder extends ViewDataBinding {
    /**
     * Maps each view id to an index in the array that mapBindings returns; the array is sized 5 so
     * that indexes 1 to 4 fit.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.apr, 2);
        sViewsWithIds.put(R.id.amount, 3);
        sViewsWithIds.put(R.id.remain_days, 4);
    }

    private final TextView nameText;
    private final TextView aprText;
    private final TextView amountText;
    private final TextView remainDaysText;
    private long mDirtyFlags = -1L;
    private CreditorMo mItem;

    public ProductCreditorListItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 5, null, sViewsWithIds);
        nameText = (TextView) bindings[1];
        aprText = (TextView) bindings[2];
        amountText = (TextView) bindings[3];
        remainDaysText = (TextView) bindings[4];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
            case 14:
                // The cast throws ClassCastException if anything other than a CreditorMo arrives
                // under id 14; any other id returns false and is ignored.
                mItem = (CreditorMo) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Marking dirty and calling requestRebind defers the view updates to
                // executeBindings instead of writing them here.
                requestRebind();
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are reset while holding the lock, so a setVariable that races this pass sets
            // the bit again and gets its own rebind.
            mDirtyFlags = 0;
        }
        CreditorMo item = mItem;
        Context context = getRoot().getContext();
        nameText.setText(item == null ? null : item.getName());
        // Rate, amount and days go through Context.getString with a format resource, so units and
        // number layout come from the resources, not from this code.
        aprText.setText(item == null ? null : context.getString(R.string.bind_apr, item.getApr()));
        amountText.setText(item == null ? null : context.getString(R.string.bind_yuan, item.getAmount()));
        remainDaysText.setText(item == null ? null : context.getString(R.string.bind_days, item.getRemainDays()));
    }

    public static ProductCreditorListItemBinder bind(View view, DataBindingComponent component) {
        if (!"layout/product_creditor_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductCreditorListItemBinder(component, view);
    }
}
