/*
 * Fills the four text views of a purchase record row for a flow product from the FlowTenderMo
 * passed under id 19. Setting the item only sets one dirty bit and schedules a rebind.
 * executeBindings clears the bits under the lock and rewrites every view from the current item. A
 * null item leaves all four texts null.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FlowTenderMo;

/**
 * Binds product_flow_invest_record_list_item, one purchase of a flow product: user, copies, amount
 * and time. The list binds the record as variable 19 (item).
 */
public class ProductFlowInvestRecordListItemBinder extends ViewDataBinding {
    /**
     * Links each view id to its index in the array from mapBindings; four views use indexes 1 to 4
     * of a 5-entry array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.user_name, 1);
        sViewsWithIds.put(R.id.copies, 2);
        sViewsWithIds.put(R.id.money, 3);
        sViewsWithIds.put(R.id.add_time, 4);
    }

    private final TextView userNameText;
    private final TextView copiesText;
    private final TextView moneyText;
    private final TextView addTimeText;
    private long mDirtyFlags = -1L;
    private FlowTenderMo mItem;

    public ProductFlowInvestRecordListItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 5, null, sViewsWithIds);
        userNameText = (TextView) bindings[1];
        copiesText = (TextView) bindings[2];
        moneyText = (TextView) bindings[3];
        addTimeText = (TextView) bindings[4];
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
                // A value of another type under id 19 throws on this cast; any other id returns
                // false.
                mItem = (FlowTenderMo) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // The text is applied later in executeBindings, after this request schedules it.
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
            // Resetting under the lock means an item set during this pass raises the bit again for
            // a later pass.
            mDirtyFlags = 0;
        }
        FlowTenderMo item = mItem;
        Context context = getRoot().getContext();
        userNameText.setText(item == null ? null : item.getUserName());
        // The copy count is turned into text with String.valueOf and shown bare, unlike the money
        // beside it, which goes through the yuan resource.
        copiesText.setText(item == null ? null : String.valueOf(item.getCopies()));
        moneyText.setText(item == null ? null : context.getString(R.string.bind_yuan, item.getMoney()));
        // The purchase time is shown exactly as the record holds it; no date formatting happens
        // here.
        addTimeText.setText(item == null ? null : item.getAddTime());
    }

    public static ProductFlowInvestRecordListItemBinder bind(View view, DataBindingComponent component) {
        if (!"layout/product_flow_invest_record_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductFlowInvestRecordListItemBinder(component, view);
    }
}
