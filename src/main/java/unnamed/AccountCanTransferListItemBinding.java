/*
 * Binds one row of the transferable list to a TransferMo, showing the borrow name, the annual
 * rate, the remaining hold days and the remaining money. No observable fields are watched, so the
 * row changes only when setTransferModel or invalidateAll sets a dirty bit and requests a rebind.
 * executeBindings then recomputes all four texts together. Money and rate values pass through
 * MoneyUtils, and the days and money are placed into string resources and passed with the colour
 * text_black.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.ViewDataBinding;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.TransferMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Dirty bits: 0x1 transfer model set, 0x2 full invalidation; executeBindings tests both with mask
 * 0x3, so either one rebinds every view.
 */
public class AccountCanTransferListItemBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null; 
    private static final SparseIntArray sViewsWithIds;
    static {
        // No views are looked up by id; each bound view is found by its layout tag.
        sViewsWithIds = null;
    }
    // variables
    private TransferMo mTransferModel;
    // views
    private final LinearLayout mRootLayout;
    private final TextView mNameText;
    private final TextView mRateText;
    private final TextView mDaysText;
    private final TextView mMoneyText;
    // runtime
    private long mDirtyFlags = -1;
    
    public AccountCanTransferListItemBinding(DataBindingComponent bindingComponent, View root) {
        // The 0 means no observable slots, which is why onFieldChange returns false.
        super(bindingComponent, root, 0);
        // Maps five views: the root row at index 0 and the four texts at 1 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mNameText = (TextView) bindings[1];
        this.mNameText.setTag(null);
        this.mRateText = (TextView) bindings[2];
        this.mRateText.setTag(null);
        this.mDaysText = (TextView) bindings[3];
        this.mDaysText.setTag(null);
        this.mMoneyText = (TextView) bindings[4];
        this.mMoneyText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 alone is enough, since the only mask executeBindings uses is 0x3.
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
            // Id 33 is the transfer model; any other id returns false.
            case 33 :
                setTransferModel((TransferMo) variable);
                return true;
        }
        return false;
    }

    public void setTransferModel(TransferMo transferModel) {
        this.mTransferModel = transferModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    public TransferMo getTransferModel() {
        return mTransferModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setter running during binding
            // schedules another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        java.lang.String transferModelGetApr = null;
        int transferModelGetHoldDaysInt1 = 0;
        java.lang.String transferModelGetHoldDaysAndroidContentContextGetResourcesGetStringIntTransferModelHoldDays = null;
        java.lang.String transferModelGetRemainMoney = null;
        java.lang.CharSequence transferModelGetBorrowName = null;
        com.rd.cfx.module.account.model.TransferMo transferModel = mTransferModel;
        java.lang.String transferModelMoUtilsAprString = null;
        Spannable transferModelAprRate = null;
        java.lang.String transferModelRemainMoneyString = null;
        java.lang.String canTransferMoneyString = null;

        // The rate takes two steps: formatMoney turns apr into a string, and formatRate turns that
        // string into the Spannable shown in the rate text. Remaining money is formatted once and
        // then inserted into can_transfer_money.
        if ((dirtyFlags & 0x3L) != 0) {



            // With a null model every read value stays null and holdDays stays 0, yet the
            // formatting below still runs; the days text then shows remaining_time formatted with
            // 0.
            if (transferModel != null) {
                // read transferModel.apr
                transferModelGetApr = transferModel.getApr();
                // read transferModel.holdDays
                transferModelGetHoldDaysInt1 = transferModel.getHoldDays();
                // read transferModel.remainMoney
                transferModelGetRemainMoney = transferModel.getRemainMoney();
                // read transferModel.borrowName
                transferModelGetBorrowName = transferModel.getBorrowName();
            }

            // read MoneyUtils.formatMoney((transferModel != null) ? transferModel.apr : null)
            transferModelMoUtilsAprString = MoneyUtils.formatMoney(transferModelGetApr);
            // read @string/remaining_time with transferModel.holdDays
            transferModelGetHoldDaysAndroidContentContextGetResourcesGetStringIntTransferModelHoldDays =
                    getRoot().getResources().getString(R.string.remaining_time, Integer.valueOf(transferModelGetHoldDaysInt1));
            // read MoneyUtils.formatMoney((transferModel != null) ? transferModel.remainMoney : null)
            transferModelRemainMoneyString = MoneyUtils.formatMoney(transferModelGetRemainMoney);
            // read MoneyUtils.formatRate(MoneyUtils.formatMoney((transferModel != null) ? transferModel.apr : null))
            transferModelAprRate = MoneyUtils.formatRate(transferModelMoUtilsAprString);
            // read @string/can_transfer_money with the formatted remaining money
            canTransferMoneyString = getRoot().getResources().getString(R.string.can_transfer_money, transferModelRemainMoneyString);
        }




    // batch finished

        if ((dirtyFlags & 0x3L) != 0) {

            // The borrow name is shown as read, with no formatting.
            TextViewBindingAdapter.setText(mNameText, transferModelGetBorrowName);
            TextViewBindingAdapter.setText(mRateText, transferModelAprRate);
            // Both texts pass text_black, resolved from the root view's resources on each pass, to
            // ViewBindings.setColoredText along with their formatted resource strings.
            ViewBindings.setColoredText(mDaysText, Integer.valueOf(getColorFromResource(getRoot(), R.color.text_black)), transferModelGetHoldDaysAndroidContentContextGetResourcesGetStringIntTransferModelHoldDays);
            ViewBindings.setColoredText(mMoneyText, Integer.valueOf(getColorFromResource(getRoot(), R.color.text_black)), canTransferMoneyString);
        }
    }
    public static AccountCanTransferListItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static AccountCanTransferListItemBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (AccountCanTransferListItemBinding)DataBindingUtil
            .inflate(inflater, com.rd.cfx.R.layout.account_can_transfer_list_item, viewGroup, attachToParent, bindingComponent);
    }
    public static AccountCanTransferListItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AccountCanTransferListItemBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and binds the new root directly.
        return bind(inflater.inflate(com.rd.cfx.R.layout.account_can_transfer_list_item, null, false), bindingComponent);
    }
    public static AccountCanTransferListItemBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AccountCanTransferListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not this layout's root tag, rather than casting the wrong
        // children.
        if (!"layout/account_can_transfer_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountCanTransferListItemBinding(bindingComponent, view);
    }
}
