/*
 * Connects the flow product detail screen to a FlowDetailModel set under variable id 36. The
 * model's observable detail is watched through local field slot 0, and four clickable views
 * forward to model methods. Bit 0x1 marks a new model and bit 0x2 a change in the watched detail.
 * executeBindings reattaches the refresh handler only for 0x1, but rewrites the rate, term and
 * per-share price on every pass. The refresh layout and scale view are public so the host can
 * drive them.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.view.ScaleView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds product_flow_detail_act, a flow product's detail: the product the view model loaded, its
 * sold scale, pull to refresh and the buttons that call the view model.
 */
public class ProductFlowDetailActBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Indexes 1 to 5 in the mapBindings result; the four clickable views are looked up
        // separately in the constructor.
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.scale, 2);
        sViewsWithIds.put(R.id.apr, 3);
        sViewsWithIds.put(R.id.time_limit, 4);
        sViewsWithIds.put(R.id.each_money, 5);
    }

    public final PtrClassicFrameLayout refreshLayout;
    public final ScaleView scale;
    private final TextView aprText;
    private final TextView timeLimitText;
    private final TextView eachMoneyText;
    private long mDirtyFlags = -1L;
    /**
     * One listener serves all four buttons and dispatches on the clicked view's id. It reads
     * mViewModel at click time, so a model set later is used, and taps made before any model is
     * set do nothing.
     */
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlowDetailModel viewModel = mViewModel;
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.product_info) viewModel.openProductInfo(v);
            else if (id == R.id.invest_list) viewModel.openInvestList(v);
            else if (id == R.id.repay_plan) viewModel.showRepayDialog(v);
            else if (id == R.id.invest_button) viewModel.invest(v);
        }
    };
    private FlowDetailModel mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(FlowDetailModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies this binding's own observers under the same id 36 that setVariable accepts,
        // before the rebind is scheduled.
        notifyPropertyChanged(36);
        requestRebind();
    }

    public ProductFlowDetailActBinder(DataBindingComponent component, View root) {
        // The 1 reserves one observed-field slot, which executeBindings fills with the model's
        // detail through updateRegistration(0, ...).
        super(component, root, 1);
        Object[] bindings = mapBindings(component, root, 6, null, sViewsWithIds);
        refreshLayout = (PtrClassicFrameLayout) bindings[1];
        scale = (ScaleView) bindings[2];
        aprText = (TextView) bindings[3];
        timeLimitText = (TextView) bindings[4];
        eachMoneyText = (TextView) bindings[5];
        // These views have no fields here; each one only gets the shared listener.
        root.findViewById(R.id.product_info).setOnClickListener(clicks);
        root.findViewById(R.id.invest_list).setOnClickListener(clicks);
        root.findViewById(R.id.repay_plan).setOnClickListener(clicks);
        root.findViewById(R.id.invest_button).setOnClickListener(clicks);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Both bits are set, so a full rebind attaches the refresh handler and also refills
            // the text.
            mDirtyFlags = 0x3L;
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
                setViewModel((FlowDetailModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change in the registered detail sets bit 0x2 regardless of which field changed.
        // Returning true makes the base class rebind, and because 0x1 stays clear the refresh
        // handler is not attached again.
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        FlowDetailModel viewModel = mViewModel;
        FlowDetailMo detail = null;
        if (viewModel != null) {
            if ((dirtyFlags & 0x1L) != 0) {
                // RefreshHandler.attach runs only when the model itself was replaced or everything
                // was invalidated.
                RefreshHandler.attach(refreshLayout, viewModel.refreshHandler.get());
            }
            detail = viewModel.detail.get();
        }
        // Registration runs even when the model is null, which drops observation of a previous
        // model's detail; after a model swap only the new detail field triggers onFieldChange.
        updateRegistration(0, viewModel == null ? null : viewModel.detail);
        Context context = getRoot().getContext();
        aprText.setText(detail == null ? null : context.getString(R.string.bind_apr, detail.getApr()));
        timeLimitText.setText(detail == null ? null : context.getString(detail.isDay() ? R.string.bind_days : R.string.bind_months, detail.getTimeLimit()));
        eachMoneyText.setText(detail == null ? null : context.getString(R.string.bind_yuan, detail.getEachMoney()));
    }

    public static ProductFlowDetailActBinder bind(View view, DataBindingComponent component) {
        if (!"layout/product_flow_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductFlowDetailActBinder(component, view);
    }
}
