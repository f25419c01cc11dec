/*
 * Keeps the recharge screen's views in step with a RechargeViewModel and with an included app bar
 * binding. setViewModel() and the observable callbacks behind onFieldChange() only OR bits into
 * mDirtyFlags and ask for a rebind. Later, executeBindings() takes and clears those bits under the
 * same lock. It then re-reads just the view model fields whose bits are set, registers each one in
 * its slot so its next change comes back through onFieldChange(), and writes the results to the
 * views. The app bar binding is invalidated, checked for pending work and executed alongside this
 * one. The bind() overloads check the root view's layout tag before constructing.
 */
package unnamed;

import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.BankCardMo;
import com.rd.cfx.module.account.model.RechargeMo;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.UrlUtils;

/**
 * Binds the recharge screen: bank card, recharge data, tips, enabled and hidden flags from the
 * view model, plus the included app bar. Each observed field sets one dirty bit, and executeBindings() redraws
 * only the views whose bits are set.
 */
public class RechargeActBinding extends android.databinding.ViewDataBinding {

    /**
     * Tells mapBindings() that the view in slot 0 includes the app bar layout, whose binding lands
     * in slot 13 of the 15-slot array.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0
                , new String[]{"appbar_layout"}
                , new int[]{13}
                , new int[]{com.rd.cfx.R.layout.appbar_layout});
        // A view without a binding tag is found by its id instead; textView7 is placed in slot 14,
        // which becomes tvTitle.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.rd.cfx.R.id.textView7, 14);
    }
    public final AppbarLayoutBinder appBar;
    // views
    private final android.widget.LinearLayout llRoot;
    private final android.widget.ImageView ivLogo;
    public final TextView tvTitle;
    public final android.widget.EditText etAmount;
    private final android.widget.TextView tvTips;
    private final android.widget.TextView tvLimitTitle;
    private final android.widget.TextView tvBankTitle;
    private final android.widget.TextView tvBankName;
    private final android.widget.TextView tvCardInfo;
    private final android.widget.LinearLayout llLimitContainer;
    private final android.widget.TextView tvMobilePhone;
    private final android.widget.LinearLayout llRecordContainer;
    private final android.widget.TextView tvBalance;
    private final android.widget.Button btnConfirm;
    // variables
    private RechargeViewModel viewModel;
    // listeners
    private ViewModelClickListener confirmClickListener;
    /**
     * Both listeners are created on first need in executeBindings() and reused afterwards; each
     * rebind only changes the view model they forward to.
     */
    private ViewModelTextWatcher amountTextWatcher;
    // one bit per observed field, 0x40 for the view model, 0x80 for a full rebind
    private long mDirtyFlags = -1L;


    public RechargeActBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 6 is the number of observable slots, 0 to 5, shared by updateRegistration() and
        // onFieldChange().
        super(bindingComponent, root, 6);
        // Slots 0 to 12 are this layout's tagged views, 13 the included app bar binding and 14 the
        // id-only title view.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.llRoot = ((android.widget.LinearLayout) bindings[0]);
        // Each setTag(null) clears the binding tag that mapBindings() used to find the view.
        this.llRoot.setTag(null);
        this.ivLogo = ((android.widget.ImageView) bindings[1]);
        this.ivLogo.setTag(null);
        this.tvTips = ((android.widget.TextView) bindings[10]);
        this.tvTips.setTag(null);
        this.tvLimitTitle = ((android.widget.TextView) bindings[11]);
        this.tvLimitTitle.setTag(null);
        this.tvBankTitle = ((android.widget.TextView) bindings[12]);
        this.tvBankTitle.setTag(null);
        this.tvBankName = ((android.widget.TextView) bindings[2]);
        this.tvBankName.setTag(null);
        this.tvCardInfo = ((android.widget.TextView) bindings[3]);
        this.tvCardInfo.setTag(null);
        this.llLimitContainer = ((android.widget.LinearLayout) bindings[5]);
        this.llLimitContainer.setTag(null);
        this.tvMobilePhone = ((android.widget.TextView) bindings[6]);
        this.tvMobilePhone.setTag(null);
        this.llRecordContainer = ((android.widget.LinearLayout) bindings[7]);
        this.llRecordContainer.setTag(null);
        this.tvBalance = ((android.widget.TextView) bindings[8]);
        this.tvBalance.setTag(null);
        this.btnConfirm = ((android.widget.Button) bindings[9]);
        this.btnConfirm.setTag(null);
        this.etAmount = ((android.widget.EditText) bindings[4]);
        this.etAmount.setTag(null);
        // tvTitle was found by id rather than by a binding tag, so it has no tag to clear.
        this.tvTitle = ((TextView) bindings[14]);
        // appBar is the included layout's own binding object, not a view, and keeps its own dirty
        // state.
        this.appBar = ((AppbarLayoutBinder) bindings[13]);
        setRootTag(root);
        // invalidateAll() overwrites the initial all-ones flags with the full-rebind bit, so the first pass
        // runs every branch in executeBindings().
        invalidateAll();
    }

    /**
     * Sets only the full-rebind bit, then does the same for the included app bar. Every mask
     * tested in executeBindings() contains 0x80, so all views are refreshed.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        appBar.invalidateAll();

        // The rebind is only scheduled here; the bits are applied when executeBindings() runs.
        requestRebind();
    }

    /**
     * Reports work left in either this binding or the app bar, so a caller waiting on pending
     * bindings also waits for the included layout.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Any id other than 36 returns false, meaning this binding has no such variable; a value for
     * 36 that is not a RechargeViewModel fails at the cast.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // binding id of the view model variable
            case 36:
                setViewModel((RechargeViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Sets 0x40, which every per-field mask contains, so a new view model re-reads, re-registers
     * and redraws all its fields and re-targets both listeners, while the 0x80-only visibility
     * block is not rerun. A null view model is allowed, since every field read is null-checked and
     * both listeners end up null.
     */
    public void setViewModel(RechargeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        // Notifies listeners on this binding itself for id 36 before the rebind is requested.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public RechargeViewModel getViewModel() {
        return viewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration ids used in executeBindings(): 0 enabledFlag, 1 bankCard,
        // 2 recharge, 4 hiddenFlag, 5 tips. Unknown ids are ignored.
        switch (localFieldId) {
            // Returning true makes the base class request a rebind for the bit just set.
            case 0:
                return onChangeEnabledFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onChangeBankCard((android.databinding.ObservableField<BankCardMo>) object, fieldId);
            case 2:
                return onChangeRecharge((android.databinding.ObservableField<RechargeMo>) object, fieldId);
            case 3:
                return onChangeAppBar((AppbarLayoutBinder) object, fieldId);
            case 4:
                return onChangeHiddenFlag((android.databinding.ObservableBoolean) object, fieldId);
            case 5:
                return onChangeTips((android.databinding.ObservableField<String>) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-value change that set() on an ObservableBoolean or ObservableField
     * sends, sets a bit; any other property id returns false. The other onChange methods keep the
     * same rule.
     */
    private boolean onChangeEnabledFlag(android.databinding.ObservableBoolean EnabledFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x2 selects the 0xc2 blocks, which rebuild the logo image and the bank title text.
     */
    private boolean onChangeBankCard(android.databinding.ObservableField<BankCardMo> BankCard, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x4 selects the 0xc4 blocks, which re-read the recharge data and rewrite phone and
     * balance.
     */
    private boolean onChangeRecharge(android.databinding.ObservableField<RechargeMo> Recharge, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Sets 0x8. That bit is outside 0xf7 and every per-view mask, so an app bar change alone skips
     * all reads in executeBindings().
     */
    private boolean onChangeAppBar(AppbarLayoutBinder AppBar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x10 selects the 0xd0 blocks that set the visibility of tvBankName and tvCardInfo.
     */
    private boolean onChangeHiddenFlag(android.databinding.ObservableBoolean HiddenFlag, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    /**
     * Bit 0x20 selects the 0xe0 blocks that rebuild the tips text.
     */
    private boolean onChangeTips(android.databinding.ObservableField<String> Tips, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reading and zeroing the bits in one synchronized step means a change that lands
            // while views are being written sets fresh bits and gets its own pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        RechargeViewModel viewModelVal = viewModel;
        // Each value reaches a view only under the same mask that computed it, so the null and
        // false placeholders here and in the else branches are never written. The listeners are
        // the exception: they are left null on purpose when the view model is null.
        ObservableBoolean enabledFlag1 = null;
        ViewModelClickListener viewModelOnConfirmClick = null;
        ViewModelTextWatcher viewModelAfterTextChanged = null;
        boolean enabledFlag = false;
        String bankTitle;
        boolean hidden;
        String useMoneyText;
        String tipsText;
        String logoPicUrl;
        String mobilePhoneText;
        boolean notHidden;
        // Example: after only the tips field changes the bits are 0x20, which passes this test,
        // fails 0xc1, 0xc0, 0xc2, 0xc4 and 0xd0, and passes 0xe0, so only the tips text is rebuilt
        // and written.
        if ((dirtyFlags & 0xf7L) != 0) {
            if ((dirtyFlags & 0xc1L) != 0) {
                // read viewModel.enabledFlag
                if (viewModelVal != null) {
                    enabledFlag1 = viewModelVal.enabledFlag;
                }
                // Slot 0 ties later changes of this ObservableBoolean to onChangeEnabledFlag();
                // the call also runs when the view model or the field is null.
                updateRegistration(0, enabledFlag1);
                if (enabledFlag1 != null) {
                    enabledFlag = enabledFlag1.get();
                }
            }
            // Listeners are set up only with a live view model; with a null one, the 0xc0 block
            // below passes null for both the click listener and the text watcher callback.
            if ((dirtyFlags & 0xc0L) != 0 && viewModelVal != null) {
                ViewModelClickListener clickListener;
                if (confirmClickListener == null) {
                    clickListener = new ViewModelClickListener();
                    confirmClickListener = clickListener;
                } else {
                    clickListener = confirmClickListener;
                }
                // setValue() returns the listener itself for a non-null view model, so the same
                // instance is handed back on each rebind with only its target changed.
                viewModelOnConfirmClick = clickListener.setValue(viewModelVal);
                ViewModelTextWatcher textWatcher;
                if (amountTextWatcher == null) {
                    textWatcher = new ViewModelTextWatcher();
                    amountTextWatcher = textWatcher;
                } else {
                    textWatcher = amountTextWatcher;
                }
                viewModelAfterTextChanged = textWatcher.setValue(viewModelVal);
            }
            if ((dirtyFlags & 0xc2L) != 0) {
                // read viewModel.bankCard
                ObservableField<BankCardMo> viewModelBankCard;
                if (viewModelVal != null) {
                    viewModelBankCard = viewModelVal.bankCard;
                } else {
                    viewModelBankCard = null;
                }
                // Slot 1 must match case 1 in onFieldChange() so that a bank card change sets 0x2.
                updateRegistration(1, viewModelBankCard);
                BankCardMo bankCardData;
                if (viewModelBankCard != null) {
                    bankCardData = viewModelBankCard.get();
                } else {
                    bankCardData = null;
                }
                String cardNumber;
                String bankName;
                if (bankCardData != null) {
                    cardNumber = bankCardData.getCardNumber();
                    logoPicUrl = bankCardData.getLogoPicUrl();
                    bankName = bankCardData.getBankName();
                } else {
                    bankName = null;
                    logoPicUrl = null;
                    cardNumber = null;
                }
                // This also runs with no card, so the format string gets a null bank name and
                // whatever formatCardNumber() returns for null, and tvBankName is still rewritten.
                String formattedCardNumber = MoneyUtils.formatCardNumber(cardNumber);
                bankTitle = getRoot().getResources().getString(R.string.recharge_bank_titles, bankName, formattedCardNumber);
            } else {
                logoPicUrl = null;
                bankTitle = null;
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                // read viewModel.recharge
                ObservableField<RechargeMo> viewModelRecharge;
                if (viewModelVal != null) {
                    viewModelRecharge = viewModelVal.recharge;
                } else {
                    viewModelRecharge = null;
                }
                // Slot 2 links later recharge changes back to bit 0x4.
                updateRegistration(2, viewModelRecharge);
                RechargeMo rechargeData;
                if (viewModelRecharge != null) {
                    rechargeData = viewModelRecharge.get();
                } else {
                    rechargeData = null;
                }
                String useMoney;
                String mobilePhone;
                if (rechargeData != null) {
                    useMoney = rechargeData.getUseMoney();
                    mobilePhone = rechargeData.getMobilePhone();
                } else {
                    mobilePhone = null;
                    useMoney = null;
                }
                // Both values pass through MoneyUtils even when the recharge data is null, so the
                // texts are rewritten with whatever those formatters return for null.
                useMoneyText = MoneyUtils.formatMoney(useMoney);
                mobilePhoneText = MoneyUtils.formatPhone(mobilePhone);
            } else {
                mobilePhoneText = null;
                useMoneyText = null;
            }
            if ((dirtyFlags & 0xd0L) != 0) {
                // read viewModel.hiddenFlag
                ObservableBoolean hiddenFlag;
                if (viewModelVal != null) {
                    hiddenFlag = viewModelVal.hiddenFlag;
                } else {
                    hiddenFlag = null;
                }
                // Slot 4 links hiddenFlag changes back to bit 0x10; slot 3 belongs to the app bar
                // in onFieldChange().
                updateRegistration(4, hiddenFlag);
                if (hiddenFlag != null) {
                    hidden = hiddenFlag.get();
                } else {
                    hidden = false;
                }
                // hidden and notHidden are always opposite, so tvBankName and tvCardInfo get
                // opposite flags; a missing flag counts as not hidden.
                notHidden = !hidden;
            } else {
                notHidden = false;
                hidden = false;
            }
            if ((dirtyFlags & 0xe0L) != 0) {
                // read viewModel.tips
                ObservableField<String> viewModelTips;
                if (viewModelVal != null) {
                    viewModelTips = viewModelVal.tips;
                } else {
                    viewModelTips = null;
                }
                updateRegistration(5, viewModelTips);
                // A missing tips field passes null to UrlUtils.formatValue(), and the result is
                // wrapped in the recharge_tips string.
                String tipsValue = UrlUtils.formatValue(viewModelTips != null ? viewModelTips.get() : null);
                tipsText = getRoot().getResources().getString(R.string.recharge_tips, tipsValue);
            } else {
                tipsText = null;
            }
        } else {
            mobilePhoneText = null;
            notHidden = false;
            bankTitle = null;
            hidden = false;
            viewModelAfterTextChanged = null;
            useMoneyText = null;
            tipsText = null;
            logoPicUrl = null;
            enabledFlag = false;
            viewModelOnConfirmClick = null;
        }
        boolean downloadEnabled;
        boolean downloadDisabled;
        // DownloadConfig.enabled is read only on a full rebind. A later change to it does not show
        // until invalidateAll() runs again.
        if ((dirtyFlags & 0x80L) != 0) {
            downloadEnabled = DownloadConfig.enabled;
            downloadDisabled = !downloadEnabled;
        } else {
            downloadDisabled = false;
            downloadEnabled = false;
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // The image and the bank title share mask 0xc2 because both come from the same
            // BankCardMo read.
            ViewBindings.loadImage(this.ivLogo, logoPicUrl, null, false);
            TextViewBindingAdapter.setText(this.tvBankName, bankTitle);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTips, tipsText);
        }
        // On a full rebind, the tips text and the record container follow the download flag, while
        // the limit title, bank title and limit container follow its inverse.
        if ((dirtyFlags & 0x80L) != 0) {
            ViewBindings.setVisible(this.tvTips, downloadEnabled);
            ViewBindings.setVisible(this.tvLimitTitle, downloadDisabled);
            ViewBindings.setVisible(this.tvBankTitle, downloadDisabled);
            ViewBindings.setVisible(this.llLimitContainer, downloadDisabled);
            ViewBindings.setVisible(this.llRecordContainer, downloadEnabled);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ViewBindings.setVisible(this.tvBankName, hidden);
            ViewBindings.setVisible(this.tvCardInfo, notHidden);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            // tvMobilePhone receives the formatted mobile phone and tvBalance the formatted
            // useMoney.
            TextViewBindingAdapter.setText(this.tvMobilePhone, mobilePhoneText);
            TextViewBindingAdapter.setText(this.tvBalance, useMoneyText);
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            // The button follows enabledFlag, which is false when the view model or its flag is
            // null.
            this.btnConfirm.setEnabled(enabledFlag);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.btnConfirm.setOnClickListener(viewModelOnConfirmClick);
            // Only the after-change callback is supplied, so edits in etAmount reach the view
            // model through ViewModelTextWatcher.afterTextChanged().
            TextViewBindingAdapter.setTextWatcher(this.etAmount, null, null, viewModelAfterTextChanged, null);
        }
        // The app bar's pending work runs on every pass, even when no bit of this binding was set.
        appBar.executePendingBindings();
    }

    /**
     * Uses the default binding component.
     */
    public static RechargeActBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeActBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate() inflates account_recharge_act under root and returns its
        // binding, cast here to this class.
        return (RechargeActBinding) android.databinding.DataBindingUtil.inflate(inflater, com.rd.cfx.R.layout.account_recharge_act, root, attachToRoot, bindingComponent);
    }

    public static RechargeActBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeActBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds directly, so the tag check in bind() applies.
        return bind(inflater.inflate(com.rd.cfx.R.layout.account_recharge_act, null, false), bindingComponent);
    }

    public static RechargeActBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static RechargeActBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry the layout tag of account_recharge_act; any other view makes bind()
        // throw instead of mapping the wrong layout.
        if (!"layout/account_recharge_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new RechargeActBinding(bindingComponent, view);
    }
    /**
     * Reused across rebinds by executeBindings(); a click is forwarded, with the clicked view, to
     * onConfirmClick() of the current view model.
     */
    public static class ViewModelClickListener implements android.view.View.OnClickListener {
        private RechargeViewModel value;

        public ViewModelClickListener setValue(RechargeViewModel value) {
            this.value = value;
            // Returning null for a null view model lets the caller install no listener rather than
            // one with no target.
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            // When installed by executeBindings(), value is never null, because that path calls
            // setValue() only with a non-null view model.
            this.value.onConfirmClick(arg0);
        }
    }
    /**
     * Follows the click listener's pattern: each edited Editable of etAmount goes to
     * onAmountChanged() of the current view model.
     */
    public static class ViewModelTextWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private RechargeViewModel value;

        public ViewModelTextWatcher setValue(RechargeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onAmountChanged(arg0);
        }
    }
}
