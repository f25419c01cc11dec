/*
 * Data binding class for the more tab's layout, which the fragment inflates. Construction clears
 * the root tag, sets the one dirty bit and asks for a rebind, and executeBindings simply clears
 * it. With setVariable and onFieldChange both returning false, nothing outside can feed this
 * binder data or mark it dirty except through invalidateAll.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

/**
 * Binds more_frag, the more tab. It has no variables, so it only tracks the full-
 * rebind bit.
 */
public class MoreFragBinder extends ViewDataBinding {
    /**
     * Stays -1, and so counts as pending, until the first executeBindings sets it to 0.
     */
    private long mDirtyFlags = -1L;

    public MoreFragBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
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

    public static MoreFragBinder bind(View view, DataBindingComponent component) {
        // Accepts only a view tagged as the more_frag layout and throws for any other tag.
        if (!"layout/more_frag_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreFragBinder(component, view);
    }
}
