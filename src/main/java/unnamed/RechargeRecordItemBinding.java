/*
 * Shows one recharge record in a row, writing its status string, money and add time into three
 * text views. The record is a plain object set through setRechargeRecord() or setVariable(19), and
 * nothing inside it is observed. Edits to a record already set therefore show only after it is set
 * again or the binding is invalidated. Either path sets a dirty bit and requests a rebind, and
 * executeBindings() then reads the record and writes all three texts in one pass.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.databinding.adapters.TextViewBindingAdapter;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.RechargeRecordMo;
import com.rd.cfx.utils.MoneyUtils;

public class RechargeRecordItemBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    // views
    public final android.widget.TextView tvRecordType;
    private final android.widget.RelativeLayout root;
    private final android.widget.TextView tvMoney;
    private final android.widget.TextView tvTime;
    // variables
    private RechargeRecordMo rechargeRecord;
    private long mDirtyFlags = -1L;


    public RechargeRecordItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // No observable slots are reserved, because RechargeRecordMo is read as a plain object.
        super(bindingComponent, root, 0);
        // The four slots are root 0, type 1, money 2 and time 3, all found by binding tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.tvRecordType = ((android.widget.TextView) bindings[1]);
        this.tvRecordType.setTag(null);
        this.root = ((android.widget.RelativeLayout) bindings[0]);
        this.root.setTag(null);
        this.tvMoney = ((android.widget.TextView) bindings[2]);
        this.tvMoney.setTag(null);
        this.tvTime = ((android.widget.TextView) bindings[3]);
        this.tvTime.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Full rebind bit 0x2. It falls under the 0x3 mask in executeBindings(), so all three texts are
            // refreshed.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Other ids return false; a value for 19 that is not a RechargeRecordMo fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding id of the recharge record variable
            case 19:
                setRechargeRecord((RechargeRecordMo) variable);
                return true;
        }
        return false;
    }

    public void setRechargeRecord(RechargeRecordMo RechargeRecord) {
        this.rechargeRecord = RechargeRecord;
        synchronized (this) {
            // Bit 0x1 marks a new record; a null record is allowed and still triggers a rewrite of
            // all three texts.
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners on this binding for id 19 before scheduling the rebind.
        notifyPropertyChanged(19);
        super.requestRebind();
    }

    public RechargeRecordMo getRechargeRecord() {
        return rechargeRecord;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Declared outside the branch, so a null record leaves the status null while time and
        // money fall back to zero.
        java.lang.String rechargeRecordGetStatusStr = null;
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RechargeRecordMo RechargeRecordVal = rechargeRecord;
        double rechargeRecordGetMoney = 0;
        java.lang.String rechargeRecordGetAddTimeText = null;
        java.lang.String moneyText;
        if ((dirtyFlags & 0x3L) != 0) {
            long rechargeRecordGetAddTime;
            if (RechargeRecordVal != null) {
                rechargeRecordGetAddTime = RechargeRecordVal.getAddTime();
                rechargeRecordGetStatusStr = RechargeRecordVal.getStatusStr();
                rechargeRecordGetMoney = RechargeRecordVal.getMoney();
            } else {
                // With no record, the add time is 0 and the money 0.0; both still pass through
                // MoneyUtils, so tvTime and tvMoney show whatever the formatters give for zero
                // rather than staying blank.
                rechargeRecordGetAddTime = 0L;
            }
            rechargeRecordGetAddTimeText = MoneyUtils.formatTime(Long.valueOf(rechargeRecordGetAddTime));
            java.lang.String rechargeRecordGetMoneyFormatted = MoneyUtils.formatMoney(Double.valueOf(rechargeRecordGetMoney));
            // The formatted amount is wrapped in the recharge_symbol format string taken from the
            // root view's resources.
            moneyText = getRoot().getResources().getString(R.string.recharge_symbol,
                            rechargeRecordGetMoneyFormatted);
        } else {
            moneyText = null;
        }
        // This uses the same mask as the reads, so the texts written are always the ones just
        // computed in this pass.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.tvRecordType, rechargeRecordGetStatusStr);
            TextViewBindingAdapter.setText(this.tvMoney, moneyText);
            TextViewBindingAdapter.setText(this.tvTime, rechargeRecordGetAddTimeText);
        }
    }

    public static RechargeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeRecordItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (RechargeRecordItemBinding) android.databinding.DataBindingUtil.inflate(inflater, com.rd.cfx.R.layout.account_recharge_record_item, root, attachToRoot, bindingComponent);
    }

    public static RechargeRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeRecordItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind() applies.
        return bind(inflater.inflate(com.rd.cfx.R.layout.account_recharge_record_item, null, false), bindingComponent);
    }

    public static RechargeRecordItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeRecordItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // Throws unless the view carries the account_recharge_record_item layout tag.
        if (!"layout/account_recharge_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeRecordItemBinding(bindingComponent, view);
    }
}
