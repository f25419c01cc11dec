/*
 * Fills one row from the item the list hands in. setVariable stores the item and asks for a
 * rebind, and executeBindings copies its label, value and click listener onto the row views. Any
 * other variable id is refused with false, and the row stays as it was.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListItemMo;

/**
 * Binds common_recycler_item, one label and value row of a detail list; a row that carries a click
 * listener (the header) calls it when tapped. The list binds the row as variable 19 (item).
 */
public class CommonRecyclerItemBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 3 of the mapBindings array hold the row, label and value views; the size 4
        // passed in the constructor must stay above the largest.
        sViewsWithIds.put(R.id.row, 1);
        sViewsWithIds.put(R.id.label, 2);
        sViewsWithIds.put(R.id.value, 3);
    }

    private final LinearLayout row;
    private final TextView labelText;
    private final TextView valueText;
    private long mDirtyFlags = -1L;
    /**
     * Null until an item arrives through setVariable.
     */
    private BaseListItemMo mItem;

    public CommonRecyclerItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 4, null, sViewsWithIds);
        row = (LinearLayout) bindings[1];
        labelText = (TextView) bindings[2];
        valueText = (TextView) bindings[3];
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
            case 19:
                mItem = (BaseListItemMo) variable;
                synchronized (this) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The dirty flags are not consulted: all three views are rewritten on every pass. A null
        // item clears both texts and removes the listener, so a recycled row never shows a
        // previous item's values.
        BaseListItemMo item = mItem;
        labelText.setText(item == null ? null : item.getLabel());
        valueText.setText(item == null ? null : item.getValue());
        // A row whose item returns no listener gets none, so tapping it calls nothing.
        row.setOnClickListener(item == null ? null : item.getOnClickListener());
    }

    public static CommonRecyclerItemBinder bind(View view, DataBindingComponent component) {
        if (!"layout/common_recycler_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecyclerItemBinder(component, view);
    }
}
