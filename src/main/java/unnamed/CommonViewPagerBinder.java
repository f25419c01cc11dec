/*
 * Hands a TabPagerAdapter to the ViewPager: setAdapter stores it and marks the binding dirty, and
 * the next rebind passes it on. The adapter can come only through setAdapter, since setVariable
 * refuses every id. The tab strip is exposed for callers and is not touched here.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.TabPagerAdapter;

/**
 * Binds common_view_pager: tabs over a ViewPager that shows the adapter's pages.
 */
public class CommonViewPagerBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tab_layout, 1);
        // These are slots 1 and 2 of the mapBindings array; the constructor's size 3 must stay
        // above the largest.
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private long mDirtyFlags = -1L;
    private TabPagerAdapter mAdapter;
    /** Stores the pager adapter; the next rebind gives it to the ViewPager. */
    public void setAdapter(TabPagerAdapter adapter) {
        mAdapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public CommonViewPagerBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 3, null, sViewsWithIds);
        tabLayout = (TabLayout) bindings[1];
        viewPager = (ViewPager) bindings[2];
        root.setTag(null);
        setRootTag(root);
        // Sets the dirty bit, so the first rebind calls viewPager.setAdapter with whatever is
        // stored, which is null if setAdapter has not run yet.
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
        if ((dirtyFlags & 0x1L) != 0) {
            // Runs on every dirty pass, including an invalidateAll with an unchanged adapter,
            // which gives the same adapter to the ViewPager again.
            viewPager.setAdapter(mAdapter);
        }
    }

    public static CommonViewPagerBinder bind(View view, DataBindingComponent component) {
        if (!"layout/common_view_pager_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonViewPagerBinder(component, view);
    }
}
