/*
 * Holds the product_pdf_act views for PdfPresenter. mapBindings fills slot 1 with the progress bar
 * and slot 2 with the page container, found by id. The setter records a view model under variable
 * id 36 and schedules a rebind. executeBindings binds nothing and only clears the dirty bits.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import com.rd.cfx.R;

/**
 * Binds product_pdf_act: a progress bar shown while the file loads and a scrolling container for
 * the rendered pages.
 */
public class PdfBinding extends ViewDataBinding {
    /**
     * Maps view ids to slots in the array mapBindings returns; the constructor reads exactly these
     * slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.page_container, 2);
    }

    public final ProgressBar progressBar;
    public final LinearLayout pageContainer;
    private long mDirtyFlags = -1L;
    private PdfPresenter mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(PdfPresenter viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any bit already set, for example the 0x1 left by invalidateAll, pending
            // until the next executeBindings.
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id that setVariable accepts, so both paths announce the change
        // identically.
        notifyPropertyChanged(36);
        requestRebind();
    }

    public PdfBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        // The array has room for 3 entries, enough for the highest index, 2, used in
        // sViewsWithIds.
        Object[] bindings = mapBindings(component, root, 3, null, sViewsWithIds);
        progressBar = (ProgressBar) bindings[1];
        pageContainer = (LinearLayout) bindings[2];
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
        // Only id 36 is accepted and cast to PdfPresenter; any other id returns false. Passing a
        // different type under 36 throws ClassCastException.
        switch (variableId) {
            case 36:
                setViewModel((PdfPresenter) variable);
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    public static PdfBinding bind(View view, DataBindingComponent component) {
        // A view not inflated from product_pdf_act, or with a null tag, is refused with a
        // RuntimeException.
        if (!"layout/product_pdf_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new PdfBinding(component, view);
    }
}
