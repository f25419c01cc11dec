/*
 * Finds and exposes the pay password dialog's views once, at construction. It holds no data, so
 * any text, visibility or input handling belongs to whoever holds the binding. Rebinding only
 * clears the dirty bit, and every variable id is refused.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.rd.cfx.R;

/**
 * Binds dialog_pwd, the content of the pay password dialog: a tip, the password row and a forgot-
 * password link. It has no variables; the callers read and hide the views.
 */
public class DialogPwdBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tip_view, 1);
        sViewsWithIds.put(R.id.password_layout, 2);
        sViewsWithIds.put(R.id.password_input, 3);
        // These are slots 1 to 4 in the array mapBindings returns; the constructor's size 5 must
        // stay above the largest. Adding a view means adding an id here and a field read in the
        // constructor.
        sViewsWithIds.put(R.id.forgot_view, 4);
    }

    public final TextView tipView;
    public final LinearLayout passwordLayout;
    public final EditText passwordInput;
    public final TextView forgotView;
    private long mDirtyFlags = -1L;

    public DialogPwdBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 5, null, sViewsWithIds);
        tipView = (TextView) bindings[1];
        passwordLayout = (LinearLayout) bindings[2];
        passwordInput = (EditText) bindings[3];
        forgotView = (TextView) bindings[4];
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

    /**
     * The root must still carry this layout's marker tag; a view with any other tag throws here
     * instead of being cast into these fields.
     */
    public static DialogPwdBinder bind(View view, DataBindingComponent component) {
        if (!"layout/dialog_pwd_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogPwdBinder(component, view);
    }
}
