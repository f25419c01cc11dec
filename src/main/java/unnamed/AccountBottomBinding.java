/*
 * Binds the account_bottom layout to two variables. A view model's accountInfo field drives the
 * available-money text, and decides whether the recharge and withdraw texts are clickable and
 * which listeners they carry. A grid model supplies the items, item binder and length for a
 * RecyclerView. Setters and observable callbacks only OR bits into mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the lock and updates just the
 * views whose bits are set. It re-registers the accountInfo field in slot 1 and the grid item list
 * in slot 0 on each pass that reads them.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ViewBindingAdapter;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AccountGridMo;
import com.rd.cfx.module.account.model.AccountMo;
import com.rd.cfx.utils.MoneyUtils;

/**
 * Dirty bits: 0x1 grid item list changed, 0x2 accountInfo value changed, 0x4 view model set, 0x8
 * grid model set, 0x10 full invalidation.
 */
public class AccountBottomBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null; 
    private static final SparseIntArray sViewsWithIds;
    static {
        // views without binding expressions, looked up by id
        sViewsWithIds = new SparseIntArray();
        // The title view has no binding expression, so it is found by id and stored at index 5 of
        // the mapped views; the other views are found by their layout tags.
        sViewsWithIds.put(R.id.account_use_money_title, 5);
    }
    // views
    public final TextView mRechargeText;
    public final TextView mWithdrawText;
    // variables
    private AccountViewModel mViewModel;
    /**
     * Both listeners are created on the first pass that has a view model and reused afterwards,
     * each re-pointed at the current view model.
     */
    private AccountBottomSecondClickListener mSecondClickListener;
    private AccountBottomFirstClickListener mFirstClickListener;
    private AccountGridModel mGridModel;
    private final LinearLayout mRootLayout;
    public final TextView mUseMoneyText;
    public final TextView mTitleText;
    private final RecyclerView mGridRecyclerView;
    // runtime
    private long mDirtyFlags = -1;
    
    public AccountBottomBinding(DataBindingComponent bindingComponent, View root) {
        // The 2 is the number of observable slots this binding can watch: slot 0 for the grid item
        // list and slot 1 for accountInfo.
        super(bindingComponent, root, 2);
        // Maps the layout's 6 views into one array; indices 0 to 4 come from tags and index 5 from
        // sViewsWithIds, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.mRechargeText = (TextView) bindings[2];
        // Clears the tag mapBindings used to locate this view; the title text at index 5 was found
        // by id, so its tag is left alone.
        this.mRechargeText.setTag(null);
        this.mWithdrawText = (TextView) bindings[3];
        this.mWithdrawText.setTag(null);
        this.mUseMoneyText = (TextView) bindings[1];
        this.mUseMoneyText.setTag(null);
        this.mTitleText = (TextView) bindings[5];
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        this.mGridRecyclerView = (RecyclerView) bindings[4];
        this.mGridRecyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags, because 0x10 is part of every mask
                // executeBindings tests (0x16, 0x19, 0x18 and 0x10), so this one bit rebinds all
                // views.
                mDirtyFlags = 0x10L;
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
        // Id 1 is the view model and 7 the grid model; any other id returns false so the caller
        // learns this layout has no such variable.
        switch(variableId) {
            case 1 :
                setViewModel((AccountViewModel) variable);
                return true;
            case 7 :
                setGridModel((AccountGridModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(AccountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // Bit 0x4 only re-runs the view-model block (mask 0x16); the grid views are not
            // touched.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public AccountViewModel getViewModel() {
        return mViewModel;
    }
    public void setGridModel(AccountGridModel gridModel) {
        this.mGridModel = gridModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    public AccountGridModel getGridModel() {
        return mGridModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot ids match the updateRegistration calls in executeBindings: 0 is the grid item list,
        // 1 is the accountInfo field.
        switch (localFieldId) {
            case 0 :
                return onChangeGridObservable((android.databinding.ObservableList<AccountGridMo>) object, fieldId);
            case 1 :
                return onChangeUseMoneyObservable((ObservableField<AccountMo>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGridObservable(android.databinding.ObservableList<AccountGridMo> gridModelItems, int fieldId) {
        switch (fieldId) {
            // Only field id 0 sets a dirty bit, here and in onChangeUseMoneyObservable; any other
            // id returns false and causes no rebind.
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeUseMoneyObservable(ObservableField<AccountMo> viewModelAccountInfo, int fieldId) {
        switch (fieldId) {
            case 0:
            {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change that arrives while views
            // are being updated sets fresh bits and gets its own later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        final AccountViewModel viewModel = mViewModel;
        java.lang.String viewModelUseMoneyString = null;
        ObservableField<AccountMo> viewModelUseMoney = null;
        com.rd.cfx.module.account.model.AccountMo viewModelGet = null;
        AccountBottomSecondClickListener viewModelGoWithdrawAccountBindingToJavaLangObjectNull = null;
        AccountBottomFirstClickListener viewModelGoRechargeAccountBindingToJavaLangObjectNull = null;
        int gridModelLength = 0;
        AccountGridModel gridModel = mGridModel;
        boolean viewModelUseMoneyViewModelNull = false;

        android.databinding.ObservableList<AccountGridMo> gridModelItems = null;
        ItemBinder<AccountGridMo> gridModelItemBinder = null;

        // Mask 0x16 covers full invalidation, a new view model and a changed accountInfo value: a
        // set() on accountInfo adds 0x2, and 0x2 & 0x16 is non-zero, while setting only the grid
        // model (0x8) skips this block.
        if ((dirtyFlags & 0x16L) != 0) {



            if (viewModel != null) {
                // read viewModel::openWithdraw
                viewModelGoWithdrawAccountBindingToJavaLangObjectNull =
                        (mSecondClickListener == null ? (mSecondClickListener = new AccountBottomSecondClickListener())
                                                      : mSecondClickListener).setViewModel(viewModel);
                // read viewModel::openRecharge
                viewModelGoRechargeAccountBindingToJavaLangObjectNull =
                        (mFirstClickListener == null ? (mFirstClickListener = new AccountBottomFirstClickListener())
                                                     : mFirstClickListener).setViewModel(viewModel);
                // read viewModel.accountInfo
                viewModelUseMoney = viewModel.accountInfo;
            }
            // Moves slot 1 onto whichever field this pass read, so a later set() on it reaches
            // onChangeUseMoneyObservable; a null field drops the previous registration.
            updateRegistration(1, viewModelUseMoney);



            if (viewModelUseMoney != null) {
                // read viewModel.accountInfo.get()
                viewModelGet = viewModelUseMoney.get();
            }
            // If the view model, the field or its value is null, the money string stays null and
            // formatMoney below receives null.
            if (viewModelGet != null) {
                // read viewModel.accountInfo.get().getUseMoney()
                viewModelUseMoneyString = viewModelGet.getUseMoney();
            }


            // True only when accountInfo holds a value; it becomes the clickable argument below,
            // so recharge and withdraw stay non-clickable until account data is present.
            if (viewModelGet != null) {
                // read viewModel.accountInfo.get() != null
                viewModelUseMoneyViewModelNull = viewModelGet != null;
            }
            // read MoneyUtils.formatMoney(viewModel.accountInfo.get().getUseMoney())
            viewModelUseMoneyString = MoneyUtils.formatMoney(viewModelUseMoneyString);
        }
        // Mask 0x19 covers full invalidation, a new grid model and a changed item list. Length is
        // read only under 0x18, so a list change alone (0x1 & 0x18 == 0) leaves gridModelLength at
        // 0, and setLength below is skipped by the same mask.
        if ((dirtyFlags & 0x19L) != 0) {



            if (((dirtyFlags & 0x18L) != 0)) {



                    if (gridModel != null) {
                        // read gridModel.length
                        gridModelLength = gridModel.length;
                    }
            }
            if (gridModel != null) {
                // read gridModel.itemBinder
                gridModelItemBinder = gridModel.itemBinder;
                // read gridModel.items
                gridModelItems = gridModel.items;
            }
            // Observes the current item list in slot 0, so adding or removing items sets 0x1 and
            // rebinds only the adapter.
            updateRegistration(0, gridModelItems);
        }




    // batch finished

        if ((dirtyFlags & 0x16L) != 0) {

            // A null listener, from a null view model, leaves the text without a click handler.
            ViewBindingAdapter.setOnClick(this.mRechargeText, viewModelGoRechargeAccountBindingToJavaLangObjectNull, viewModelUseMoneyViewModelNull);
            ViewBindingAdapter.setOnClick(this.mWithdrawText, viewModelGoWithdrawAccountBindingToJavaLangObjectNull, viewModelUseMoneyViewModelNull);
            ViewBindings.setText(this.mUseMoneyText, viewModelUseMoneyString);
        }
        if ((dirtyFlags & 0x18L) != 0) {


            ViewBindings.setLength(this.mGridRecyclerView, gridModelLength);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // No variable feeds the layout manager, so it is set only on full invalidation, which
            // the constructor triggers.
            RecyclerViewBindings.setLayoutManager(this.mGridRecyclerView, LayoutManagerFactories.grid(3));
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Refreshed for any of 0x10, 0x8 or 0x1; binder and list are both null when no grid
            // model is set.
            RecyclerViewBindings.setAdapter(mGridRecyclerView, RecyclerViewBindings.toItemBinding(gridModelItemBinder), gridModelItems, null, null);
        }
    }
    public static AccountBottomBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent) {
        return inflate(inflater, viewGroup, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    public static AccountBottomBinding inflate(LayoutInflater inflater, ViewGroup viewGroup, boolean attachToParent, DataBindingComponent bindingComponent) {
        return (AccountBottomBinding)DataBindingUtil
            .inflate(inflater, com.rd.cfx.R.layout.account_bottom, viewGroup, attachToParent, bindingComponent);
    }
    public static AccountBottomBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AccountBottomBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so nothing is attached, and binds the new root directly.
        return bind(inflater.inflate(com.rd.cfx.R.layout.account_bottom, null, false), bindingComponent);
    }
    public static AccountBottomBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static AccountBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the root's tag is not the one this layout's root carries, for example a view
        // inflated from another layout, instead of casting the wrong children.
        if (!"layout/account_bottom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountBottomBinding(bindingComponent, view);
    }
    /**
     * Forwards a click on the recharge text, with the clicked view, to the view model's
     * openRecharge.
     */
    public static class AccountBottomFirstClickListener implements View.OnClickListener {
        private AccountViewModel mViewModel;

        /**
         * Returns null for a null view model so executeBindings passes setOnClick no listener at
         * all.
         */
        public AccountBottomFirstClickListener setViewModel(AccountViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            mViewModel.openRecharge(view0);
        }
    }

    /**
     * Forwards a click on the withdraw text to the view model's openWithdraw.
     */
    public static class AccountBottomSecondClickListener implements View.OnClickListener {
        private AccountViewModel mViewModel;

        public AccountBottomSecondClickListener setViewModel(AccountViewModel viewModel) {
            this.mViewModel = viewModel;
            return viewModel == null ? null : this;
        }

        @Override
        public void onClick(android.view.View view0) {
            mViewModel.openWithdraw(view0);
        }
    }
}
