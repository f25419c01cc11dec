/*
 * Keeps one experience row in step with an ExperienceMo and a show flag. A new item or flag goes
 * through invalidateAll to a scheduled executeBindings pass. That pass clears the dirty flag,
 * observes the current item as local field 0, and then writes the name, the amount, the expiry
 * line and the check box state. Later property changes on the observed item come back through
 * onFieldChange and trigger another pass on their own.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.account.model.ExperienceMo;

/**
 * Binds account_my_experience_item. Shows one ExperienceMo (variable 19, item); variable 18 (isShow) shows its check box.
 */
public class AccountMyExperienceItemBinder extends ViewDataBinding {

    private final TextView nameText;
    private final TextView amountText;
    private final TextView expireText;
    private final CheckBox checkBox;
    private ExperienceMo item;
    private boolean isShow;
    private long mDirtyFlags = -1L;

    public AccountMyExperienceItemBinder(DataBindingComponent bindingComponent, View root) {
        // One local observer slot, matching updateRegistration(0, ...) below.
        super(bindingComponent, root, 1);
        // Five slots: the root at 0, then the name, amount and expiry texts and the check box.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        ((View) bindings[0]).setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        amountText = (TextView) bindings[2];
        amountText.setTag(null);
        expireText = (TextView) bindings[3];
        expireText.setTag(null);
        checkBox = (CheckBox) bindings[4];
        checkBox.setTag(null);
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
        if (variableId == 19) {
            setItem((ExperienceMo) variable);
            return true;
        }
        if (variableId == 18) {
            // A null Boolean unboxes to false here, which hides the check box.
            isShow = safeUnbox((Boolean) variable);
            invalidateAll();
            return true;
        }
        return false;
    }

    public void setItem(ExperienceMo item) {
        this.item = item;
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Every change on the observed item marks the whole row dirty; returning true lets the
            // base class schedule the pass.
            mDirtyFlags = 1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        ExperienceMo it = item;
        // Runs before the null check, so setting a null item also stops observing the previous
        // one.
        updateRegistration(0, it);
        if (it == null) {
            return;
        }
        TextViewBindingAdapter.setText(nameText, it.getName());
        // R.string.yuan receives the amount as its format argument.
        TextViewBindingAdapter.setText(amountText, getRoot().getResources().getString(R.string.yuan, it.getAmount()));
        TextViewBindingAdapter.setText(expireText, "有效期至：" + it.getExpireTime());
        // A hidden box is GONE, so it frees its space in the row.
        checkBox.setVisibility(isShow ? View.VISIBLE : View.GONE);
        checkBox.setChecked(it.getIsCheck());
    }

    public static AccountMyExperienceItemBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/account_my_experience_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountMyExperienceItemBinder(bindingComponent, view);
    }
}
