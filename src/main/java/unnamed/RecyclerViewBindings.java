/*
 * Static binding helpers that give a RecyclerView its layout manager and a RecyclerBindingAdapter
 * fed with an ItemBinder and a list. setAdapter reuses the adapter passed in, or else the one
 * already on the view, so rebinding the same RecyclerView keeps a single adapter.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import java.util.List;

/**
 * Binding adapters that show a list in a RecyclerView.
 */
public class RecyclerViewBindings {
    public static void setLayoutManager(RecyclerView view, LayoutManagerFactories.Factory factory) {
        view.setLayoutManager(factory.create(view));
    }

    public static <T> ItemBinder<T> toItemBinding(ItemBinder<T> itemBinder) {
        return itemBinder;
    }

    /**
     * Shows items with itemBinder, through adapter (or the view's current one, or a new one).
     * Nothing is shown without an itemBinder.
     */
    @SuppressWarnings("unchecked")
    public static <T> void setAdapter(RecyclerView view, ItemBinder<T> itemBinder, List<T> items,
                                      RecyclerBindingAdapter<T> adapter, ItemAdapterSupport.HolderFactory holderFactory) {
        if (itemBinder == null) {
            view.setAdapter(null);
            return;
        }
        if (adapter == null) {
            adapter = view.getAdapter() instanceof RecyclerBindingAdapter
                    ? (RecyclerBindingAdapter<T>) view.getAdapter() : new RecyclerBindingAdapter<T>();
        }
        // The holder factory and binder are set before the items, so the notifyDataSetChanged in
        // setItems already finds an ItemBinder.
        adapter.setHolderFactory(holderFactory);
        adapter.setItemBinder(itemBinder);
        adapter.setItems(items);
        // The adapter is set only when it differs from the one the view already has.
        if (view.getAdapter() != adapter) view.setAdapter(adapter);
    }
}
