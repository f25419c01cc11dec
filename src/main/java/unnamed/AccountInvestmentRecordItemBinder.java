/*
 * Wraps one inflated record row and keeps it in step with the record last set. setVariable stores
 * the record and calls invalidateAll, which raises the dirty flag and schedules a pass.
 * executeBindings then clears the flag, copies the name, the status, the formatted amount and the
 * formatted start time into the four text views, and rebinds the row's tap. The flag is shared by
 * these methods and is only touched under the binding's lock. bind checks the layout's root tag
 * before anything is built.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.module.account.model.InvestmentRecordMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Binds account_investment_record_item, one loan investment row: name, status, amount and time.
 * Shows one InvestmentRecordMo, set as variable 19 (item); a tap opens its detail.
 */
public class AccountInvestmentRecordItemBinder extends ViewDataBinding {

    private final View rootLayout;
    private final TextView nameText;
    private final TextView statusText;
    private final TextView amountText;
    private final TextView timeText;
    private InvestmentRecordMo item;
    /**
     * Nonzero means a bind pass is due; invalidateAll sets it to 1 and executeBindings sets it
     * back to 0.
     */
    private long mDirtyFlags = -1L;

    public AccountInvestmentRecordItemBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots: index 0 is the root and 1 to 4 are the text views in the order assigned
        // below; each tag is then cleared.
        Object[] bindings = mapBindings(bindingComponent, root, 5, null, null);
        rootLayout = (View) bindings[0];
        rootLayout.setTag(null);
        nameText = (TextView) bindings[1];
        nameText.setTag(null);
        statusText = (TextView) bindings[2];
        statusText.setTag(null);
        amountText = (TextView) bindings[3];
        amountText.setTag(null);
        timeText = (TextView) bindings[4];
        timeText.setTag(null);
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
        // Only id 19 is handled; any other id returns false so the caller knows it is not declared
        // here. A value of another type throws ClassCastException.
        if (variableId == 19) {
            this.item = (InvestmentRecordMo) variable;
            invalidateAll();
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Captured in a final local so the click listener keeps the record of this pass even if
        // item is replaced later.
        final InvestmentRecordMo it = item;
        // With no record the views keep whatever text they last showed.
        if (it == null) {
            return;
        }
        TextViewBindingAdapter.setText(nameText, it.getName());
        TextViewBindingAdapter.setText(statusText, it.getStatusStr());
        TextViewBindingAdapter.setText(amountText, MoneyUtils.formatMoney(it.getAmount()));
        TextViewBindingAdapter.setText(timeText, MoneyUtils.formatTime(it.getStartTime()));
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                it.onItemClick(view);
            }
        });
    }

    public static AccountInvestmentRecordItemBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry exactly this tag, otherwise a RuntimeException names the tag it
        // found.
        if (!"layout/account_investment_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountInvestmentRecordItemBinder(bindingComponent, view);
    }
}
