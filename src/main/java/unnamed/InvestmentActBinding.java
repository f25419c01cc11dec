/*
 * Binds the investment screen's views to an InvestmentPresenter, filling text, arrows, visibility,
 * enabled state and click or text listeners from the presenter's observable fields and from the
 * InvestmentMo held in its investment field. Observable changes arrive through onFieldChange,
 * which sets one bit per slot in dirtyFlags and asks for a rebind, while setViewModel and
 * invalidateAll set bits 10 and 11. executeBindings takes and clears those bits under the lock and
 * adds higher branch bits to its local copy, so each later step reads only the fields its chosen
 * case needs. It then writes only the view groups whose mask matched and finally runs the included
 * app bar binding.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spannable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.CouponMo;
import com.rd.cfx.module.account.model.ExperienceMo;
import com.rd.cfx.module.account.model.UpRateMo;
import com.rd.cfx.module.product.model.InvestmentMo;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.view.TimeButton;

import java.util.ArrayList;

public class InvestmentActBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Listener objects are created lazily by executeBindings and kept for later passes. On each
     * pass that needs one, setValue points it at the current view model instead of building a new
     * object.
     */
    private TimeButtonClickListener timeButtonClickListener;
    private RedEnvelopeClickListener redEnvelopeClickListener;
    private ExperienceClickListener experienceClickListener;
    private SmsCodeInputWatcher smsCodeWatcher;
    private InvestClickListener investClickListener;
    private PayAmountInputWatcher payAmountWatcher;
    private UpRateClickListener upRateClickListener;
    /**
     * Set through setViewModel or setVariable. executeBindings copies it into a local at the
     * start, so one pass works against a single model even if another is set meanwhile.
     */
    private InvestmentPresenter viewModel;
    // Bits 0-9 mark changed observables, bit 10 a new view model, bit 11 a full invalidation.
    private long dirtyFlags = -1L;
    /**
     * Public view fields can be reached by code outside this binding. The private views are driven
     * only by executeBindings.
     */
    public final EditText etDirectionalPwd;
    public final TextView tvExperienceCount;
    public final TimeButton btnTime;
    private final LinearLayout llRoot;
    private final TextView tvRemainAmount;
    private final TextView tvExperienceLabel;
    private final TextView tvUpRateLabel;
    private final TextView tvDirectionalPwdLabel;
    private final TextView tvBalance;
    private final TextView tvPayNeed;
    private final Button btnSubmit;
    private final TextView tvLimitLabel;
    private final TextView tvLimit;
    private final TextView tvEarnings;
    private final TextView tvRedLabel;
    public final TextView tvRedCount;
    public final EditText etPayAmount;
    /**
     * Binding of the included appbar_layout. invalidateAll, hasPendingBindings and executeBindings
     * each pass through to it, because its views are not covered by this class's dirty bits.
     */
    public final AppbarLayoutBinder includedAppbar;
    public final TextView tvUpRateCount;
    public final EditText etCode;

    static {
        // 20 is the count of bound entries. Indexes 0 to 18 are views of this layout and index 19
        // is the appbar_layout binding, which is included inside the root at index 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(20);
        sIncludes.setIncludes(0, new String[]{"appbar_layout"}, new int[]{19}, new int[]{R.layout.appbar_layout});
        sViewsWithIds = null;
    }

    public InvestmentActBinding(DataBindingComponent bindingComponent, View root) {
        // 10 is the number of observable slots, matching slot ids 0 to 9 that onFieldChange
        // switches on and that executeBindings passes to updateRegistration.
        super(bindingComponent, root, 10);
        // mapBindings walks the tagged view tree and returns one entry per binding index. Each
        // cast below depends on the layout placing that view type at that index, so moving a view
        // in the XML means changing its index here.
        final Object[] bindings = mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds);
        this.etDirectionalPwd = (EditText) bindings[15];
        // Each view's tag is cleared once the lookup is done. The root instead gets the binding
        // itself through setRootTag at the end.
        this.etDirectionalPwd.setTag(null);
        this.tvExperienceCount = (TextView) bindings[11];
        this.tvExperienceCount.setTag(null);
        this.btnTime = (TimeButton) bindings[6];
        this.btnTime.setTag(null);
        this.llRoot = (LinearLayout) bindings[0];
        this.llRoot.setTag(null);
        this.tvRemainAmount = (TextView) bindings[1];
        this.tvRemainAmount.setTag(null);
        this.tvExperienceLabel = (TextView) bindings[10];
        this.tvExperienceLabel.setTag(null);
        this.tvUpRateLabel = (TextView) bindings[12];
        this.tvUpRateLabel.setTag(null);
        this.tvDirectionalPwdLabel = (TextView) bindings[14];
        this.tvDirectionalPwdLabel.setTag(null);
        this.tvBalance = (TextView) bindings[16];
        this.tvBalance.setTag(null);
        this.tvPayNeed = (TextView) bindings[17];
        this.tvPayNeed.setTag(null);
        this.btnSubmit = (Button) bindings[18];
        this.btnSubmit.setTag(null);
        this.tvLimitLabel = (TextView) bindings[2];
        this.tvLimitLabel.setTag(null);
        this.tvLimit = (TextView) bindings[3];
        this.tvLimit.setTag(null);
        this.tvEarnings = (TextView) bindings[7];
        this.tvEarnings.setTag(null);
        this.tvRedLabel = (TextView) bindings[8];
        this.tvRedLabel.setTag(null);
        this.tvRedCount = (TextView) bindings[9];
        this.tvRedCount.setTag(null);
        this.etPayAmount = (EditText) bindings[4];
        this.etPayAmount.setTag(null);
        // The include is a binding object rather than a view, so it has no tag to clear.
        this.includedAppbar = (AppbarLayoutBinder) bindings[19];
        this.tvUpRateCount = (TextView) bindings[13];
        this.tvUpRateCount.setTag(null);
        this.etCode = (EditText) bindings[5];
        this.etCode.setTag(null);
        // setRootTag stores this binding on the root view, so data binding can find it again from
        // that view.
        setRootTag(root);
        // This marks bit 11 and schedules a pass, so the first executeBindings recomputes every
        // view group.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, so pending bits are replaced. That loses nothing,
            // because bit 11 is part of every slot mask executeBindings tests.
            dirtyFlags = 0x800L;
        }
        // The included layout is invalidated as well, since its views have their own flags.
        includedAppbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any local bit, including a pending full invalidation, means a pass is still owed.
            // Otherwise the answer comes from the included app bar.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (includedAppbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            // 38 is the variable id for the view model. Any other id returns false, so the caller
            // learns this layout has no such variable.
            case 38:
                setViewModel((InvestmentPresenter) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(InvestmentPresenter viewModel) {
        // The field is written before taking the lock. Bit 10 then makes the next pass rebuild
        // every listener and re-register every slot against the new model.
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x400L;
        }
        // This announces the change under the same id, 38, that setVariable accepts.
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    public InvestmentPresenter getViewModel() {
        return viewModel;
    }

    /**
     * ViewDataBinding calls this when an observable registered through updateRegistration reports
     * a change. A true result makes it schedule a rebind, and false leaves the views as they are.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The slot ids are the first argument of updateRegistration in executeBindings. Slot 0 is
        // upRatePercent, 1 the investment field, 2 canSubmit, 3 payNeed, 4 redEnvelope, 5
        // estimated, 6 experienceAmount, 7 amount, 8 the included layout, and 9 the InvestmentMo held by
        // slot 1.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelUpRatePercent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelInvestment((ObservableField<InvestmentMo>) object, fieldId);
            case 2:
                return onChangeViewModelCanSubmit((ObservableField<Boolean>) object, fieldId);
            case 3:
                return onChangeViewModelPayNeed((ObservableField<String>) object, fieldId);
            case 4:
                return onChangeViewModelRedEnvelope((ObservableField<String>) object, fieldId);
            case 5:
                return onChangeViewModelEstimated((ObservableField<String>) object, fieldId);
            case 6:
                return onChangeViewModelExperienceAmount((ObservableField<String>) object, fieldId);
            case 7:
                return onChangeViewModelAmount((ObservableField<String>) object, fieldId);
            case 8:
                return onChangeIncludedLayout((AppbarLayoutBinder) object, fieldId);
            case 9:
                return onChangeInvestment((InvestmentMo) object, fieldId);
        }
        return false;
    }

    /**
     * Each slot handler reacts only to fieldId 0, the id that ObservableField.set reports for a
     * whole-value change, and ORs in its slot's bit. Slot n sets bit n, so upRatePercent sets 0x1
     * and amount sets 0x80. Any other property id returns false and requests no pass.
     */
    private boolean onChangeViewModelUpRatePercent(ObservableField<String> ViewModelUpRatePercent, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelInvestment(ObservableField<InvestmentMo> ViewModelInvestment, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelCanSubmit(ObservableField<Boolean> ViewModelCanSubmit, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelPayNeed(ObservableField<String> ViewModelPayNeed, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x8L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelRedEnvelope(ObservableField<String> ViewModelRedEnvelope, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelEstimated(ObservableField<String> ViewModelEstimated, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x20L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelExperienceAmount(ObservableField<String> ViewModelExperienceAmount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x40L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelAmount(ObservableField<String> ViewModelAmount, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x80L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * The app bar sets 0x100, which the 0xeff test in executeBindings leaves out. A change there
     * therefore skips every read and only reaches includedAppbar.executePendingBindings at the
     * end.
     */
    private boolean onChangeIncludedLayout(AppbarLayoutBinder IncludedLayout, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x100L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * Slot 9 watches the InvestmentMo object itself. Its bit 0x200 is part of 0xe02, 0xe03, 0xe12,
     * 0xe42 and 0xe53, so a change inside the investment refreshes every investment-based view.
     */
    private boolean onChangeInvestment(InvestmentMo investment, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    dirtyFlags |= 0x200L;
                }
                return true;
            default:
                break;
        }
        return false;
    }

    /**
     * This works in stages. Slot bits 0 to 11 choose which values to read, and those reads set
     * branch bits 12 and above in the local copy. Later stages test the branch bits so they read
     * only what the chosen case needs. The final block writes each view group under its own slot
     * mask.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The copy is taken and the field cleared under the lock. A change that arrives while this
        // pass runs therefore sets a fresh bit and triggers another pass instead of being wiped by
        // this one.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        boolean canUseExpCoupon = false;
        Boolean canSubmitValue = null;
        boolean noRedEnvelopes = false;
        String estimatedText = null;
        Drawable upRateArrow = null;
        InvestmentPresenter viewModel = this.viewModel;
        String useMoneyText = null;
        String remainText = null;
        boolean canUseUpCoupon = false;
        String upRatePercentValue = null;
        Spannable payNeedText = null;
        boolean canUseExperience = false;
        boolean canUseRedCoupon = false;
        TimeButtonClickListener timeButtonListener;
        SmsCodeInputWatcher smsCodeInputWatcher;
        PayAmountInputWatcher payAmountInputWatcher;
        boolean noUpRates;
        InvestmentMo investment;
        boolean experienceAmountNonZero;
        int directionalVisibility;
        Drawable redEnvelopeArrow;
        String limit;
        String experienceAmountValue;
        ObservableField<String> experienceAmountField;

        // 0xeff is every slot bit except 8. A pass started only by the app bar skips all the reads
        // below and takes the defaults in the else branch.
        if ((dirtyFlags & 0xeffL) != 0L) {
            // The time button, SMS code and pay amount listeners depend only on which model is
            // set. They are rebuilt only for a new model (bit 10) or a full invalidation (bit 11),
            // and a null model leaves all three null.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                if (timeButtonClickListener == null) {
                    timeButtonClickListener = new TimeButtonClickListener();
                }
                timeButtonListener = timeButtonClickListener.setValue(viewModel);
                if (smsCodeWatcher == null) {
                    smsCodeWatcher = new SmsCodeInputWatcher();
                }
                smsCodeInputWatcher = smsCodeWatcher.setValue(viewModel);
                if (payAmountWatcher == null) {
                    payAmountWatcher = new PayAmountInputWatcher();
                }
                payAmountInputWatcher = payAmountWatcher.setValue(viewModel);
            } else {
                timeButtonListener = null;
                smsCodeInputWatcher = null;
                payAmountInputWatcher = null;
            }
            // 0xe53 covers the investment field and InvestmentMo (bits 1 and 9). It also covers
            // upRatePercent, redEnvelope and experienceAmount (bits 0, 4 and 6), whose labels
            // depend on the investment's lists too.
            if ((dirtyFlags & 0xe53L) != 0L) {
                ObservableField<InvestmentMo> investmentField = viewModel != null ? viewModel.investment : null;
                // updateRegistration moves slot 1 to the current model's field. A null field drops
                // the slot's old registration, so after a model swap the previous model no longer
                // triggers passes.
                updateRegistration(1, investmentField);
                investment = investmentField != null ? investmentField.get() : null;
                // Slot 9 follows whichever InvestmentMo the field holds now, so putting a new
                // object in the field moves the watch to that object.
                updateRegistration(9, investment);
                if ((dirtyFlags & 0xe02L) != 0L) {
                    boolean directional;
                    double remainAmount;
                    double useMoney;
                    // With no investment, remain amount and balance are formatted from 0.0, the
                    // limit is null, and the three coupon flags keep their false defaults, so the
                    // coupon rows get false for visibility.
                    if (investment != null) {
                        canUseExpCoupon = investment.getCanUseExpCoupen();
                        canUseUpCoupon = investment.getCanUseUpCoupen();
                        remainAmount = investment.getRemainAmount();
                        useMoney = investment.getUseMoney();
                        canUseRedCoupon = investment.getCanUseRedCoupen();
                        directional = investment.isDirectional();
                        limit = investment.getLimit();
                    } else {
                        limit = null;
                        directional = false;
                        useMoney = 0.0;
                        remainAmount = 0.0;
                    }
                    if ((dirtyFlags & 0xe02L) != 0L) {
                        if (directional) {
                            dirtyFlags |= 0x2000000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000000L;
                        }
                    }
                    // The remain amount goes through formatAmount and is then placed into the yuan
                    // string. The balance goes through formatMoney and is shown as returned.
                    String remainAmountText = MoneyUtils.formatAmount(Double.valueOf(remainAmount));
                    useMoneyText = MoneyUtils.formatMoney(Double.valueOf(useMoney));
                    // 0 is View.VISIBLE and 8 is View.GONE. etDirectionalPwd and tvDirectionalPwdLabel show only
                    // for a directional investment.
                    directionalVisibility = directional ? View.VISIBLE : View.GONE;
                    remainText = getRoot().getResources().getString(R.string.yuan, remainAmountText);
                } else {
                    limit = null;
                    directionalVisibility = 0;
                    canUseRedCoupon = false;
                    remainText = null;
                }
                // 0xe12 adds redEnvelope (bit 4), so a new redEnvelope value recomputes the red
                // label without needing an investment change.
                if ((dirtyFlags & 0xe12L) != 0L) {
                    ArrayList<CouponMo> availableRedEnvelopes =
                            investment != null ? investment.getAvailableRedEnvelopes() : null;
                    // A null list counts as size 0. The size passes through a double, but the test
                    // amounts to size == 0, so with 3 envelopes noRedEnvelopes is false.
                    noRedEnvelopes = Double.valueOf(availableRedEnvelopes != null ? availableRedEnvelopes.size() : 0)
                            .doubleValue() == 0.0;
                    if ((dirtyFlags & 0xe12L) != 0L) {
                        // 0x4000 marks that envelopes exist. The next stage reads redEnvelope and
                        // registers slot 4 only in that case, so with an empty list the value is
                        // never parsed.
                        if (noRedEnvelopes) {
                            dirtyFlags |= 0x8000L;
                        } else {
                            dirtyFlags |= 0x4000L;
                        }
                    }
                    if ((dirtyFlags & 0xe02L) != 0L) {
                        // 0x40000, set when envelopes exist, is what lets the red envelope click
                        // listener be built in the next stage.
                        if (noRedEnvelopes) {
                            dirtyFlags |= 0x80000L;
                            dirtyFlags |= 0x200000000000L;
                        } else {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xe02L) != 0L) {
                        // The right arrow is shown only when envelopes exist, and null removes it
                        // from tvRedCount.
                        redEnvelopeArrow = noRedEnvelopes ? null : getDrawableFromResource(getRoot(), R.drawable.ic_arrow_right);
                    } else {
                        redEnvelopeArrow = null;
                    }
                } else {
                    redEnvelopeArrow = null;
                    noRedEnvelopes = false;
                }
                // 0xe03 adds upRatePercent (bit 0), so a new percent recomputes the up-rate label.
                if ((dirtyFlags & 0xe03L) != 0L) {
                    ArrayList<UpRateMo> availableUpRates =
                            investment != null ? investment.getAvailableUpRates() : null;
                    // As with the envelopes, a null list counts as empty, so noUpRates is true for
                    // a null or empty list and false for any entries.
                    noUpRates = Double.valueOf(availableUpRates != null ? availableUpRates.size() : 0)
                            .doubleValue() == 0.0;
                    // 0x10000000, set when up-rates exist, gates building the up-rate click
                    // listener.
                    if ((dirtyFlags & 0xe02L) != 0L) {
                        if (noUpRates) {
                            dirtyFlags |= 0x800000L;
                            dirtyFlags |= 0x20000000L;
                        } else {
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x10000000L;
                        }
                    }
                    if ((dirtyFlags & 0xe03L) != 0L) {
                        // 0x40000000000, set when up-rates exist, gates reading upRatePercent on
                        // slot 0. With no up-rates the percent is never parsed.
                        if (noUpRates) {
                            dirtyFlags |= 0x80000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000L;
                        }
                    }
                    if ((dirtyFlags & 0xe02L) != 0L) {
                        upRateArrow = noUpRates ? null : getDrawableFromResource(getRoot(), R.drawable.ic_arrow_right);
                    }
                } else {
                    noUpRates = false;
                }
                // 0xe42 adds experienceAmount (bit 6), because the experience label text also
                // depends on it.
                if ((dirtyFlags & 0xe42L) != 0L) {
                    if (investment != null) {
                        // With no investment, canUseExperience stays false, which later forces the
                        // investment_cannot_ex label.
                        canUseExperience = investment.isCanUseExperience();
                    }
                    if ((dirtyFlags & 0xe02L) != 0L) {
                        // 0x2000 gates the experience arrow and 0x2000000 the experience listener.
                        // Both are worked out only when experience can be used.
                        if (canUseExperience) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x2000000L;
                        } else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x1000000L;
                        }
                    }
                    if ((dirtyFlags & 0xe42L) != 0L) {
                        // 0x2000000000 gates reading the experience list for the label, and
                        // through it the experienceAmount re-read further down.
                        if (canUseExperience) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }
                }
            } else {
                noUpRates = false;
                canUseUpCoupon = false;
                upRateArrow = null;
                canUseExpCoupon = false;
                directionalVisibility = 0;
                redEnvelopeArrow = null;
                canUseRedCoupon = false;
                canUseExperience = false;
                useMoneyText = null;
                remainText = null;
                noRedEnvelopes = false;
                limit = null;
                investment = null;
            }
            // canSubmit is read on slot 2. A null model or a null value leaves canSubmitValue
            // null.
            if ((dirtyFlags & 0xc04L) != 0L) {
                ObservableField<Boolean> canSubmitField = viewModel != null ? viewModel.canSubmit : null;
                updateRegistration(2, canSubmitField);
                canSubmitValue = canSubmitField != null ? canSubmitField.get() : null;
            } else {
                canSubmitValue = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                ObservableField<String> payNeedField = viewModel != null ? viewModel.payNeed : null;
                updateRegistration(3, payNeedField);
                // The payNeed string is formatted by MoneyUtils.formatMoney and inserted into
                // investment_need_pay. It is then passed with app_color_secondary to
                // MoneyUtils.colorize, which returns the Spannable shown in tvPayNeed.
                String payNeedAmount = MoneyUtils.formatMoney(payNeedField != null ? payNeedField.get() : null);
                payNeedText = MoneyUtils.colorize(
                        getRoot().getResources().getString(R.string.investment_need_pay, payNeedAmount),
                        getColorFromResource(getRoot(), R.color.app_color_secondary));
            } else {
                payNeedText = null;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                ObservableField<String> estimatedField = viewModel != null ? viewModel.estimated : null;
                updateRegistration(5, estimatedField);
                // estimated is formatted the same way and inserted into
                // investment_estimated_earnings for tvEarnings.
                String estimatedAmount = MoneyUtils.formatMoney(estimatedField != null ? estimatedField.get() : null);
                estimatedText = getRoot().getResources().getString(R.string.investment_estimated_earnings, estimatedAmount);
            } else {
                estimatedText = null;
            }
            // 0xcc0 includes bit 6 (experienceAmount) and bit 7 (amount). Either one can change whether
            // submit is enabled.
            if ((dirtyFlags & 0xcc0L) != 0L) {
                experienceAmountField = viewModel != null ? viewModel.experienceAmount : null;
                updateRegistration(6, experienceAmountField);
                experienceAmountValue = experienceAmountField != null ? experienceAmountField.get() : null;
                // The text is parsed with Double.valueOf, so the field is expected to hold numeric
                // text. For example, "0" and "0.00" both count as zero, and "12.5" counts as
                // nonzero.
                experienceAmountNonZero = Double.valueOf(experienceAmountValue).doubleValue() != 0.0;
                if ((dirtyFlags & 0xcc0L) != 0L) {
                    // A zero experienceAmount sets 0x4000000, and only then is the amount field read below.
                    // A nonzero experienceAmount enables submit without reading amount.
                    if (experienceAmountNonZero) {
                        dirtyFlags |= 0x8000000L;
                    } else {
                        dirtyFlags |= 0x4000000L;
                    }
                }
            } else {
                experienceAmountNonZero = false;
                experienceAmountField = null;
                experienceAmountValue = null;
            }
        } else {
            investment = null;
            experienceAmountNonZero = false;
            timeButtonListener = null;
            experienceAmountValue = null;
            payAmountInputWatcher = null;
            smsCodeInputWatcher = null;
            noUpRates = false;
            redEnvelopeArrow = null;
            directionalVisibility = 0;
            limit = null;
            experienceAmountField = null;
        }

        String redEnvelopeValue;
        UpRateClickListener upRateListener;
        boolean noUpRatePercent;
        boolean noRedEnvelopeValue;
        RedEnvelopeClickListener redEnvelopeListener;
        boolean hasAmount;
        if ((dirtyFlags & 0x40014044000L) != 0L) {
            // Built only when envelopes exist (0x40000) and a model is set. Otherwise the red rows
            // get no listener.
            if ((dirtyFlags & 0x40000L) != 0L && viewModel != null) {
                if (redEnvelopeClickListener == null) {
                    redEnvelopeClickListener = new RedEnvelopeClickListener();
                }
                redEnvelopeListener = redEnvelopeClickListener.setValue(viewModel);
            } else {
                redEnvelopeListener = null;
            }
            if ((dirtyFlags & 0x40000000000L) != 0L) {
                ObservableField<String> upRatePercentField = viewModel != null ? viewModel.upRatePercent : null;
                updateRegistration(0, upRatePercentField);
                upRatePercentValue = upRatePercentField != null ? upRatePercentField.get() : null;
                // For example, "0" sets 0x200000 and later gives investment_xzup. "1.5" sets
                // 0x100000 and later fills apr_percent with "1.5".
                noUpRatePercent = Double.valueOf(upRatePercentValue).doubleValue() == 0.0;
                if ((dirtyFlags & 0x40000000000L) != 0L) {
                    if (noUpRatePercent) {
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x100000L;
                    }
                }
            } else {
                noUpRatePercent = false;
            }
            if ((dirtyFlags & 0x4000L) != 0L) {
                ObservableField<String> redEnvelopeField = viewModel != null ? viewModel.redEnvelope : null;
                updateRegistration(4, redEnvelopeField);
                redEnvelopeValue = redEnvelopeField != null ? redEnvelopeField.get() : null;
                // A zero redEnvelope value later shows investment_xzhb, and any other value such
                // as "50" is shown as given.
                noRedEnvelopeValue = Double.valueOf(redEnvelopeValue).doubleValue() == 0.0;
                if ((dirtyFlags & 0x4000L) != 0L) {
                    if (noRedEnvelopeValue) {
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x10000L;
                    }
                }
            } else {
                redEnvelopeValue = null;
                noRedEnvelopeValue = false;
            }
            // Built only when up-rates exist (0x10000000) and a model is set.
            if ((dirtyFlags & 0x10000000L) != 0L && viewModel != null) {
                if (upRateClickListener == null) {
                    upRateClickListener = new UpRateClickListener();
                }
                upRateListener = upRateClickListener.setValue(viewModel);
            } else {
                upRateListener = null;
            }
            // amount is registered on slot 7, and read, only when experienceAmount is zero.
            if ((dirtyFlags & 0x4000000L) != 0L) {
                ObservableField<String> amountField = viewModel != null ? viewModel.amount : null;
                updateRegistration(7, amountField);
                // amount is parsed the same way as experienceAmount. For example, "100" makes
                // hasAmount true and "0" makes it false.
                hasAmount = Double.valueOf(amountField != null ? amountField.get() : null).doubleValue() != 0.0;
            } else {
                hasAmount = false;
            }
        } else {
            hasAmount = false;
            upRateListener = null;
            redEnvelopeValue = null;
            noUpRatePercent = false;
            redEnvelopeListener = null;
            noRedEnvelopeValue = false;
        }

        boolean noExperiences;
        Drawable experienceArrow;
        // 0x2002002000 is the union of the three bits that canUseExperience sets, so the
        // experience list is read only when experience can be used.
        if ((dirtyFlags & 0x2002002000L) != 0L) {
            ArrayList<ExperienceMo> availableExperiences =
                    investment != null ? investment.getAvailableExperiences() : null;
            // A null experience list counts as empty.
            noExperiences = Double.valueOf(availableExperiences != null ? availableExperiences.size() : 0)
                    .doubleValue() == 0.0;
            // 0x40000000, set when experiences exist, lets experienceAmount be re-read for the
            // label text.
            if ((dirtyFlags & 0x2000000000L) != 0L) {
                if (noExperiences) {
                    dirtyFlags |= 0x80000000L;
                } else {
                    dirtyFlags |= 0x40000000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                if (noExperiences) {
                    dirtyFlags |= 0x200000000L;
                } else {
                    dirtyFlags |= 0x100000000L;
                }
            }
            // 0x400000000000, set when experiences exist, gates building the experience click
            // listener.
            if ((dirtyFlags & 0x2000000L) != 0L) {
                if (noExperiences) {
                    dirtyFlags |= 0x800000000000L;
                } else {
                    dirtyFlags |= 0x400000000000L;
                }
            }
            if ((dirtyFlags & 0x2000L) != 0L) {
                experienceArrow = noExperiences ? null : getDrawableFromResource(getRoot(), R.drawable.ic_arrow_right);
            } else {
                experienceArrow = null;
            }
        } else {
            experienceArrow = null;
            noExperiences = false;
        }

        UpRateClickListener activeUpRateListener;
        RedEnvelopeClickListener activeRedEnvelopeListener;
        Drawable experienceDrawable;
        if ((dirtyFlags & 0xe02L) != 0L) {
            // tvUpRateLabel and tvUpRateCount get the coupon listener only when up-rates exist.
            // tvRedLabel and tvRedCount get the up-rate listener only when red envelopes exist.
            activeUpRateListener = noUpRates ? null : upRateListener;
            activeRedEnvelopeListener = noRedEnvelopes ? null : redEnvelopeListener;
            // The experience arrow needs both canUseExperience and a non-empty experience list. If
            // either is missing, tvExperienceCount gets no right drawable.
            experienceDrawable = !canUseExperience ? null : experienceArrow;
        } else {
            activeUpRateListener = null;
            activeRedEnvelopeListener = null;
            experienceDrawable = null;
        }

        boolean submitEnabled;
        if ((dirtyFlags & 0xcc0L) != 0L) {
            // Submit is enabled when experienceAmount is nonzero, or when experienceAmount is zero and amount is
            // nonzero. For example, experienceAmount "0" with amount "100" enables submit, while "0" with
            // "0" disables it.
            if (experienceAmountNonZero) {
                hasAmount = true;
            }
            if ((dirtyFlags & 0xcc0L) != 0L) {
                if (hasAmount) {
                    // 0x20000000000 tells the listener stage to build InvestClickListener. Without
                    // it, btnSubmit gets no listener.
                    dirtyFlags |= 0x8000000000L;
                    dirtyFlags |= 0x20000000000L;
                } else {
                    dirtyFlags |= 0x4000000000L;
                    dirtyFlags |= 0x10000000000L;
                }
            }
            submitEnabled = hasAmount;
        } else {
            submitEnabled = false;
            hasAmount = false;
        }

        // apr_percent is filled only when upRatePercent was read and found nonzero.
        String upRatePercentText = (dirtyFlags & 0x100000L) != 0L
                ? getRoot().getResources().getString(R.string.apr_percent, upRatePercentValue) : null;
        String redEnvelopeText = (dirtyFlags & 0x4000L) != 0L
                ? noRedEnvelopeValue ? getRoot().getResources().getString(R.string.investment_xzhb) : redEnvelopeValue
                : null;

        InvestClickListener investListener;
        boolean noExperienceAmountValue;
        ExperienceClickListener experienceListener;
        if ((dirtyFlags & 0x420040000000L) != 0L) {
            if ((dirtyFlags & 0x400000000000L) != 0L && viewModel != null) {
                if (experienceClickListener == null) {
                    experienceClickListener = new ExperienceClickListener();
                }
                experienceListener = experienceClickListener.setValue(viewModel);
            } else {
                experienceListener = null;
            }
            if ((dirtyFlags & 0x20000000000L) != 0L && viewModel != null) {
                if (investClickListener == null) {
                    investClickListener = new InvestClickListener();
                }
                investListener = investClickListener.setValue(viewModel);
            } else {
                investListener = null;
            }
            // experienceAmount is re-read here on the same slot 6. It supplies the experience label when
            // experiences exist and can be used.
            if ((dirtyFlags & 0x40000000L) != 0L) {
                if (viewModel != null) {
                    experienceAmountField = viewModel.experienceAmount;
                }
                updateRegistration(6, experienceAmountField);
                if (experienceAmountField != null) {
                    experienceAmountValue = experienceAmountField.get();
                }
                noExperienceAmountValue = Double.valueOf(experienceAmountValue).doubleValue() == 0.0;
                if ((dirtyFlags & 0x40000000L) != 0L) {
                    if (noExperienceAmountValue) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }
            } else {
                noExperienceAmountValue = false;
            }
        } else {
            investListener = null;
            noExperienceAmountValue = false;
            experienceListener = null;
        }

        // This is the red label's final step. An empty list shows investment_no_red, whatever
        // redEnvelope holds. Otherwise it uses the text chosen from redEnvelope above.
        String redEnvelopeLabel = (dirtyFlags & 0xe12L) != 0L
                ? noRedEnvelopes ? getRoot().getResources().getString(R.string.investment_no_red) : redEnvelopeText
                : null;
        String upRatePercentLabel = (dirtyFlags & 0x40000000000L) != 0L
                ? noUpRatePercent ? getRoot().getResources().getString(R.string.investment_xzup) : upRatePercentText
                : null;
        // The submit listener is the invest listener when hasAmount is true and null otherwise,
        // matching the enabled state written to btnSubmit.
        InvestClickListener submitListener = (dirtyFlags & 0xcc0L) != 0L ? hasAmount ? investListener : null : null;
        ExperienceClickListener experienceListenerIfAvailable = (dirtyFlags & 0x2000000L) != 0L
                ? noExperiences ? null : experienceListener : null;
        ExperienceClickListener activeExperienceListener;
        if ((dirtyFlags & 0xe02L) != 0L) {
            // The experience listener needs canUseExperience and a non-empty experience list. It
            // is shared by tvExperienceCount and tvExperienceLabel.
            activeExperienceListener = !canUseExperience ? null : experienceListenerIfAvailable;
        } else {
            activeExperienceListener = null;
        }
        // Up-rate label, traced: no up-rates gives investment_no_up, up-rates with "0" give
        // investment_xzup, and up-rates with "2" give apr_percent filled with "2".
        String upRateLabel = (dirtyFlags & 0xe03L) != 0L
                ? noUpRates ? getRoot().getResources().getString(R.string.investment_no_up) : upRatePercentLabel
                : null;
        // With experiences available and usable, "0" gives investment_xzexp and "5" gives "5". The
        // two overrides below can still replace it.
        String experienceLabel = (dirtyFlags & 0x40000000L) != 0L
                ? noExperienceAmountValue ? getRoot().getResources().getString(R.string.investment_xzexp) : experienceAmountValue
                : null;
        // These overrides run in order, and the last match wins. investment_cannot_ex beats
        // investment_no_ex, which beats the experienceAmount-based text.
        if ((dirtyFlags & 0x2000000000L) != 0L) {
            if (noExperiences) {
                experienceLabel = getRoot().getResources().getString(R.string.investment_no_ex);
            }
        } else {
            experienceLabel = null;
        }
        if ((dirtyFlags & 0xe42L) != 0L) {
            if (!canUseExperience) {
                experienceLabel = getRoot().getResources().getString(R.string.investment_cannot_ex);
            }
        } else {
            experienceLabel = null;
        }

        // Everything in this block follows the investment. It runs for a new InvestmentMo, a new
        // value in the investment field, a new model or a full rebind.
        if ((dirtyFlags & 0xe02L) != 0L) {
            this.etDirectionalPwd.setVisibility(directionalVisibility);
            TextViewBindingAdapter.setDrawableRight(this.tvExperienceCount, experienceDrawable);
            // tvExperienceCount and tvExperienceLabel share the experience listener, and both follow
            // canUseExpCoupon for visibility.
            this.tvExperienceCount.setOnClickListener(activeExperienceListener);
            ViewBindings.setVisible(this.tvExperienceCount, canUseExpCoupon);
            TextViewBindingAdapter.setText(this.tvRemainAmount, remainText);
            this.tvExperienceLabel.setOnClickListener(activeExperienceListener);
            ViewBindings.setVisible(this.tvExperienceLabel, canUseExpCoupon);
            this.tvUpRateLabel.setOnClickListener(activeUpRateListener);
            ViewBindings.setVisible(this.tvUpRateLabel, canUseUpCoupon);
            this.tvDirectionalPwdLabel.setVisibility(directionalVisibility);
            TextViewBindingAdapter.setText(this.tvBalance, useMoneyText);
            TextViewBindingAdapter.setText(this.tvLimit, limit);
            // tvRedLabel and tvRedCount share activeRedEnvelopeListener and both take
            // canUseRedCoupon. Only tvRedCount carries the arrow.
            this.tvRedLabel.setOnClickListener(activeRedEnvelopeListener);
            ViewBindings.setVisible(this.tvRedLabel, canUseRedCoupon);
            TextViewBindingAdapter.setDrawableRight(this.tvRedCount, redEnvelopeArrow);
            this.tvRedCount.setOnClickListener(activeRedEnvelopeListener);
            ViewBindings.setVisible(this.tvRedCount, canUseRedCoupon);
            // tvUpRateLabel and tvUpRateCount share activeUpRateListener and both take
            // canUseUpCoupon. Only tvUpRateCount carries the arrow.
            TextViewBindingAdapter.setDrawableRight(this.tvUpRateCount, upRateArrow);
            this.tvUpRateCount.setOnClickListener(activeUpRateListener);
            ViewBindings.setVisible(this.tvUpRateCount, canUseUpCoupon);
        }

        if ((dirtyFlags & 0xe42L) != 0L) {
            // tvExperienceCount text has its own mask, 0xe42, so an experienceAmount change
            // relabels it without rewriting the investment block above.
            TextViewBindingAdapter.setText(this.tvExperienceCount, experienceLabel);
        }

        if ((dirtyFlags & 0xc00L) != 0L) {
            // These three listeners are written only when the model changes or on a full rebind.
            // setTextWatcher is given only the after-change callback for each EditText.
            this.btnTime.setOnClickListener(timeButtonListener);
            TextViewBindingAdapter.setTextWatcher(this.etPayAmount, null, null, payAmountInputWatcher, null);
            TextViewBindingAdapter.setTextWatcher(this.etCode, null, null, smsCodeInputWatcher, null);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            TextViewBindingAdapter.setText(this.tvPayNeed, payNeedText);
        }
        if ((dirtyFlags & 0xcc0L) != 0L) {
            // Enabled state and listener are written together under the same mask, so a disabled
            // button is never left holding an older invest listener.
            this.btnSubmit.setEnabled(submitEnabled);
            this.btnSubmit.setOnClickListener(submitListener);
        }
        if ((dirtyFlags & 0xc04L) != 0L) {
            // tvLimitLabel and tvLimit both follow canSubmit. tvLimit also shows the investment
            // limit set above.
            ViewBindings.setVisible(this.tvLimitLabel, safeUnbox(canSubmitValue));
            ViewBindings.setVisible(this.tvLimit, safeUnbox(canSubmitValue));
        }
        if ((dirtyFlags & 0xc20L) != 0L) {
            TextViewBindingAdapter.setText(this.tvEarnings, estimatedText);
        }
        if ((dirtyFlags & 0xe12L) != 0L) {
            // 0xe12 covers both the envelope list and the redEnvelope value, so either change
            // rewrites tvRedCount's text.
            TextViewBindingAdapter.setText(this.tvRedCount, redEnvelopeLabel);
        }
        if ((dirtyFlags & 0xe03L) != 0L) {
            TextViewBindingAdapter.setText(this.tvUpRateCount, upRateLabel);
        }
        // The app bar binding runs last on every pass, including passes started only by its own
        // change.
        this.includedAppbar.executePendingBindings();
    }


    public static InvestmentActBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static InvestmentActBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate inflates product_investment_act under root and returns its
        // binding, cast to this type.
        return (InvestmentActBinding) DataBindingUtil.inflate(inflater, R.layout.product_investment_act, root, attachToRoot, bindingComponent);
    }
    public static InvestmentActBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static InvestmentActBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and then goes through bind, which checks the root tag before
        // building the binding.
        return bind(inflater.inflate(R.layout.product_investment_act, null, false), bindingComponent);
    }
    public static InvestmentActBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static InvestmentActBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying the product_investment_act layout tag is accepted. Any other view
        // throws RuntimeException before a binding is made.
        if (!"layout/product_investment_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new InvestmentActBinding(bindingComponent, view);
    }
    /**
     * Forwards clicks to the model's onRedEnvelopeClick. setValue returns null for a null model, so the
     * view is left with no listener instead of one that would call a missing model.
     */
    public static class RedEnvelopeClickListener implements View.OnClickListener {
        private InvestmentPresenter viewModel;
        public RedEnvelopeClickListener setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        /**
         * This one instance is shared by tvRedLabel and tvRedCount, and is attached only while the
         * red envelope list is non-empty.
         */
        @Override
        public void onClick(View arg0) {
            this.viewModel.onRedEnvelopeClick(arg0);
        }
    }
    /**
     * Forwards btnTime clicks to onTimeButtonClick. Like the other listeners, its setValue returns
     * null for a null model, so btnTime then has no listener.
     */
    public static class TimeButtonClickListener implements View.OnClickListener {
        private InvestmentPresenter viewModel;
        public TimeButtonClickListener setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onTimeButtonClick(arg0);
        }
    }
    /**
     * Forwards clicks to onInvestClick. It is attached to btnSubmit only while submit is
     * enabled.
     */
    public static class InvestClickListener implements View.OnClickListener {
        private InvestmentPresenter viewModel;
        public InvestClickListener setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onInvestClick(arg0);
        }
    }
    /**
     * Passes etPayAmount edits to onPayAmountChanged after each text change. It is attached only
     * on a new model or a full rebind.
     */
    public static class PayAmountInputWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InvestmentPresenter viewModel;
        public PayAmountInputWatcher setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onPayAmountChanged(arg0);
        }
    }
    /**
     * Forwards clicks from tvExperienceCount and tvExperienceLabel to onExperienceClick. It is
     * attached only when experience can be used and experiences exist.
     */
    public static class ExperienceClickListener implements View.OnClickListener {
        private InvestmentPresenter viewModel;
        public ExperienceClickListener setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onExperienceClick(arg0);
        }
    }
    /**
     * Forwards clicks to onUpRateClick. It is attached only when up-rates exist.
     */
    public static class UpRateClickListener implements View.OnClickListener {
        private InvestmentPresenter viewModel;
        public UpRateClickListener setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onUpRateClick(arg0);
        }
    }
    /**
     * Passes etCode edits to onSmsCodeChanged after each text change.
     */
    public static class SmsCodeInputWatcher implements TextViewBindingAdapter.AfterTextChanged {
        private InvestmentPresenter viewModel;
        public SmsCodeInputWatcher setValue(InvestmentPresenter value) {
            this.viewModel = value;
            if (value == null) {
                return null;
            }
            return this;
        }
        @Override
        public void afterTextChanged(Editable arg0) {
            this.viewModel.onSmsCodeChanged(arg0);
        }
    }}
