/*
 * Binds one home product block. setVariable stores the FinancingMo given under id 14, marks the
 * binding dirty and requests a rebind. executeBindings then formats the name, rate and term into
 * the three text views, using string resources from the root's context. A null item blanks all
 * three texts. The flag is read and cleared under the instance lock, so a variable set during a
 * rebind marks the binding dirty again and requests another rebind.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FinancingMo;

/**
 * Binds home_invest_one, a product block of the home page: name, rate and term. The home page
 * binds the product as variable 14 (info).
 */
public class HomeInvestOneBinder extends ViewDataBinding {
    /**
     * Maps the name, rate and term view ids to slots 1, 2 and 3 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.name, 1);
        sViewsWithIds.put(R.id.apr, 2);
        sViewsWithIds.put(R.id.time_limit, 3);
    }

    private final TextView nameText;
    private final TextView aprText;
    private final TextView timeLimitText;
    /**
     * The flag starts non-zero, so the binding is pending from construction.
     */
    private long mDirtyFlags = -1L;
    private FinancingMo mItem;

    public HomeInvestOneBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 4, null, sViewsWithIds);
        nameText = (TextView) bindings[1];
        aprText = (TextView) bindings[2];
        timeLimitText = (TextView) bindings[3];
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
            // Id 14 is the one HomeBannerAdapter uses for each product row.
            case 14:
                mItem = (FinancingMo) variable;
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
        FinancingMo item = mItem;
        Context context = getRoot().getContext();
        nameText.setText(item == null ? null : item.getName());
        // The rate is passed to the bind_apr format string with getApr as its argument.
        aprText.setText(item == null ? null : context.getString(R.string.bind_apr, item.getApr()));
        // isDay picks the day or month format for the same timeLimit. For example, 3 with isDay
        // false is formatted with bind_months.
        timeLimitText.setText(item == null ? null : context.getString(item.isDay() ? R.string.bind_days : R.string.bind_months, item.getTimeLimit()));
    }

    public static HomeInvestOneBinder bind(View view, DataBindingComponent component) {
        // Only a view tagged for this layout is accepted. Any other view throws, and the message
        // includes the tag it carried.
        if (!"layout/home_invest_one_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeInvestOneBinder(component, view);
    }
}
