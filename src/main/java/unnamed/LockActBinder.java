/*
 * Data binding class for the lock screen layout. setLockVM stores the view model and also
 * registers it as observed object 0, so its property changes reach onFieldChange, set bit 0x2 and
 * request a rebind. The framework then calls executeBindings, which clears the dirty bits and
 * writes the model's hidden user name into user_name, or null when no model is set. The forgot and
 * visitor buttons share one listener that reads the current model at click time, so clicks made
 * before a model is set do nothing.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.R;

/**
 * Binds lock_act, the gesture lock screen: the lock view model's masked user name (re-read when it
 * notifies), a container for the gesture view and the forgot and visitor links.
 */
public class LockActBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Maps user_name to slot 1 of the bindings array, which the constructor reads back as
        // userName.
        sViewsWithIds.put(R.id.user_name, 1);
    }

    private final TextView userName;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a change reported by the observed one; the
     * starting value of -1 counts as dirty until the constructor's invalidateAll sets both bits.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            LockViewModel viewModel = mLockVM;
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.forgot_button) viewModel.onForgotClick(v);
            else if (id == R.id.visitor_button) viewModel.onVisitorClick(v);
        }
    };
    private LockViewModel mLockVM;

    /** Observes the view model, so a new user name is shown when it notifies. */
    public void setLockVM(LockViewModel lockVM) {
        updateRegistration(0, lockVM);
        mLockVM = lockVM;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 22 is also the variable id that setVariable accepts for this model.
        notifyPropertyChanged(22);
        requestRebind();
    }

    public LockActBinder(DataBindingComponent component, View root) {
        super(component, root, 1);
        Object[] bindings = mapBindings(component, root, 2, null, sViewsWithIds);
        userName = (TextView) bindings[1];
        root.findViewById(R.id.forgot_button).setOnClickListener(clicks);
        root.findViewById(R.id.visitor_button).setOnClickListener(clicks);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
            case 22:
                setLockVM((LockViewModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Every change counts, whatever its field id, so any notification from the model makes the
        // next rebind read the user name again.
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
        LockViewModel lockVM = mLockVM;
        // The text is set on every rebind, whichever bits were dirty.
        userName.setText(lockVM == null ? null : lockVM.getHiddenUserName());
    }

    public static LockActBinder bind(View view, DataBindingComponent component) {
        // The layout root must carry this tag, which marks it as inflated from lock_act; any other
        // view fails here before a binder is built.
        if (!"layout/lock_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LockActBinder(component, view);
    }
}
