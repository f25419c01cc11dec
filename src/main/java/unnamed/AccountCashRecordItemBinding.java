/*
 * Binds one cash-record row to a CashRecordMo, showing its name, status text, formatted amount and
 * formatted start time. The status text is coloured by the numeric status, and the whole row is
 * clickable. No observables are watched, so only setCashRecordModel and invalidateAll mark the
 * binding dirty. executeBindings then recomputes every view under mask 0x3. A tap on the row goes
 * through a reused CashRecordClickListener that forwards to the current record's onItemClick.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.CashRecordMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Dirty bits: 0x1 cash record set, 0x2 full invalidation.
 */
public class AccountCashRecordItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null; 
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; each bound view is found by its layout tag.
        sViewsWithIds = null;
    }
    // variables
    private CashRecordClickListener mItemClickListener;
    private CashRecordMo mCashRecordModel;
    // views
    private final RelativeLayout mRootLayout;
    public final TextView mNameText;
    private final TextView mStatusText;
    private final TextView mAmountText;
    private final TextView mTimeText;
    // runtime
    private long mDirtyFlags = -1;
    
    public AccountCashRecordItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, so onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Five views: the RelativeLayout root at index 0 and four texts at 1 to 4, matching the
        // casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mStatusText = (TextView) bindings[2];
        this.mStatusText.setTag(null);
        this.mAmountText = (TextView) bindings[3];
        this.mAmountText.setTag(null);
        this.mTimeText = (TextView) bindings[4];
        this.mTimeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 19 is the cash record; any other id returns false.
            case 19 :
                setCashRecordModel((CashRecordMo) variable);
                return true;
        }
        return false;
    }

    public void setCashRecordModel(CashRecordMo cashRecordModel) {
        this.mCashRecordModel = cashRecordModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    public CashRecordMo getCashRecordModel() {
        return mCashRecordModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock, so a setter running during binding
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String cashRecordModelGetName = null;
        java.lang.String cashRecordModelGetStatusStr = null;
        int stringColorTextRedStringColorTextGrey = 0;
        java.lang.String cashRecordModelGetAmountString = null;
        java.lang.String cashRecordModelGetStartTimeString = null;
        CashRecordClickListener cashRecordModelItemClickListener = null;
        java.lang.String cashRecordModelGetAmount = null;
        int cashRecordModelGetStatusInt1 = 0;
        com.rd.cfx.module.account.model.CashRecordMo cashRecordModel = mCashRecordModel;
        boolean cashRecordModelGetStatusCashRecordModelGetStatus10 = false;
        java.lang.String cashRecordModelGetStartTime = null;

        // Status 1 selects text_red and any other value text_grey: status 2, or a null record
        // whose status stays 0, gives grey. Amount and start time go through formatMoney and
        // formatTime even when they are null.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null record the listener stays null, so the row's click handler is cleared
            // below.
            if (cashRecordModel != null) {
                // read cashRecordModel.status
                cashRecordModelGetStatusInt1 = cashRecordModel.getStatus();
                // read cashRecordModel.name
                cashRecordModelGetName = cashRecordModel.getName();
                // read cashRecordModel.statusStr
                cashRecordModelGetStatusStr = cashRecordModel.getStatusStr();
                // read cashRecordModel::onItemClick
                cashRecordModelItemClickListener = (mItemClickListener == null ? (mItemClickListener = new CashRecordClickListener()) : mItemClickListener).setCashRecord(cashRecordModel);
                // read cashRecordModel.startTime
                cashRecordModelGetStartTime = cashRecordModel.getStartTime();
                // read cashRecordModel.amount
                cashRecordModelGetAmount = cashRecordModel.getAmount();
            }



            // read cashRecordModel.status == 1
            cashRecordModelGetStatusCashRecordModelGetStatus10 = cashRecordModelGetStatusInt1 == 1;
            // read MoneyUtils.formatTime((cashRecordModel != null) ? cashRecordModel.startTime : null)
            cashRecordModelGetStartTimeString = MoneyUtils.formatTime(cashRecordModelGetStartTime);
            // read MoneyUtils.formatMoney((cashRecordModel != null) ? cashRecordModel.amount : null)
            cashRecordModelGetAmountString = MoneyUtils.formatMoney(cashRecordModelGetAmount);
            if ((dirtyFlags & 0x3L) != 0) {
                if (cashRecordModelGetStatusCashRecordModelGetStatus10) {
                        dirtyFlags |= 0x8L;
                } else {
                        dirtyFlags |= 0x4L;
                }
            }



            // read cashRecordModel.status == 1 ? @color/text_red : @color/text_grey
            stringColorTextRedStringColorTextGrey = cashRecordModelGetStatusCashRecordModelGetStatus10 ? getColorFromResource(getRoot(), R.color.text_red) : getColorFromResource(getRoot(), R.color.text_grey);
        }
        // Same mask as the computing block, so texts, colour and listener are applied together.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(mNameText, cashRecordModelGetName);
            // The listener sits on the root layout, so the whole row takes the tap rather than a
            // single text.
            mRootLayout.setOnClickListener(cashRecordModelItemClickListener);
            TextViewBindingAdapter.setText(mStatusText, cashRecordModelGetStatusStr);
            // The colour is an int already resolved from resources above, not a resource id.
            mStatusText.setTextColor(stringColorTextRedStringColorTextGrey);
            TextViewBindingAdapter.setText(mAmountText, cashRecordModelGetAmountString);
            TextViewBindingAdapter.setText(mTimeText, cashRecordModelGetStartTimeString);
        }
    }
    public static AccountCashRecordItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static AccountCashRecordItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (AccountCashRecordItemBinding)DataBindingUtil
            .inflate(inflater, com.rd.cfx.R.layout.account_cash_record_item, viewGroup, attachToParent, bindingComponent);
    }
    public static AccountCashRecordItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AccountCashRecordItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and binds the new root directly.
        return bind(inflater.inflate(com.rd.cfx.R.layout.account_cash_record_item, null, false), bindingComponent);
    }
    public static AccountCashRecordItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AccountCashRecordItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's root tag, rather than casting the wrong
        // children.
        if (!"layout/account_cash_record_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountCashRecordItemBinding(bindingComponent, view);
    }
    /**
     * Holds the record from the latest bind; onClick forwards the clicked view to that record's
     * onItemClick.
     */
    public static class CashRecordClickListener implements View.OnClickListener {
        private CashRecordMo mCashRecord;

        public CashRecordClickListener setCashRecord(CashRecordMo cashRecord) {
            this.mCashRecord = cashRecord;
            // Returns null for a null record so no listener would be installed for an empty row.
            return cashRecord == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            mCashRecord.onItemClick(view0);
        }
    }
}
