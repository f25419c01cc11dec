/*
 * Adapts a List to a RecyclerView. An ItemBinder supplies the item layout, the variable id each
 * item is bound to and extra variables, and an optional HolderFactory builds the view holders.
 * setItems attaches callback to an ObservableList so its changes become the matching notify calls,
 * and detaches it from the list being replaced. Until an ItemBinder is set the adapter reports no
 * items, so holders are never created or bound without one.
 */
package unnamed;

import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a list through an ItemBinder; follows the changes of an ObservableList.
 */
public class RecyclerBindingAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private ItemBinder<T> itemBinder;
    private List<T> items = new ArrayList<>();
    private ItemAdapterSupport.HolderFactory holderFactory;
    /**
     * List events map one-to-one onto RecyclerView notifications, except moves, which are reported
     * as a full data change.
     */
    private final ObservableList.OnListChangedCallback<ObservableList<T>> callback =
            new ObservableList.OnListChangedCallback<ObservableList<T>>() {
                @Override
                public void onChanged(ObservableList<T> sender) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeChanged(ObservableList<T> sender, int start, int count) {
                    notifyItemRangeChanged(start, count);
                }

                @Override
                public void onItemRangeInserted(ObservableList<T> sender, int start, int count) {
                    notifyItemRangeInserted(start, count);
                }

                @Override
                public void onItemRangeMoved(ObservableList<T> sender, int from, int to, int count) {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeRemoved(ObservableList<T> sender, int start, int count) {
                    notifyItemRangeRemoved(start, count);
                }
            };

    public void setItemBinder(ItemBinder<T> itemBinder) {
        this.itemBinder = itemBinder;
        notifyDataSetChanged();
    }

    public void setHolderFactory(ItemAdapterSupport.HolderFactory holderFactory) {
        this.holderFactory = holderFactory;
    }

    public void setItems(List<T> list) {
        if (list == null) list = new ArrayList<>();
        // Passing the same list again does nothing, so callback is never added twice to one
        // ObservableList.
        if (list == items) return;
        // The old list must lose callback first, or its later changes would still notify this
        // adapter.
        if (items instanceof ObservableList) ((ObservableList<T>) items).removeOnListChangedCallback(callback);
        items = list;
        if (items instanceof ObservableList) ((ObservableList<T>) items).addOnListChangedCallback(callback);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Reports zero without an ItemBinder, because both creating and binding a holder read
        // itemBinder.
        return itemBinder == null ? 0 : items.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        ViewDataBinding binding = DataBindingUtil.inflate(inflater, itemBinder.layoutRes, parent, false);
        // The HolderFactory is used only when the layout produced a data binding.
        if (binding != null && holderFactory != null) return holderFactory.createHolder(binding);
        // A layout without data binding is inflated plainly and wrapped in an anonymous holder;
        // onBindViewHolder then finds no binding and leaves that row as inflated.
        return new RecyclerView.ViewHolder(binding != null ? binding.getRoot()
                : inflater.inflate(itemBinder.layoutRes, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewDataBinding binding = DataBindingUtil.getBinding(holder.itemView);
        if (binding == null) return;
        binding.setVariable(itemBinder.variableId, items.get(position));
        // The extras are set on every row after the item itself, so each row gets the same extra
        // values.
        for (int i = 0; i < itemBinder.extras.size(); i++) {
            binding.setVariable(itemBinder.extras.keyAt(i), itemBinder.extras.valueAt(i));
        }
        // Binds at once rather than on the next frame, so the row is measured with its data in
        // place.
        binding.executePendingBindings();
    }
}
