/*
 * Fills the five text views of a flow product row from the FlowDetailMo passed under id 14.
 * setVariable stores the item, sets the dirty bit and schedules a rebind. executeBindings resets
 * the bits and rewrites all five views from that item, formatting numbers through string resources
 * with the root view's context. A null item leaves every text null.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FlowDetailMo;

/**
 * Binds product_flow_list_item, one flow product row: name, rate, term, price per share and the
 * shares left. The list binds the product as variable 14 (info).
 */
public class ProductFlowListItemBinder extends ViewDataBinding {
    /**
     * Maps the flow-prefixed view ids to indexes 1 to 5, which is why mapBindings is asked for 6
     * entries.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.flow_name, 1);
        sViewsWithIds.put(R.id.flow_apr, 2);
        sViewsWithIds.put(R.id.flow_time_limit, 3);
        sViewsWithIds.put(R.id.flow_each_money, 4);
        sViewsWithIds.put(R.id.flow_remain_count, 5);
    }

    private final TextView nameText;
    private final TextView aprText;
    private final TextView timeLimitText;
    private final TextView eachMoneyText;
    private final TextView remainCountText;
    private long mDirtyFlags = -1L;
    private FlowDetailMo mItem;

    public ProductFlowListItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 6, null, sViewsWithIds);
        nameText = (TextView) bindings[1];
        aprText = (TextView) bindings[2];
        timeLimitText = (TextView) bindings[3];
        eachMoneyText = (TextView) bindings[4];
        remainCountText = (TextView) bindings[5];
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
                // Anything other than a FlowDetailMo under id 14 makes this cast throw; other ids
                // return false.
                mItem = (FlowDetailMo) variable;
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                // Views are written later in executeBindings; this call only schedules the rebind.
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
        // The flags are cleared without being read, because every pass rewrites all five views
        // from the current item anyway.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        FlowDetailMo item = mItem;
        Context context = getRoot().getContext();
        nameText.setText(item == null ? null : item.getName());
        aprText.setText(item == null ? null : context.getString(R.string.bind_apr, item.getApr()));
        // The term resource follows isDay: a limit of 12 with isDay false uses bind_months, and
        // with isDay true uses bind_days.
        timeLimitText.setText(item == null ? null : context.getString(item.isDay() ? R.string.bind_days : R.string.bind_months, item.getTimeLimit()));
        // Price per share is formatted with the yuan resource; the shares left below use their own
        // count resource.
        eachMoneyText.setText(item == null ? null : context.getString(R.string.bind_yuan, item.getEachMoney()));
        remainCountText.setText(item == null ? null : context.getString(R.string.bind_remain_count, item.getRemainCount()));
    }

    public static ProductFlowListItemBinder bind(View view, DataBindingComponent component) {
        if (!"layout/product_flow_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductFlowListItemBinder(component, view);
    }
}
