/*
 * Binds one account grid cell. setVariable and setItem store a variable, mark every binding dirty
 * and request a rebind. executeBindings later copies the item's title and top icon onto the single
 * TextView and wires its click to the view model. mDirtyFlags is read and written under the
 * instance lock because setters and the rebind both touch it.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.module.account.model.AccountGridMo;

/**
 * Binds grid_account_item. Shows one AccountGridMo (variable 19, item): its title and icon resources. A click goes to the
 * AccountViewModel given as variable 1 (accountVM).
 */
public class GridAccountItemBinder extends ViewDataBinding {

    private final TextView titleText;
    private AccountGridMo item;
    private AccountViewModel accountVM;
    /**
     * The flag starts with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll. Any non-zero value means a rebind is due.
     */
    private long mDirtyFlags = -1L;

    public GridAccountItemBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are two bound slots: the root in slot 0 and the title text in slot 1. Both tags
        // are cleared after mapping.
        Object[] bindings = mapBindings(bindingComponent, root, 2, null, null);
        ((View) bindings[0]).setTag(null);
        titleText = (TextView) bindings[1];
        titleText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        // An unknown id returns false, so the caller can tell that the variable does not belong to
        // this layout.
        if (variableId == 19) {
            setItem((AccountGridMo) variable);
            return true;
        }
        if (variableId == 1) {
            accountVM = (AccountViewModel) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    public void setItem(AccountGridMo item) {
        this.item = item;
        invalidateAll();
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
        AccountGridMo it = item;
        // A listener is set only when both the view model and the item are present. Otherwise null
        // is passed, which removes any earlier listener.
        titleText.setOnClickListener(accountVM == null || it == null ? null : new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The fields are read again when the click happens, so the click uses the current
                // values. If either has become null, the click is ignored.
                AccountViewModel vm = accountVM;
                AccountGridMo cell = item;
                if (vm != null && cell != null) {
                    vm.onItemSelected(v, cell.getTitle());
                }
            }
        });
        // With no item, the title and icon keep whatever they showed before.
        if (it == null) {
            return;
        }
        titleText.setText(it.getTitle());
        // The icon resource goes in the top slot, above the title text.
        titleText.setCompoundDrawablesWithIntrinsicBounds(0, it.getIcon(), 0, 0);
    }

    public static GridAccountItemBinder bind(View view, DataBindingComponent bindingComponent) {
        // A view that was not inflated from this layout is rejected, so the binder never maps
        // another layout's views.
        if (!"layout/grid_account_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new GridAccountItemBinder(bindingComponent, view);
    }
}
