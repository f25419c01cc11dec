/*
 * Binds the account_pwd_manage_act layout to a SecuritySettingsVm. Four row views get click
 * listeners that forward to the view model, and two of those rows take their visibility from
 * DownloadConfig.useNewSystem. setViewModel marks bit 0x2 and invalidateAll marks bit 0x4.
 * executeBindings takes and clears those bits under the lock, rewrites the listeners when either
 * bit is set, and rereads the flag only on 0x4. The included app bar is tracked as observable slot
 * 0 and flushed at the end of every pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.rd.cfx.R;

/**
 * Views 0 to 4 are LinearLayouts cast from the bindings array; slot 5 holds the included app bar's
 * binding.
 */
public class AccountPwdManageBinding extends ViewDataBinding {

    /**
     * The root view at index 0 contains the appbar_layout include, which is placed at slot 5 of
     * the six-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(6);
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(0, new String[]{"appbar_layout"}, new int[]{5}, new int[]{R.layout.appbar_layout});
        sViewsWithIds = null;
    }

    /**
     * Public so owners can reach the app bar binding; it is invalidated and flushed together with
     * this binding.
     */
    public final AppbarLayoutBinder appBarBinding;
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final LinearLayout mboundView2;
    private final LinearLayout mboundView3;
    private final LinearLayout mboundView4;

    // 0x1: appBar, 0x2: viewModel, 0x4: everything
    private long mDirtyFlags = -1L;
    /**
     * The listener holders below are created on the first bind with a non-null view model and
     * reused afterwards, with each rebind swapping only the view model they hold.
     */
    private SecuritySettingsVm mViewModel;
    private PwdManageClickFirst mViewModelPaymentAccountActionAndroidViewViewOnClickListener;
    private PwdManageClickSecond mViewModelOnModifyLoginPwdAndroidViewViewOnClickListener;
    private PwdManageClickThird mViewModelOnRealnameActionAndroidViewViewOnClickListener;
    private PwdManageClickFourth mViewModelOnLockPwdAndroidViewViewOnClickListener;

    /**
     * The 1 passed to super is the single observable slot, which is used for the app bar; each
     * mapped view has its binding tag cleared.
     */
    public AccountPwdManageBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);

        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (LinearLayout) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout) bindings[4];
        mboundView4.setTag(null);
        appBarBinding = (AppbarLayoutBinder) bindings[5];
        setRootTag(root);
        // Replaces the initial -1 in mDirtyFlags with 0x4, so the first pass writes both the
        // listeners and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 is inside both masks executeBindings tests (0x6 and 0x4), so every step reruns.
            mDirtyFlags = 0x4L;
        }
        appBarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (appBarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 36:
                setViewModel((SecuritySettingsVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Bit 0x2 reruns only the listener step; visibility keeps its last computed value until
     * invalidateAll.
     */
    public void setViewModel(SecuritySettingsVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public SecuritySettingsVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeAppBar((AppbarLayoutBinder) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0 marks bit 0x1 and asks for a rebind, and that pass ends with the app bar
     * flush; other field ids are ignored.
     */
    private boolean onChangeAppBar(AppbarLayoutBinder AppBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and clears the dirty bits under the lock, so a change made during the pass
        // schedules another pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean notNewSystem = false;
        SecuritySettingsVm viewModel = mViewModel;
        PwdManageClickFirst viewModelPaymentAccountActionAndroidViewViewOnClickListenerViewModel = null;
        PwdManageClickSecond viewModelOnModifyLoginPwdAndroidViewViewOnClickListenerViewModel = null;
        PwdManageClickThird viewModelOnRealnameActionAndroidViewViewOnClickListenerViewModel = null;
        PwdManageClickFourth viewModelOnLockPwdAndroidViewViewOnClickListenerViewModel = null;

        // 0x6 means a new view model (0x2) or full invalidation (0x4). With a null view model the
        // locals stay null, and all four rows lose their listeners.
        if ((dirtyFlags & 0x6L) != 0) {
            if (viewModel != null) {
                viewModelPaymentAccountActionAndroidViewViewOnClickListenerViewModel = (((mViewModelPaymentAccountActionAndroidViewViewOnClickListener == null) ? (mViewModelPaymentAccountActionAndroidViewViewOnClickListener = new PwdManageClickFirst()) : mViewModelPaymentAccountActionAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnModifyLoginPwdAndroidViewViewOnClickListenerViewModel = (((mViewModelOnModifyLoginPwdAndroidViewViewOnClickListener == null) ? (mViewModelOnModifyLoginPwdAndroidViewViewOnClickListener = new PwdManageClickSecond()) : mViewModelOnModifyLoginPwdAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnRealnameActionAndroidViewViewOnClickListenerViewModel = (((mViewModelOnRealnameActionAndroidViewViewOnClickListener == null) ? (mViewModelOnRealnameActionAndroidViewViewOnClickListener = new PwdManageClickThird()) : mViewModelOnRealnameActionAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnLockPwdAndroidViewViewOnClickListenerViewModel = (((mViewModelOnLockPwdAndroidViewViewOnClickListener == null) ? (mViewModelOnLockPwdAndroidViewViewOnClickListener = new PwdManageClickFourth()) : mViewModelOnLockPwdAndroidViewViewOnClickListener).setValue(viewModel));
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Read only on full invalidation. A later change to DownloadConfig.useNewSystem shows
            // only after invalidateAll.
            notNewSystem = !DownloadConfig.useNewSystem;
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Views 1 to 4 get the modify-login-password, real-name, payment-account and
            // lock-password handlers, in that order.
            this.mboundView1.setOnClickListener(viewModelOnModifyLoginPwdAndroidViewViewOnClickListenerViewModel);
            this.mboundView2.setOnClickListener(viewModelOnRealnameActionAndroidViewViewOnClickListenerViewModel);
            this.mboundView3.setOnClickListener(viewModelPaymentAccountActionAndroidViewViewOnClickListenerViewModel);
            this.mboundView4.setOnClickListener(viewModelOnLockPwdAndroidViewViewOnClickListenerViewModel);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Rows 2 and 3 are passed notNewSystem, the inverse of useNewSystem as read at the
            // last invalidateAll.
            ViewBindings.setVisible(this.mboundView2, notNewSystem);
            ViewBindings.setVisible(this.mboundView3, notNewSystem);
        }
        // The app bar's pending bindings run last on every pass.
        appBarBinding.executePendingBindings();
    }

    /**
     * Forwards clicks to onModifyLoginPwd. setValue returns null for a null view model, so the row
     * then gets no listener.
     */
    public static class PwdManageClickSecond implements android.view.View.OnClickListener{
        private SecuritySettingsVm value;
        public PwdManageClickSecond setValue(SecuritySettingsVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onModifyLoginPwd(arg0);
        }
    }
    /**
     * Forwards clicks to onRealnameAction and follows the same setValue contract; it is set on row
     * 2.
     */
    public static class PwdManageClickThird implements android.view.View.OnClickListener{
        private SecuritySettingsVm value;
        public PwdManageClickThird setValue(SecuritySettingsVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onRealnameAction(arg0);
        }
    }
    /**
     * Forwards clicks to onLockPwd and follows the same setValue contract; it is set on row 4.
     */
    public static class PwdManageClickFourth implements android.view.View.OnClickListener{
        private SecuritySettingsVm value;
        public PwdManageClickFourth setValue(SecuritySettingsVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onLockPwd(arg0);
        }
    }
    /**
     * Forwards clicks to onPaymentAccountAction and follows the same setValue contract; it is set
     * on row 3.
     */
    public static class PwdManageClickFirst implements android.view.View.OnClickListener{
        private SecuritySettingsVm value;
        public PwdManageClickFirst setValue(SecuritySettingsVm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaymentAccountAction(arg0);
        }
    }

    /**
     * Inflates into the given parent through DataBindingUtil, which creates this binding for the
     * layout's root.
     */
    public static AccountPwdManageBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AccountPwdManageBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AccountPwdManageBinding)DataBindingUtil.inflate(inflater, R.layout.account_pwd_manage_act, root,
            attachToRoot, bindingComponent);
    }
    public static AccountPwdManageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, then binds the detached root directly.
     */
    public static AccountPwdManageBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.account_pwd_manage_act, null, false), bindingComponent);
    }
    public static AccountPwdManageBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects a view whose tag is not the layout root marker by throwing RuntimeException with the
     * tag found; otherwise it builds a new binding on that view.
     */
    public static AccountPwdManageBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/account_pwd_manage_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountPwdManageBinding(bindingComponent, view);
    }
}
