package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.view.PageLoadingView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds common_recycler_view: a list screen whose view model (a BaseListAdapter) is attached to
 * the refresh frame and the RecyclerView, and whose list state drives the loading page.
 */
public class CommonRecyclerViewBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.page_loading, 3);
    }

    public final PtrClassicFrameLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final PageLoadingView pageLoadingView;
    private long mDirtyFlags = -1L;
    private BaseListAdapter<?> mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(BaseListAdapter<?> viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    public CommonRecyclerViewBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 4, null, sViewsWithIds);
        refreshLayout = (PtrClassicFrameLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        pageLoadingView = (PageLoadingView) bindings[3];
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
                setViewModel((BaseListAdapter<?>) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BaseListAdapter<?> viewModel = mViewModel;
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            viewModel.attach(refreshLayout, recyclerView);
            pageLoadingView.setEmptyState(viewModel.listState);
        }
    }

    public static CommonRecyclerViewBinder bind(View view, DataBindingComponent component) {
        if (!"layout/common_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecyclerViewBinder(component, view);
    }
}
