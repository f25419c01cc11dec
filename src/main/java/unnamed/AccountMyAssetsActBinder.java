/*
 * Shows fifteen money figures of one AccountMo, each as a labelled line in its own text view.
 * setMo stores the model and calls invalidateAll. The executeBindings pass that follows clears the
 * dirty flag, collects the figures in a fixed order, and writes each one with the label at the
 * same index into the row at the same index. setVariable handles no ids, so setMo is the only way
 * a model gets in.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AccountMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Binds account_my_assets_act: one row per figure of the AccountMo given to setMo, labelled by
 * R.array.assetsLabels in the same order.
 */
public class AccountMyAssetsActBinder extends ViewDataBinding {

    /**
     * Fixed at 15; the constructor, the value array and the label loop all rely on this length.
     */
    private final TextView[] rows = new TextView[15];
    private AccountMo mo;
    private long mDirtyFlags = -1L;

    public AccountMyAssetsActBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Sixteen slots: the root at index 0 and the rows at 1 to 15, so rows[i] is bindings[i +
        // 1].
        Object[] bindings = mapBindings(bindingComponent, root, rows.length + 1, null, null);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < rows.length; i++) {
            rows[i] = (TextView) bindings[i + 1];
            rows[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    public void setMo(AccountMo mo) {
        this.mo = mo;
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
        // Until setMo receives a model, the rows keep their previous text.
        if (mo == null) {
            return;
        }
        // Order matters: values[i] goes to rows[i] with labels[i], so the total money is row 0 and
        // the bond invested amount is row 14.
        Object[] values = {mo.getTotalMoney(), mo.getUseMoney(), mo.getNoUseMoney(), mo.getToCollectMoney(),
                mo.getToCollectEarnMoney(), mo.getInvestingAmount(), mo.getInvestedAmount(), mo.getEarnAmount(),
                mo.getTodayEarnAmount(), mo.getYesterdayEarnAmount(), mo.getToBondCollectMoney(),
                mo.getToBondToCollectEarnMoney(), mo.getBondInvestingAmount(), mo.getBondEarnAmount(),
                mo.getBondInvestedAmount()};
        // Must hold at least 15 strings, or labels[i] throws ArrayIndexOutOfBoundsException.
        String[] labels = getRoot().getResources().getStringArray(R.array.assetsLabels);
        for (int i = 0; i < rows.length; i++) {
            // For example, i = 1 fills rows[1] from R.string.assets_item with labels[1] and the
            // formatted use money.
            TextViewBindingAdapter.setText(rows[i], getRoot().getResources().getString(R.string.assets_item,
                    labels[i], MoneyUtils.formatMoney(values[i])));
        }
    }

    public static AccountMyAssetsActBinder bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/account_my_assets_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountMyAssetsActBinder(bindingComponent, view);
    }
}
