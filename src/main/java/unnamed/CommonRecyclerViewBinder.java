/*
 * Wires a generic list screen to its BaseListAdapter view model. After setViewModel or
 * invalidateAll, the rebind attaches the adapter to the refresh frame and the RecyclerView, points
 * the loading page at the adapter's list state and rebuilds the header columns. The app bar is
 * decided once in the constructor from where the root sits, not on rebind. A rebind with no view
 * model leaves every view as it was.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.view.PageLoadingView;
import in.srain.cube.views.ptr.PtrClassicFrameLayout;

/**
 * Binds common_recycler_view: a list screen whose view model (a BaseListAdapter) is attached to
 * the refresh frame and the RecyclerView, and whose list state drives the loading page. The
 * included app bar shows only when the layout is an activity's content (not a pager page), and the
 * header row shows the view model's column titles (tabTitles) when it has them.
 */
public class CommonRecyclerViewBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.refresh_layout, 1);
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.page_loading, 3);
        sViewsWithIds.put(R.id.app_bar, 4);
        sViewsWithIds.put(R.id.list_header, 5);
    }

    public final PtrClassicFrameLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final PageLoadingView pageLoadingView;
    public final View appBar;
    public final LinearLayout listHeader;
    /**
     * Only bit 0x1 is used and no field inside the view model is observed, so titles changed later
     * show only after another setViewModel or invalidateAll.
     */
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
        // Slots 1 to 5 match sViewsWithIds; the size 6 must stay above the largest.
        Object[] bindings = mapBindings(component, root, 6, null, sViewsWithIds);
        refreshLayout = (PtrClassicFrameLayout) bindings[1];
        recyclerView = (RecyclerView) bindings[2];
        pageLoadingView = (PageLoadingView) bindings[3];
        appBar = (View) bindings[4];
        listHeader = (LinearLayout) bindings[5];
        // setContentView has already put the root into android.R.id.content; pages have no parent yet
        appBar.setVisibility(root.getParent() instanceof View
                && ((View) root.getParent()).getId() == android.R.id.content ? View.VISIBLE : View.GONE);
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
        // Both conditions must hold; with no view model the flag is still cleared, so the next
        // setViewModel has to set it again.
        if ((dirtyFlags & 0x1L) != 0 && viewModel != null) {
            viewModel.attach(refreshLayout, recyclerView);
            pageLoadingView.setEmptyState(viewModel.listState);
            // Clearing first keeps repeated rebinds from stacking a second copy of the columns.
            listHeader.removeAllViews();
            if (viewModel.tabTitles != null) {
                for (String title : viewModel.tabTitles) {
                    TextView column = new TextView(listHeader.getContext());
                    column.setText(title);
                    // Width 0 with weight 1 splits the header evenly: three titles give three
                    // columns of a third of the width each.
                    listHeader.addView(column, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            // A non-null but empty title array still shows the header, with no columns in it.
            listHeader.setVisibility(viewModel.tabTitles != null ? View.VISIBLE : View.GONE);
        }
    }

    public static CommonRecyclerViewBinder bind(View view, DataBindingComponent component) {
        if (!"layout/common_recycler_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonRecyclerViewBinder(component, view);
    }
}
