/*
 * Binds the account_person_info_act layout to an AccountInfoVm. Construction maps the layout's
 * views, wires the included app bar binding and marks everything dirty. After that, every change
 * sets bits in mDirtyFlags, either through setViewModel or through onFieldChange. onFieldChange is
 * reached by the observable newSystemFlag and personInfo fields once updateRegistration subscribes
 * them. executeBindings takes and clears the dirty bits under the lock, recomputes only the values
 * whose bits are set, writes them to the views and then flushes the app bar binding. Nine small
 * listener classes each hold the view model and forward a view's clicks to one of its handler
 * methods.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.view.RoundImageView;

/**
 * Holds every bound view as a final field cast from the mapped bindings array, where index 0 is
 * the root ScrollView and index 17 is the included app bar.
 */
public class AccountPersonInfoBinding extends ViewDataBinding {

    /**
     * Records one include: the view at index 1 contains the appbar_layout, whose binding is placed
     * at slot 17 of the 18-slot bindings array.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(18);
    /**
     * Null, so no extra views are looked up by id and every slot in bindings comes from tagged
     * views or the include.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes.setIncludes(1, new String[]{"appbar_layout"}, new int[]{17}, new int[]{R.layout.appbar_layout});
        sViewsWithIds = null;
    }

    /**
     * Public so owners can reach the app bar binding; its dirty state counts in
     * hasPendingBindings, and executeBindings flushes it at the end of each pass.
     */
    public final AppbarLayoutBinder appBarBinding;

    private final ScrollView mboundView0;
    private final LinearLayout mboundView1;
    private final TextView mboundView10;
    private final TextView mboundView11;
    private final TextView mboundView12;
    private final LinearLayout mboundView13;
    private final LinearLayout mboundView14;
    private final TextView mboundView15;
    private final Button btnSupport;
    private final LinearLayout mboundView2;
    private final RoundImageView mboundView3;
    private final TextView mboundView4;
    private final TextView mboundView5;
    private final TextView mboundView6;
    private final TextView mboundView7;
    private final TextView mboundView8;
    private final LinearLayout mboundView9;

    // 0x1: newSystemFlag, 0x2: personInfo, 0x4: appBar, 0x8: viewModel, 0x10: everything
    private long mDirtyFlags = -1L;
    /**
     * Set only through setViewModel; executeBindings reads it once into a local, so one pass works
     * against a single view model.
     */
    private AccountInfoVm mViewModel;
    /**
     * The listener holders below are created on the first bind with a non-null view model and
     * reused afterwards; each rebind only swaps the view model they forward to.
     */
    private PersonInfoOpenSupportClick mViewModelOpenSupportAndroidViewViewOnClickListener;
    private PersonInfoPwdManageClick mViewModelPwdManageAndroidViewViewOnClickListener;
    private PersonInfoBindEmailClick mViewModelBindEmailAndroidViewViewOnClickListener;
    private PersonInfoSwitchSystemClick mViewModelSwitchSystemAndroidViewViewOnClickListener;
    private PersonInfoPaymentAccountClick mViewModelPaymentAccountAndroidViewViewOnClickListener;
    private PersonInfoCancelAuthClick mViewModelCancelAuthAndroidViewViewOnClickListener;
    private PersonInfoBankCardsClick mViewModelBankCardsAndroidViewViewOnClickListener;
    private PersonInfoShowPopupClick mViewModelShowPopupAndroidViewViewOnClickListener;
    private PersonInfoGrantAuthClick mViewModelOnGrantAuthAndroidViewViewOnClickListener;

    /**
     * Casts each mapped slot to its view type and clears the tag that marked it for binding. The 3
     * passed to super is the number of observable slots onFieldChange knows: 0 is newSystemFlag, 1
     * is personInfo and 2 is the app bar.
     */
    public AccountPersonInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);

        mboundView0 = (ScrollView) bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);

        mboundView13 = (LinearLayout) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (LinearLayout) bindings[14];
        mboundView14.setTag(null);

        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        btnSupport = (Button) bindings[16];
        btnSupport.setTag(null);
        mboundView2 = (LinearLayout) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (RoundImageView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (LinearLayout) bindings[9];
        mboundView9.setTag(null);
        // Slot 17 holds the included app bar's binding object rather than a view.
        appBarBinding = (AppbarLayoutBinder) bindings[17];
        setRootTag(root);
        // Marks everything dirty, replacing the initial -1 in mDirtyFlags with the single 0x10 bit
        // that every branch of executeBindings tests for.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is inside every mask executeBindings tests (0x1b, 0x19, 0x18, 0x1a and 0x10),
            // so this one bit forces every view to be rewritten.
            mDirtyFlags = 0x10L;
        }
        // The app bar is invalidated too, so the executePendingBindings call at the end of
        // executeBindings rewrites it as well.
        appBarBinding.invalidateAll();
        // Schedules executeBindings instead of running it now, so several invalidations before the
        // next frame collapse into one pass.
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
                setViewModel((AccountInfoVm) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Stores the view model before raising bit 0x8, so the rebind it requests reads the new value.
     * A null view model is accepted; the next pass then clears the listeners, the user name and
     * the phone.
     */
    public void setViewModel(AccountInfoVm ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        // Raises change id 36 for observers of this binding itself, then schedules the rebind.
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public AccountInfoVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeVisibleFlag((ObservableField<Boolean>) object, fieldId);
            case 1:
                return onChangeUserInfo((ObservableField<PersonInfoMo>) object, fieldId);
            case 2:
                return onChangeAppBar((AppbarLayoutBinder) object, fieldId);
        }
        return false;
    }

    /**
     * Only fieldId 0, the whole-object change that an ObservableField raises on set, marks bit
     * 0x1; any other field id is ignored and returns false.
     */
    private boolean onChangeVisibleFlag(ObservableField<Boolean> viewModelNewSystemFlag, int fieldId) {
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
     * Same rule as onChangeVisibleFlag, marking bit 0x2 so the personInfo branch of
     * executeBindings reruns.
     */
    private boolean onChangeUserInfo(ObservableField<PersonInfoMo> viewModelPersonInfo, int fieldId) {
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
     * Same rule again, marking bit 0x4 for the app bar slot.
     */
    private boolean onChangeAppBar(AppbarLayoutBinder AppBar, int fieldId) {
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

    @Override
    protected void executeBindings() {
        // Copies and then clears the dirty bits under the lock, so a change made while this pass
        // runs sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AccountInfoVm viewModel = mViewModel;
        // These locals start as null, 0 or false, and that default is what the views receive
        // whenever the view model, a field or personInfo is null.
        ObservableField<Boolean> viewModelNewSystemFlag = null;
        Boolean viewModelNewSystemFlagViewModelNewSystemGet = null;
        ObservableField<PersonInfoMo> viewModelPersonInfoField = null;
        PersonInfoMo viewModelPersonInfo = null;
        int viewModelPersonInfoRealnameStatus = 0;
        int viewModelPersonInfoEmailStatus = 0;
        String viewModelPersonInfoGetHideUserName = null;
        String viewModelPersonInfoGetHidePhone = null;
        String viewModelPersonInfoGetAvatarUrl = null;
        boolean viewModelPersonInfoNotNull = false;
        boolean viewModelPersonInfoRealnameStatusEqualsVAL1 = false;
        boolean viewModelPersonInfoEmailStatusEqualsVAL1 = false;
        boolean viewModelPersonInfoEmailStatusEqualsVAL0 = false;
        Drawable viewModelPersonInfoRealnameStatusEqualsVAL1DrawableIcArrowRight = null;
        Drawable viewModelPersonInfoEmailStatusEqualsVAL0DrawableIcArrowRight = null;
        String stringValueSetNewkaihu = null;
        boolean notNewSystem = false;
        PersonInfoOpenSupportClick viewModelOpenSupportAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoPwdManageClick viewModelPwdManageAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoBindEmailClick viewModelBindEmailAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoSwitchSystemClick viewModelSwitchSystemAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoPaymentAccountClick viewModelPaymentAccountAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoCancelAuthClick viewModelCancelAuthAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoBankCardsClick viewModelBankCardsAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoShowPopupClick viewModelShowPopupAndroidViewViewOnClickListenerViewModel = null;
        PersonInfoGrantAuthClick viewModelOnGrantAuthAndroidViewViewOnClickListenerViewModel = null;

        // 0x1b covers newSystemFlag (0x1), personInfo (0x2), a new view model (0x8) and full
        // invalidation (0x10). For example, a personInfo set alone gives dirtyFlags 0x2, which
        // enters here and then only the 0x1a branch.
        if ((dirtyFlags & 0x1bL) != 0) {
            if ((dirtyFlags & 0x19L) != 0) {
                if (viewModel != null) {
                    viewModelNewSystemFlag = viewModel.newSystemFlag;
                }
                // Subscribes slot 0 to the current newSystemFlag and drops any earlier one; with a
                // null view model this unsubscribes, so an old flag no longer triggers rebinds.
                updateRegistration(0, viewModelNewSystemFlag);

                if (viewModelNewSystemFlag != null) {
                    // A null field or a null stored value leaves this null, and safeUnbox later
                    // turns that into false.
                    viewModelNewSystemFlagViewModelNewSystemGet = viewModelNewSystemFlag.get();
                }
            }
            // These five listeners depend only on the view model, so they refresh on 0x8 or 0x10
            // but not on observable changes. With a null view model the locals stay null, and the
            // views lose their listeners.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelOpenSupportAndroidViewViewOnClickListenerViewModel = (((mViewModelOpenSupportAndroidViewViewOnClickListener == null) ? (mViewModelOpenSupportAndroidViewViewOnClickListener = new PersonInfoOpenSupportClick()) : mViewModelOpenSupportAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelSwitchSystemAndroidViewViewOnClickListenerViewModel = (((mViewModelSwitchSystemAndroidViewViewOnClickListener == null) ? (mViewModelSwitchSystemAndroidViewViewOnClickListener = new PersonInfoSwitchSystemClick()) : mViewModelSwitchSystemAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelCancelAuthAndroidViewViewOnClickListenerViewModel = (((mViewModelCancelAuthAndroidViewViewOnClickListener == null) ? (mViewModelCancelAuthAndroidViewViewOnClickListener = new PersonInfoCancelAuthClick()) : mViewModelCancelAuthAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelShowPopupAndroidViewViewOnClickListenerViewModel = (((mViewModelShowPopupAndroidViewViewOnClickListener == null) ? (mViewModelShowPopupAndroidViewViewOnClickListener = new PersonInfoShowPopupClick()) : mViewModelShowPopupAndroidViewViewOnClickListener).setValue(viewModel));
                viewModelOnGrantAuthAndroidViewViewOnClickListenerViewModel = (((mViewModelOnGrantAuthAndroidViewViewOnClickListener == null) ? (mViewModelOnGrantAuthAndroidViewViewOnClickListener = new PersonInfoGrantAuthClick()) : mViewModelOnGrantAuthAndroidViewViewOnClickListener).setValue(viewModel));
            }
            // 0x1a also reruns on a personInfo change, because the listeners set here are written
            // together with clickable states that depend on personInfo.
            if ((dirtyFlags & 0x1aL) != 0) {
                if (viewModel != null) {
                    viewModelPwdManageAndroidViewViewOnClickListenerViewModel = (((mViewModelPwdManageAndroidViewViewOnClickListener == null) ? (mViewModelPwdManageAndroidViewViewOnClickListener = new PersonInfoPwdManageClick()) : mViewModelPwdManageAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelBindEmailAndroidViewViewOnClickListenerViewModel = (((mViewModelBindEmailAndroidViewViewOnClickListener == null) ? (mViewModelBindEmailAndroidViewViewOnClickListener = new PersonInfoBindEmailClick()) : mViewModelBindEmailAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelPaymentAccountAndroidViewViewOnClickListenerViewModel = (((mViewModelPaymentAccountAndroidViewViewOnClickListener == null) ? (mViewModelPaymentAccountAndroidViewViewOnClickListener = new PersonInfoPaymentAccountClick()) : mViewModelPaymentAccountAndroidViewViewOnClickListener).setValue(viewModel));
                    viewModelPersonInfoField = viewModel.personInfo;
                    viewModelBankCardsAndroidViewViewOnClickListenerViewModel = (((mViewModelBankCardsAndroidViewViewOnClickListener == null) ? (mViewModelBankCardsAndroidViewViewOnClickListener = new PersonInfoBankCardsClick()) : mViewModelBankCardsAndroidViewViewOnClickListener).setValue(viewModel));
                }
                // Subscribes slot 1 to the current personInfo field, or unsubscribes it when there
                // is no view model.
                updateRegistration(1, viewModelPersonInfoField);

                if (viewModelPersonInfoField != null) {
                    viewModelPersonInfo = viewModelPersonInfoField.get();
                }

                // When personInfo is null the strings stay null and both statuses stay 0. The
                // checks below therefore treat it as real-name status 0 and email status 0.
                if (viewModelPersonInfo != null) {
                    viewModelPersonInfoGetHidePhone = viewModelPersonInfo.getHidePhone();
                    viewModelPersonInfoRealnameStatus = viewModelPersonInfo.getRealnameStatus();
                    viewModelPersonInfoEmailStatus = viewModelPersonInfo.getEmailStatus();
                    viewModelPersonInfoGetHideUserName = viewModelPersonInfo.getHideUserName();
                    viewModelPersonInfoGetAvatarUrl = viewModelPersonInfo.getAvatarUrl();
                }

                viewModelPersonInfoNotNull = (viewModelPersonInfo) != (null);
                // Bits set in these blocks live only in the local dirtyFlags and record which side
                // of each check was taken; the later reads test 0x100, 0x4000 and 0x10000 before
                // calling the matching getters.
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelPersonInfoNotNull) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80L;
                    }
                }

                // The checks use exact values: realname 1 and email 1 show the masked value, and
                // email 0 shows the arrow. Any other email status, for example 2, gets no arrow
                // and no masked email, only the go-bind text.
                viewModelPersonInfoRealnameStatusEqualsVAL1 = (viewModelPersonInfoRealnameStatus) == (1);
                viewModelPersonInfoEmailStatusEqualsVAL1 = (viewModelPersonInfoEmailStatus) == (1);
                viewModelPersonInfoEmailStatusEqualsVAL0 = (viewModelPersonInfoEmailStatus) == (0);
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelPersonInfoRealnameStatusEqualsVAL1) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelPersonInfoEmailStatusEqualsVAL1) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                if((dirtyFlags & 0x1aL) != 0) {
                    if(viewModelPersonInfoEmailStatusEqualsVAL0) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }
                // The arrow appears only while real-name status is not 1; for example, status 0
                // gets ic_arrow_right and status 1 gets no drawable.
                viewModelPersonInfoRealnameStatusEqualsVAL1DrawableIcArrowRight = (viewModelPersonInfoRealnameStatusEqualsVAL1) ? (null) : getDrawableFromResource(getRoot(), R.drawable.ic_arrow_right);
                // The email arrow follows the reverse rule: it appears only for email status 0,
                // including the default 0 when personInfo is null.
                viewModelPersonInfoEmailStatusEqualsVAL0DrawableIcArrowRight = (viewModelPersonInfoEmailStatusEqualsVAL0) ? (getDrawableFromResource(getRoot(), R.drawable.ic_arrow_right)) : (null);
            }
        }

        // DownloadConfig.useNewSystem is read only on full invalidation, so a later change to it
        // shows only after invalidateAll.
        if ((dirtyFlags & 0x10L) != 0) {
            // newSystem picks the switch label (person_info_to_new_system when true,
            // person_info_to_old_system when false) and feeds notNewSystem to the two views whose
            // visibility is set from it.
            boolean newSystem = DownloadConfig.useNewSystem;
            if ((dirtyFlags & 0x10L) != 0) {
                if (newSystem) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }
            stringValueSetNewkaihu = newSystem ? getRoot().getResources().getString(R.string.person_info_to_new_system) : getRoot().getResources().getString(R.string.person_info_to_old_system);
            notNewSystem = !newSystem;
        }

        // Bit 0x100 is set only when personInfo is non-null, so without person info this stays
        // false and the status is not read.
        boolean viewModelPersonInfoRealnameStatusNotVAL1 = (dirtyFlags & 0x100L) != 0 ? viewModelPersonInfoRealnameStatus != 1 : false;
        // Bit 0x4000 means real-name status is 1, so the masked real name is fetched only when it
        // will be shown.
        String viewModelPersonInfoGetHideRealname = (dirtyFlags & 0x4000L) != 0 && viewModelPersonInfo != null ? viewModelPersonInfo.getHideRealname() : null;
        // Bit 0x10000 means email status is 1, so the masked email is fetched only when it will be
        // shown.
        String viewModelPersonInfoGetHideEmail = (dirtyFlags & 0x10000L) != 0 && viewModelPersonInfo != null ? viewModelPersonInfo.getHideEmail() : null;
        // The email view is clickable only when personInfo is present and email status is 0. For
        // example, a null personInfo shows the arrow and the go-bind text, yet the view stays
        // unclickable.
        boolean emailClickable = (dirtyFlags & 0x1aL) != 0 ? (viewModelPersonInfoNotNull ? viewModelPersonInfoEmailStatusEqualsVAL0 : false) : false;
        String viewModelPersonInfoRealnameStatusEqualsVAL1GoTo = null;
        String viewModelPersonInfoEmailStatusEqualsVAL1GoTo = null;
        boolean realnameActionClickable = false;
        if ((dirtyFlags & 0x1aL) != 0) {
            // View 9, which gets the payment account listener, is clickable only when personInfo
            // exists and real-name status is not 1.
            realnameActionClickable = viewModelPersonInfoNotNull ? viewModelPersonInfoRealnameStatusNotVAL1 : false;
            // Status 1 shows the masked real name; any other status shows the person_info_go_open
            // string.
            viewModelPersonInfoRealnameStatusEqualsVAL1GoTo = (viewModelPersonInfoRealnameStatusEqualsVAL1) ? (viewModelPersonInfoGetHideRealname) : (getRoot().getResources().getString(R.string.person_info_go_open));
            viewModelPersonInfoEmailStatusEqualsVAL1GoTo = (viewModelPersonInfoEmailStatusEqualsVAL1) ? (viewModelPersonInfoGetHideEmail) : (getRoot().getResources().getString(R.string.person_info_go_bind));
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setDrawableRight(this.mboundView10, viewModelPersonInfoRealnameStatusEqualsVAL1DrawableIcArrowRight);
            TextViewBindingAdapter.setText(this.mboundView10, viewModelPersonInfoRealnameStatusEqualsVAL1GoTo);
            // setClickListener sets the listener and the clickable state together, so view 13
            // takes bank card clicks only while personInfo is non-null.
            ViewBindingAdapter.setClickListener(this.mboundView13, viewModelBankCardsAndroidViewViewOnClickListenerViewModel, viewModelPersonInfoNotNull);
            // The avatar URL is null when personInfo is null; morentouxiang is passed alongside it
            // as a drawable argument.
            ViewBindings.loadImage(this.mboundView3, viewModelPersonInfoGetAvatarUrl, getDrawableFromResource(getRoot(), R.drawable.morentouxiang), true);
            TextViewBindingAdapter.setText(this.mboundView4, viewModelPersonInfoGetHideUserName);
            TextViewBindingAdapter.setText(this.mboundView5, viewModelPersonInfoGetHidePhone);
            // The arrow is set as both the end and the right drawable; when email status is not 0,
            // both are cleared with null.
            TextViewBindingAdapter.setDrawableEnd(this.mboundView7, viewModelPersonInfoEmailStatusEqualsVAL0DrawableIcArrowRight);
            TextViewBindingAdapter.setDrawableRight(this.mboundView7, viewModelPersonInfoEmailStatusEqualsVAL0DrawableIcArrowRight);
            TextViewBindingAdapter.setText(this.mboundView7, viewModelPersonInfoEmailStatusEqualsVAL1GoTo);
            ViewBindingAdapter.setClickListener(this.mboundView7, viewModelBindEmailAndroidViewViewOnClickListenerViewModel, emailClickable);
            ViewBindingAdapter.setClickListener(this.mboundView8, viewModelPwdManageAndroidViewViewOnClickListenerViewModel, viewModelPersonInfoNotNull);
            ViewBindingAdapter.setClickListener(this.mboundView9, viewModelPaymentAccountAndroidViewViewOnClickListenerViewModel, realnameActionClickable);
        }
        // Listeners that depend only on the view model are written on 0x8 or 0x10; a null listener
        // here leaves the view with no click handler.
        if ((dirtyFlags & 0x18L) != 0) {
            this.mboundView11.setOnClickListener(viewModelOnGrantAuthAndroidViewViewOnClickListenerViewModel);
            this.mboundView12.setOnClickListener(viewModelCancelAuthAndroidViewViewOnClickListenerViewModel);
            this.mboundView14.setOnClickListener(viewModelSwitchSystemAndroidViewViewOnClickListenerViewModel);
            this.btnSupport.setOnClickListener(viewModelOpenSupportAndroidViewViewOnClickListenerViewModel);
            this.mboundView2.setOnClickListener(viewModelShowPopupAndroidViewViewOnClickListenerViewModel);
        }
        // Written only on full invalidation, which matches when newSystem was read.
        if ((dirtyFlags & 0x10L) != 0) {
            ViewBindings.setVisible(this.mboundView11, notNewSystem);
            ViewBindings.setVisible(this.mboundView12, notNewSystem);
            TextViewBindingAdapter.setText(this.mboundView15, stringValueSetNewkaihu);
        }
        // Views 6 and 7 follow newSystemFlag; a null flag or a null value unboxes to false.
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindings.setVisible(this.mboundView6, safeUnbox(viewModelNewSystemFlagViewModelNewSystemGet));
            ViewBindings.setVisible(this.mboundView7, safeUnbox(viewModelNewSystemFlagViewModelNewSystemGet));
        }
        // Runs the included app bar's pending bindings last, on every pass, even when none of this
        // binding's own bits was set.
        appBarBinding.executePendingBindings();
    }

    /**
     * Inflates into the given parent through DataBindingUtil, which creates this binding for the
     * layout's root.
     */
    public static AccountPersonInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static AccountPersonInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
        boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (AccountPersonInfoBinding)DataBindingUtil.inflate(inflater, R.layout.account_person_info_act, root,
            attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent, then binds the detached root directly.
     */
    public static AccountPersonInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static AccountPersonInfoBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.account_person_info_act, null, false), bindingComponent);
    }
    public static AccountPersonInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag is not the layout root marker by throwing RuntimeException with
     * the tag found; otherwise it builds a new binding on that view.
     */
    public static AccountPersonInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/account_person_info_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountPersonInfoBinding(bindingComponent, view);
    }

    /**
     * Holds a view model and forwards clicks to onGrantAuth. setValue returns this for a non-null
     * view model and null otherwise, so executeBindings gives views a null listener when there is
     * no view model.
     */
    public static class PersonInfoGrantAuthClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoGrantAuthClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onGrantAuth(arg0);
        }
    }

    /**
     * Forwards clicks to showPopup, with the same null contract as PersonInfoGrantAuthClick.
     */
    public static class PersonInfoShowPopupClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoShowPopupClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.showPopup(arg0);
        }
    }

    /**
     * Forwards clicks to onBankCards and follows the same setValue contract; it is set on view 13.
     */
    public static class PersonInfoBankCardsClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoBankCardsClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBankCards(arg0);
        }
    }

    /**
     * Forwards clicks to onCancelAuth and follows the same setValue contract; it is set on view
     * 12.
     */
    public static class PersonInfoCancelAuthClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoCancelAuthClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onCancelAuth(arg0);
        }
    }

    /**
     * Forwards clicks to onPaymentAccount and follows the same setValue contract; it is set on
     * view 9.
     */
    public static class PersonInfoPaymentAccountClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoPaymentAccountClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPaymentAccount(arg0);
        }
    }

    /**
     * Forwards clicks to onSwitchSystem and follows the same setValue contract; it is set on view
     * 14.
     */
    public static class PersonInfoSwitchSystemClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoSwitchSystemClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onSwitchSystem(arg0);
        }
    }

    /**
     * Forwards clicks to onBindEmail and follows the same setValue contract; it is set on view 7.
     */
    public static class PersonInfoBindEmailClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoBindEmailClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onBindEmail(arg0);
        }
    }

    /**
     * Forwards clicks to onPwdManage and follows the same setValue contract; it is set on view 8.
     */
    public static class PersonInfoPwdManageClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoPwdManageClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.onPwdManage(arg0);
        }
    }

    /**
     * Forwards clicks to openSupport and follows the same setValue contract; it is set on
     * btnSupport.
     */
    public static class PersonInfoOpenSupportClick implements View.OnClickListener {
        private AccountInfoVm value;

        public PersonInfoOpenSupportClick setValue(AccountInfoVm value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(View arg0) {
            this.value.openSupport(arg0);
        }
    }
}
