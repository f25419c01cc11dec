/*
 * Keeps a loan product's detail screen in step with a BondDetailModel. The binding observes two of
 * the model's fields, detail and investable; a change in either reaches onFieldChange, which marks
 * the binding dirty, so the next rebind rewrites every text and the button state. The refresh
 * handler is attached only when the model itself is set or everything is invalidated. Four views
 * share one click listener that dispatches to the model by view id.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.view.ScaleView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds product_financing_detail_act, a loan product's detail: the product the view model loaded,
 * its progress scale, pull to refresh and the buttons that call the view model. Invest is disabled
 * while the model says the product is not investable.
 */
public class FinancingDetailBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.scale, 2);
        sViewsWithIds.put(R.id.apr, 3);
        sViewsWithIds.put(R.id.name, 4);
        sViewsWithIds.put(R.id.time_limit, 5);
        sViewsWithIds.put(R.id.remain_amount, 6);
        sViewsWithIds.put(R.id.invest_button, 7);
    }

    public final PtrClassicFrameLayout refreshLayout;
    public final ScaleView scale;
    private final TextView aprText;
    private final TextView nameText;
    private final TextView timeLimitText;
    private final TextView remainAmountText;
    private final Button investButton;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a change in an observed field; invalidateAll sets
     * every bit, 0x4 included.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BondDetailModel viewModel = mViewModel;
            // Taps that arrive before a view model is set are dropped.
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.product_info) viewModel.openProductInfo(v);
            else if (id == R.id.invest_list) viewModel.openInvestList(v);
            else if (id == R.id.repay_plan) viewModel.showRepayDialog(v);
            else if (id == R.id.invest_button) viewModel.invest(v);
        }
    };
    private BondDetailModel mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(BondDetailModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    public FinancingDetailBinding(DataBindingComponent component, View root) {
        // The 2 matches the two observed fields registered in executeBindings under local ids 0
        // and 1.
        super(component, root, 2);
        Object[] bindings = mapBindings(component, root, 8, null, sViewsWithIds);
        refreshLayout = (PtrClassicFrameLayout) bindings[1];
        scale = (ScaleView) bindings[2];
        aprText = (TextView) bindings[3];
        nameText = (TextView) bindings[4];
        timeLimitText = (TextView) bindings[5];
        remainAmountText = (TextView) bindings[6];
        investButton = (Button) bindings[7];
        root.findViewById(R.id.product_info).setOnClickListener(clicks);
        root.findViewById(R.id.invest_list).setOnClickListener(clicks);
        root.findViewById(R.id.repay_plan).setOnClickListener(clicks);
        // The invest button is wired here by id and also kept in a field, so the same view gets
        // both the listener and the enabled state.
        root.findViewById(R.id.invest_button).setOnClickListener(clicks);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x7L;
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
        switch (variableId) {
            case 36:
                setViewModel((BondDetailModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Returning true for any field tells the library a rebind is needed; which of the two
        // fields changed does not matter, since executeBindings rewrites everything.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BondDetailModel viewModel = mViewModel;
        FinancingMo detail = null;
        if (viewModel != null) {
            if ((dirtyFlags & 0x1L) != 0) {
                // Done only on bit 0x1, so a detail update does not attach the handler again.
                RefreshHandler.attach(refreshLayout, viewModel.refreshHandler.get());
            }
            detail = viewModel.detail.get();
        }
        // Registering on every pass moves the observer onto the current model's field; with no
        // model it removes the observer.
        updateRegistration(0, viewModel == null ? null : viewModel.detail);
        Context context = getRoot().getContext();
        aprText.setText(detail == null ? null : context.getString(R.string.bind_apr, detail.getApr()));
        nameText.setText(detail == null ? null : detail.getName());
        // isDay picks the unit: a product with isDay true and a time limit of 30 formats bind_days
        // with 30; otherwise bind_months is used.
        timeLimitText.setText(detail == null ? null : context.getString(detail.isDay() ? R.string.bind_days : R.string.bind_months, detail.getTimeLimit()));
        remainAmountText.setText(detail == null ? null : context.getString(R.string.bind_yuan, detail.getRemainAmount()));
        updateRegistration(1, viewModel == null ? null : viewModel.investable);
        // Disabled only when investable holds Boolean.FALSE; a missing model or a null value
        // leaves the button enabled.
        investButton.setEnabled(viewModel == null || !Boolean.FALSE.equals(viewModel.investable.get()));
    }

    public static FinancingDetailBinding bind(View view, DataBindingComponent component) {
        if (!"layout/product_financing_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FinancingDetailBinding(component, view);
    }
}
