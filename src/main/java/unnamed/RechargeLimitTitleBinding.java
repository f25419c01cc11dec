/*
 * Binds the account_recharge_limit_title layout, which has no observable fields, includes or bound
 * expressions; its only mapped view is its root LinearLayout. The view model setter ignores its
 * argument, and executeBindings() only clears the dirty bits, so a rebind leaves the views exactly
 * as inflated.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class RechargeLimitTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    private final android.widget.LinearLayout root;
    private long mDirtyFlags = -1L;

    public RechargeLimitTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, since nothing in this layout is watched.
        super(bindingComponent, root, 0);
        // Only one slot, the root, is found by its binding tag; there are no includes or id-only
        // views.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.root = ((android.widget.LinearLayout) bindings[0]);
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit ever set. executeBindings() clears it without updating any view.
            mDirtyFlags = 0x2L;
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
            // accepted binding id; the layout binds no variable
            case 19:
                return true;
        }
        // Any other variable id returns false.
        return false;
    }

    /**
     * The argument is discarded, which is why getViewModel() returns null whatever was set.
     */
    public void setViewModel(RechargeViewModel ViewModel) {
    }

    public RechargeViewModel getViewModel() {
        return null;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no slots, every field change is reported as unhandled, so none triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reading and zeroing the bits is all this pass does, which is enough for
        // hasPendingBindings() to turn false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static RechargeLimitTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeLimitTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeLimitTitleBinding) android.databinding.DataBindingUtil.inflate(inflater, com.rd.cfx.R.layout.account_recharge_limit_title, root, attachToRoot, bindingComponent);
    }

    public static RechargeLimitTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeLimitTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind() applies.
        return bind(inflater.inflate(com.rd.cfx.R.layout.account_recharge_limit_title, null, false), bindingComponent);
    }

    public static RechargeLimitTitleBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeLimitTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries the account_recharge_limit_title layout tag.
        if (!"layout/account_recharge_limit_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeLimitTitleBinding(bindingComponent, view);
    }
}
