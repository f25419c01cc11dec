/*
 * Binder for the shared title bar: it wires the back view's click and otherwise carries no data.
 * setVariable always returns false and executeBindings only resets the dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import com.rd.cfx.R;

/**
 * Binds appbar_layout, the title bar other layouts include: back (finishes the screen through
 * BackClickHandler), title and a right button, which BaseActivity finds by id. It has no
 * variables.
 */
public class AppbarLayoutBinder extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public AppbarLayoutBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The layout must contain a view with id back, or findViewById returns null and the
        // constructor throws. Each click builds a new BackClickHandler and passes it the clicked
        // view.
        root.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new BackClickHandler().onBackClick(v);
            }
        });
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

    public static AppbarLayoutBinder bind(View view, DataBindingComponent component) {
        // Only the version 0 tag for appbar_layout is accepted; any other tag throws.
        if (!"layout/appbar_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AppbarLayoutBinder(component, view);
    }
}
