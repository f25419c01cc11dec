/*
 * Fills one score-log row from the ScoreLogListMo.ScoreLog passed in through setVariable. Each
 * rebind copies three getter results into the row's text views. Nothing is observed, so the row
 * changes only when a new item is set.
 */
package unnamed;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.TextView;

import com.rd.cfx.module.account.model.ScoreLogListMo;

/**
 * Binds account_score_log_item, one score change: what it was for, the change and when.
 * Shows one ScoreLogListMo.ScoreLog, set as variable 19 (item).
 */
public class AccountScoreLogItemBinder extends ViewDataBinding {

    private final TextView remarkText;
    private final TextView scoreText;
    private final TextView timeText;
    private ScoreLogListMo.ScoreLog item;
    private long mDirtyFlags = -1L;

    public AccountScoreLogItemBinder(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Four slots: the root and the three tagged text views in 1 to 3.
        Object[] bindings = mapBindings(bindingComponent, root, 4, null, null);
        ((View) bindings[0]).setTag(null);
        remarkText = (TextView) bindings[1];
        remarkText.setTag(null);
        scoreText = (TextView) bindings[2];
        scoreText.setTag(null);
        timeText = (TextView) bindings[3];
        timeText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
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
        if (variableId == 19) {
            // An object of another type passed with id 19 fails this cast with a
            // ClassCastException.
            this.item = (ScoreLogListMo.ScoreLog) variable;
            invalidateAll();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is never a field change to rebind for.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // A null item leaves the previous row text in place.
        if (item == null) {
            return;
        }
        TextViewBindingAdapter.setText(remarkText, item.getRemark());
        // The score is written exactly as the model's string; this binder adds no label or unit.
        TextViewBindingAdapter.setText(scoreText, item.getScoreStr());
        TextViewBindingAdapter.setText(timeText, item.getAddTime());
    }

    public static AccountScoreLogItemBinder bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag, or binding throws.
        if (!"layout/account_score_log_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AccountScoreLogItemBinder(bindingComponent, view);
    }
}
