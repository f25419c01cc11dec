/*
 * Binds the bond detail screen to a BondDetailViewModel. Two dirty bits drive executeBindings: 0x1
 * when the view model is set, 0x2 when its observed bondDetail changes, and invalidateAll sets
 * both. The refresh handler is attached to the pull-to-refresh layout only on bit 0x1, while the
 * four amount texts are rewritten from bondDetail on every bind. Four clickable views share one
 * listener that reads the current view model at click time and dispatches by view id.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.BondMo;
import com.rd.cfx.view.ScaleView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds product_bond_detail_act, a bond transfer's detail: the bond the view model loaded, its
 * progress scale, pull to refresh and the buttons that call the view model.
 */
public class BondDetailBinding extends ViewDataBinding {
    /**
     * Ids for views that carry no binding tag; mapBindings places them in slots 1 to 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.progress_view, 2);
        sViewsWithIds.put(R.id.apr, 3);
        sViewsWithIds.put(R.id.remain_days, 4);
        sViewsWithIds.put(R.id.amount, 5);
        sViewsWithIds.put(R.id.remain_amount, 6);
    }

    public final PtrClassicFrameLayout refreshLayout;
    public final ScaleView progressView;
    private final TextView aprText;
    private final TextView remainDaysText;
    private final TextView amountText;
    private final TextView remainAmountText;
    private long mDirtyFlags = -1L;
    /**
     * The listener reads mViewModel on every click, so a model set after construction is used and
     * clicks before any model are ignored.
     */
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            BondDetailViewModel viewModel = mViewModel;
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.product_info) viewModel.openProductInfo(v);
            else if (id == R.id.invest_list) viewModel.openInvestList(v);
            else if (id == R.id.profit) viewModel.showProfitDialog(v);
            else if (id == R.id.invest_button) viewModel.onInvestClick(v);
        }
    };
    private BondDetailViewModel mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(BondDetailViewModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 36 is the same id that setVariable accepts for the view model.
        notifyPropertyChanged(36);
        requestRebind();
    }

    public BondDetailBinding(DataBindingComponent component, View root) {
        // One observable slot, used for bondDetail.
        super(component, root, 1);
        Object[] bindings = mapBindings(component, root, 7, null, sViewsWithIds);
        refreshLayout = (PtrClassicFrameLayout) bindings[1];
        progressView = (ScaleView) bindings[2];
        aprText = (TextView) bindings[3];
        remainDaysText = (TextView) bindings[4];
        amountText = (TextView) bindings[5];
        remainAmountText = (TextView) bindings[6];
        root.findViewById(R.id.product_info).setOnClickListener(clicks);
        root.findViewById(R.id.invest_list).setOnClickListener(clicks);
        root.findViewById(R.id.profit).setOnClickListener(clicks);
        root.findViewById(R.id.invest_button).setOnClickListener(clicks);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting both bits means the next bind re-attaches the refresh handler and also
            // rewrites the texts.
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
                setViewModel((BondDetailViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            // Only the field bit is added, so a bondDetail change rewrites the texts without
            // re-attaching the refresh handler.
            mDirtyFlags |= 0x2L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are copied and cleared together under the lock, so a change during the bind
            // sets fresh bits for the next one.
            mDirtyFlags = 0;
        }
        BondDetailViewModel viewModel = mViewModel;
        BondMo detail = null;
        if (viewModel != null) {
            // Example: after setViewModel the flags hold 0x1 and the handler is attached; after a
            // detail change they hold only 0x2 and this step is skipped.
            if ((dirtyFlags & 0x1L) != 0) {
                RefreshHandler.attach(refreshLayout, viewModel.refreshHandler.get());
            }
            detail = viewModel.bondDetail.get();
        }
        // Registering null when there is no view model drops the listener on the previous model's
        // bondDetail.
        updateRegistration(0, viewModel == null ? null : viewModel.bondDetail);
        Context context = getRoot().getContext();
        // With no detail every text is cleared; otherwise each value fills its own format string
        // for apr, days or yuan.
        aprText.setText(detail == null ? null : context.getString(R.string.bind_apr, detail.getApr()));
        remainDaysText.setText(detail == null ? null : context.getString(R.string.bind_days, detail.getRemainDays()));
        amountText.setText(detail == null ? null : context.getString(R.string.bind_yuan, detail.getAmount()));
        remainAmountText.setText(detail == null ? null : context.getString(R.string.bind_yuan, detail.getRemainAmount()));
    }

    public static BondDetailBinding bind(View view, DataBindingComponent component) {
        if (!"layout/product_bond_detail_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new BondDetailBinding(component, view);
    }
}
