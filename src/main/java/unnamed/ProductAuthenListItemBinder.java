/*
 * Binds one verification entry for the data binding library. mapBindings finds the name and status
 * text views by id. setVariable accepts the item only under id 4, stores it and schedules a
 * rebind. executeBindings writes the item's name and status string into the two views, clearing
 * both when the item is null.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.AuthenticationMo;

/**
 * Binds product_authen_list_item, one verification of the borrower: its name and status. The list
 * binds it as variable 4 (authentication_info).
 */
public class ProductAuthenListItemBinder extends ViewDataBinding {
    /**
     * Maps view ids to array slots; the constructor reads slot 1 as the name view and slot 2 as
     * the status view.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.status, 2);
    }

    private final TextView nameText;
    private final TextView statusText;
    private long mDirtyFlags = -1L;
    private AuthenticationMo mItem;

    public ProductAuthenListItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Three slots cover the highest index in sViewsWithIds, 2.
        Object[] bindings = mapBindings(component, root, 3, null, sViewsWithIds);
        nameText = (TextView) bindings[1];
        statusText = (TextView) bindings[2];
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
        // Only id 4 is taken and cast to AuthenticationMo; other ids return false, and a wrong
        // type under 4 throws ClassCastException.
        switch (variableId) {
            case 4:
                mItem = (AuthenticationMo) variable;
                synchronized (this) {
                    // Sets the rebind bit without clearing other bits, so a rebind already pending
                    // stays pending.
                    mDirtyFlags |= 0x1L;
                }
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
            // Flags are read and reset under the lock, so a setVariable arriving during binding
            // marks a fresh pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once into a local variable, so both views show the same item even if setVariable
        // runs meanwhile.
        AuthenticationMo item = mItem;
        // setText(null) shows an empty text, so an unset item leaves both fields blank.
        nameText.setText(item == null ? null : item.getName());
        statusText.setText(item == null ? null : item.getStatusStr());
    }

    public static ProductAuthenListItemBinder bind(View view, DataBindingComponent component) {
        // A view not inflated from product_authen_list_item, or with a null tag, is refused with a
        // RuntimeException.
        if (!"layout/product_authen_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductAuthenListItemBinder(component, view);
    }
}
