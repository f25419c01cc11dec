/*
 * Data binding class for user_login_act that exposes three views by id and binds no values. The
 * constructor maps the layout's views into an array and takes the phone, password and button views
 * out of it. It then requests one rebind, which only clears mDirtyFlags.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import com.rd.cfx.R;

/**
 * Binds user_login_act, the login form. It has no variables; LoginAct reads the inputs and handles
 * the button.
 */
public class UserLoginActBinder extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings fills. The fields below read
     * slots 1 to 3, so a new view needs an entry here and a larger array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.phone_input, 1);
        sViewsWithIds.put(R.id.password_input, 2);
        sViewsWithIds.put(R.id.login_button, 3);
    }

    public final EditText phoneInput;
    public final EditText passwordInput;
    public final Button loginButton;
    private long mDirtyFlags = -1L;

    public UserLoginActBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        // 4 is the array size, one more than the highest slot used. A view missing from the layout
        // leaves its slot null, and the cast keeps that null.
        Object[] bindings = mapBindings(component, root, 4, null, sViewsWithIds);
        phoneInput = (EditText) bindings[1];
        passwordInput = (EditText) bindings[2];
        loginButton = (Button) bindings[3];
        // The plain tag is cleared only after mapping, since bind has already checked it.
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

    public static UserLoginActBinder bind(View view, DataBindingComponent component) {
        if (!"layout/user_login_act_0".equals(view.getTag())) {
            // Only a view inflated from user_login_act passes; any other tag throws, with the tag
            // in the message.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new UserLoginActBinder(component, view);
    }
}
