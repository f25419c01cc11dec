/*
 * Binds a repayment plan row whose layout shows no bound fields, so only one dirty bit is tracked.
 * invalidateAll sets it and executeBindings clears it without touching any view.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds product_return_plan_list_item, one repayment row. It has no variables, so it only tracks
 * the full-rebind bit.
 */
public class ProductReturnPlanListItemBinder extends ViewDataBinding {
    /**
     * Starts with all bits set, then the constructor's invalidateAll leaves just 0x1 pending.
     */
    private long mDirtyFlags = -1L;

    public ProductReturnPlanListItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Drops the layout marker tag that bind verified before the root is linked to this
        // binding.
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

    /**
     * Id 19 is acknowledged without storing the value or setting a dirty bit, so binding an item
     * never schedules a rebind; every other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // accepted binding id; the row shows no field of its item
            case 19:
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static ProductReturnPlanListItemBinder bind(View view, DataBindingComponent component) {
        // Any root without this layout's marker tag is refused with an exception.
        if (!"layout/product_return_plan_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductReturnPlanListItemBinder(component, view);
    }
}
