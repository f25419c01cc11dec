/*
 * Keeps the flow product purchase form in step with a FlowInvestModel in both directions. Edits to
 * the count field reach the model through a text watcher, and the buttons call it through one
 * shared listener. The model's five observables (initial data, total money, earnings text and the
 * two step flags) are registered, so any change rebinds the whole form. The watcher is replaced
 * only when a new model is set or everything is invalidated.
 */
package unnamed;

import android.content.Context;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import com.rd.cfx.R;
import com.rd.cfx.module.product.model.FlowInitMo;

/**
 * Binds product_flowinvestment_act, the flow product purchase form: the remaining copies and
 * balance, the copy count with its minus and plus buttons (edits go to the view model), the amount
 * and earnings the view model computes, and the invest button.
 */
public class FlowInvestmentBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.count_input, 1);
        sViewsWithIds.put(R.id.remain_count, 2);
        sViewsWithIds.put(R.id.use_money, 3);
        sViewsWithIds.put(R.id.invest_money, 4);
        sViewsWithIds.put(R.id.expected_income, 5);
        sViewsWithIds.put(R.id.decrease, 6);
        // These are slots 1 to 7 of the mapBindings array; the size 8 must stay above the largest.
        sViewsWithIds.put(R.id.increase, 7);
    }

    public final EditText countInput;
    private final TextView remainCountText;
    private final TextView useMoneyText;
    private final TextView investMoneyText;
    private final TextView incomeText;
    private final Button decreaseButton;
    private final Button increaseButton;
    /**
     * Bit 0x1 marks a new view model and bit 0x2 a change in any observed field; invalidateAll
     * sets both.
     */
    private long mDirtyFlags = -1L;
    private final View.OnClickListener clicks = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            FlowInvestModel viewModel = mViewModel;
            // Taps that arrive before a view model is set are dropped.
            if (viewModel == null) return;
            int id = v.getId();
            if (id == R.id.decrease) viewModel.decreaseCount(v);
            else if (id == R.id.increase) viewModel.increaseCount(v);
            else if (id == R.id.invest_button) viewModel.onInvestClick(v);
        }
    };
    private FlowInvestModel mViewModel;
    /** Stores the view model and rebinds. */
    public void setViewModel(FlowInvestModel viewModel) {
        mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(36);
        requestRebind();
    }

    public FlowInvestmentBinding(DataBindingComponent component, View root) {
        // The 5 matches the five observed fields registered in executeBindings under local ids 0
        // to 4.
        super(component, root, 5);
        Object[] bindings = mapBindings(component, root, 8, null, sViewsWithIds);
        countInput = (EditText) bindings[1];
        remainCountText = (TextView) bindings[2];
        useMoneyText = (TextView) bindings[3];
        investMoneyText = (TextView) bindings[4];
        incomeText = (TextView) bindings[5];
        decreaseButton = (Button) bindings[6];
        increaseButton = (Button) bindings[7];
        // invest_button is not among the mapped views, so it is found only here, for its listener.
        root.findViewById(R.id.decrease).setOnClickListener(clicks);
        root.findViewById(R.id.increase).setOnClickListener(clicks);
        root.findViewById(R.id.invest_button).setOnClickListener(clicks);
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
            case 36:
                setViewModel((FlowInvestModel) variable);
                return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        // Any field's change marks the form dirty; which field changed is not used, since all
        // views are rewritten.
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Final so the text watcher below can capture it; the watcher keeps calling this model
        // until a later pass with bit 0x1 installs a new one.
        final FlowInvestModel viewModel = mViewModel;
        FlowInitMo init = null;
        if (viewModel != null) {
            if ((dirtyFlags & 0x1L) != 0) {
                // setTextWatcher removes the watcher it added before, so rebinding does not leave
                // a second listener on the field.
                TextViewBindingAdapter.setTextWatcher(countInput, null, null, new TextViewBindingAdapter.AfterTextChanged() {
                    @Override
                    public void afterTextChanged(Editable s) {
                        // Every edit reaches onAmountChanged, including the empty text left when
                        // the field is cleared.
                        viewModel.onAmountChanged(s);
                    }
                }, null);
            }
            init = viewModel.initData.get();
        }
        // Registering on every pass moves each observer onto the current model's fields; a null
        // model removes them.
        updateRegistration(0, viewModel == null ? null : viewModel.initData);
        updateRegistration(1, viewModel == null ? null : viewModel.totalMoney);
        updateRegistration(2, viewModel == null ? null : viewModel.aprText);
        updateRegistration(3, viewModel == null ? null : viewModel.canDecrease);
        updateRegistration(4, viewModel == null ? null : viewModel.canIncrease);
        Context context = getRoot().getContext();
        // The count is written with String.valueOf, so a remaining count of 12 shows as "12" with
        // no unit.
        remainCountText.setText(init == null ? null : String.valueOf(init.getRemainCount()));
        useMoneyText.setText(init == null ? null : context.getString(R.string.bind_yuan, init.getUseMoney()));
        // Unlike the balance above, which comes from the initial data, this amount comes from the
        // model's running total.
        investMoneyText.setText(viewModel == null ? null : context.getString(R.string.bind_yuan, viewModel.totalMoney.get()));
        incomeText.setText(viewModel == null ? null : viewModel.aprText.get());
        // Both step buttons stay disabled until a view model is set, then follow canDecrease and
        // canIncrease.
        decreaseButton.setEnabled(viewModel != null && viewModel.canDecrease.get());
        increaseButton.setEnabled(viewModel != null && viewModel.canIncrease.get());
    }

    public static FlowInvestmentBinding bind(View view, DataBindingComponent component) {
        if (!"layout/product_flowinvestment_act_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FlowInvestmentBinding(component, view);
    }
}
