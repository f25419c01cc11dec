/*
 * Binds one borrower document for the data binding library. mapBindings finds the image and name
 * views by id. setVariable accepts the item only under id 6 and schedules a rebind.
 * executeBindings writes the name and asks Glide to load the item's image path into the image
 * view. The flags are read and reset under the lock, so a change arriving during binding marks a
 * new pass.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import com.bumptech.glide.Glide;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.BorrowerInfoMo;

/**
 * Binds product_borrower_info_list_item, one borrower document: its picture, loaded from the
 * item's image path, and its name. The list binds it as variable 6 (borrower_info).
 */
public class ProductBorrowerInfoListItemBinder extends ViewDataBinding {
    /**
     * Maps view ids to array slots; the constructor reads slot 1 as the image and slot 2 as the
     * name text.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.name, 2);
    }

    private final ImageView image;
    private final TextView nameText;
    private long mDirtyFlags = -1L;
    private BorrowerInfoMo mItem;

    public ProductBorrowerInfoListItemBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        // Three slots are enough for the highest index in sViewsWithIds, 2.
        Object[] bindings = mapBindings(component, root, 3, null, sViewsWithIds);
        image = (ImageView) bindings[1];
        nameText = (TextView) bindings[2];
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
            // Only id 6 is accepted and cast to BorrowerInfoMo; other ids return false, and a
            // wrong type under 6 throws ClassCastException.
            case 6:
                mItem = (BorrowerInfoMo) variable;
                synchronized (this) {
                    // OR keeps bits already set, so a pending rebind is not lost.
                    mDirtyFlags |= 0x1L;
                }
                requestRebind();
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
        // Read once, so the name and the picture in one pass come from the same item.
        BorrowerInfoMo item = mItem;
        // A null item makes setText(null) show an empty name.
        nameText.setText(item == null ? null : item.getName());
        // Every path that sets flags sets 0x1, so this runs on each pass that has an item. For
        // example, after setVariable(6, info), the flags are 0x1 and Glide loads info's image
        // path.
        if ((dirtyFlags & 0x1L) != 0 && item != null) {
            Glide.with(image.getContext()).load(item.getImagePath()).into(image);
        }
    }

    public static ProductBorrowerInfoListItemBinder bind(View view, DataBindingComponent component) {
        // A view not inflated from product_borrower_info_list_item, or with a null tag, is refused
        // with a RuntimeException.
        if (!"layout/product_borrower_info_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ProductBorrowerInfoListItemBinder(component, view);
    }
}
