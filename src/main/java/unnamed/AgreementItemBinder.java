/*
 * Shows an agreement's name in one list row. Unlike the other item binders it keeps no item:
 * setVariable(19) casts the value and writes its name into the agreement_name view at once, and
 * executeBindings only clears the dirty flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.product.model.AgreementListMo;

/**
 * Binds agreement_item, one agreement row: variable 19 (item, an AgreementListMo) shows its name.
 */
public class AgreementItemBinder extends ViewDataBinding {
    private long mDirtyFlags = -1L;

    public AgreementItemBinder(DataBindingComponent component, View root) {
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
        // Any id other than 19 is rejected without touching the view.
        if (variableId != 19) return false;
        ((TextView) getRoot().findViewById(R.id.agreement_name)).setText(((AgreementListMo) variable).getName());
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is stored for a later rebind, so a bind only resets the pending state.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static AgreementItemBinder bind(View view, DataBindingComponent component) {
        if (!"layout/agreement_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AgreementItemBinder(component, view);
    }
}
