/*
 * Data binding class for the main tab layout. The constructor takes the four tab views out of
 * mapBindings by their slot numbers and attaches one shared click listener to each. setController
 * only stores the controller and requests a rebind; the listener reads it at click time and routes
 * by view id, so tab clicks made before a controller is set are ignored. The layout has no
 * observed fields, and executeBindings writes nothing to the views and only clears the dirty bit.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;
import com.rd.cfx.MainController;
import com.rd.cfx.R;

/**
 * Binds main_tab_act: the fragment container main_content over four tabs whose clicks call the
 * controller's show methods.
 */
public class MainTabActBinder extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // Slots 1 to 4 of the bindings array; the constructor asks for five slots and casts these
        // four to TextView.
        sViewsWithIds.put(R.id.tab_home, 1);
        sViewsWithIds.put(R.id.tab_list, 2);
        sViewsWithIds.put(R.id.tab_account, 3);
        sViewsWithIds.put(R.id.tab_more, 4);
    }

    public final TextView tabHome;
    public final TextView tabList;
    public final TextView tabAccount;
    public final TextView tabMore;
    private long mDirtyFlags = -1L;
    private MainController mController;
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            MainController controller = mController;
            if (controller == null) return;
            int id = v.getId();
            if (id == R.id.tab_home) controller.showHome(v);
            else if (id == R.id.tab_list) controller.showList(v);
            else if (id == R.id.tab_account) controller.showAccount(v);
            else controller.showMore(v);
        }
    };
    /** Stores the controller the tab clicks call. */
    public void setController(MainController controller) {
        // Nothing is registered for observation here, and setVariable does not route to this
        // method, so the controller can only be set by calling it directly.
        mController = controller;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        requestRebind();
    }

    public MainTabActBinder(DataBindingComponent component, View root) {
        super(component, root, 0);
        Object[] bindings = mapBindings(component, root, 5, null, sViewsWithIds);
        tabHome = (TextView) bindings[1];
        tabList = (TextView) bindings[2];
        tabAccount = (TextView) bindings[3];
        tabMore = (TextView) bindings[4];
        // Every tab gets the same listener instance, which tells the tabs apart by id.
        root.findViewById(R.id.tab_home).setOnClickListener(clicks);
        root.findViewById(R.id.tab_list).setOnClickListener(clicks);
        root.findViewById(R.id.tab_account).setOnClickListener(clicks);
        root.findViewById(R.id.tab_more).setOnClickListener(clicks);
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

    public static MainTabActBinder bind(View view, DataBindingComponent component) {
        if (!"layout/main_tab_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainTabActBinder(component, view);
    }
}
