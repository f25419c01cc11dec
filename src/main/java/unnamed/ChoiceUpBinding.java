/*
 * Connects the rate-increase picker layout to an UpRateSelectAdapter. Setting the adapter marks
 * the binding dirty, and the scheduled rebind attaches it to the list; one shared click listener
 * forwards the confirm tap to it. Dirty bits are set and read under the binding's lock, so a set
 * from another thread is not lost between reading and clearing the flags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import com.rd.cfx.R;

/**
 * Binds product_choice_up: the rate-increase picker list and the confirm button, which calls the
 * adapter's onConfirmClick.
 */
public class ChoiceUpBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // The value is the slot in the array mapBindings returns; the constructor reads the list
        // from slot 1.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private final RecyclerView recyclerView;
    /**
     * Starts with every bit set; the constructor's invalidateAll then leaves only 0x1, the one bit
     * this binding uses.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            UpRateSelectAdapter viewModel = mViewModel;
            // Taps that arrive before a view model is set are dropped.
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.confirm) viewModel.onConfirmClick(v);
        }
    };
    private UpRateSelectAdapter mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(UpRateSelectAdapter viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    public ChoiceUpBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The size 2 must stay above the largest slot in sViewsWithIds, which is 1.
        Object[] bindings = mapBindings(component, root, 2, null, sViewsWithIds);
        recyclerView = (RecyclerView) bindings[1];
        root.findViewById(R.id.confirm).setOnClickListener(clicks);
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
                setViewModel((UpRateSelectAdapter) variable);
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
        if ((dirtyFlags & 0x1L) != 0 && mViewModel != null) {
            // Runs only after a view model was set or everything was invalidated, and passes no
            // refresh layout because this layout maps only the list.
            mViewModel.attach(null, recyclerView);
        }
    }

    public static ChoiceUpBinding bind(View view, DataBindingComponent component) {
        // The root's tag must still carry the layout marker; any other view throws before anything
        // is bound.
        if (!"layout/product_choice_up_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChoiceUpBinding(component, view);
    }
}
