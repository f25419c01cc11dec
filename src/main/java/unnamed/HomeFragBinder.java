/*
 * Finds the banner and the content layout by id and exposes them as public fields for HomeFragment
 * and the banner adapter. No view depends on a variable, so executeBindings only clears the dirty
 * flag. The view model can be set only through setViewModel, because setVariable returns false for
 * every id.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import com.rd.banner.banner.ConvenientBanner;
import com.rd.cfx.R;

/**
 * Binds home_frag: the banner and, below it, the content layout the banner adapter fills with
 * products. The banner's parent is a LinearLayout, as HomeFragment sets LinearLayout params on it.
 */
public class HomeFragBinder extends ViewDataBinding {
    /**
     * Maps view ids to their slots in the bindings array: the banner goes to slot 1 and the
     * content layout to slot 2.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.content_layout, 2);
    }

    public final ConvenientBanner banner;
    public final LinearLayout contentLayout;
    /**
     * A non-zero value means a rebind is pending. Only the lowest bit is ever set.
     */
    private long mDirtyFlags = -1L;
    private HomeBannerAdapter mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(HomeBannerAdapter viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public HomeFragBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Three slots are mapped, but only slots 1 and 2, the two id'd views, are read.
        Object[] bindings = mapBindings(component, root, 3, null, sViewsWithIds);
        banner = (ConvenientBanner) bindings[1];
        contentLayout = (LinearLayout) bindings[2];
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
     * Every id is refused, so a generic setVariable call cannot set the view model.
     */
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static HomeFragBinder bind(View view, DataBindingComponent component) {
        if (!"layout/home_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeFragBinder(component, view);
    }
}
