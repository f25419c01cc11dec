/*
 * Base for paged list screens: it holds the items, an observable refresh handler and an empty
 * state that the layout binds to. attach connects a refresh frame and a RecyclerView; the inner
 * adapter follows changes to items through a list callback while it is attached. For every row, a
 * new ListItemHolder is filled by the subclass's onBindItem and gives the layout, which also
 * serves as the view type, the binding variable, extra variables and the click listener.
 */
package com.rd.cfx.common.ui;

import android.databinding.DataBindingUtil;
import android.databinding.Observable;
import android.databinding.ObservableArrayList;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.view.entity.EmptyState;

import in.srain.cube.views.ptr.PtrFrameLayout;
import unnamed.RefreshHandler;

/**
 * Base of a paged list screen: the items, their refresh handler and empty state. Subclasses choose
 * each row's layout in onBindItem; attach shows the items in a RecyclerView inside a refresh frame.
 */
public abstract class BaseListAdapter<T> {
    public final ObservableArrayList<T> items = new ObservableArrayList<>();
    public final ObservableField<RefreshHandler> refreshHandler = new ObservableField<>();
    public final EmptyState listState = new EmptyState();
    /**
     * When false, attach limits the frame to refresh only, so it offers no load-more.
     */
    public final ObservableBoolean loadMoreEnabled = new ObservableBoolean(true);
    /**
     * Not read by the code here.
     */
    public String[] tabTitles;
    public int selectedPosition;
    /** The frame given to attach. */
    public PtrFrameLayout refreshController;
    /**
     * Made once and reused, so repeated attach calls keep the same adapter and its callback.
     */
    private Adapter adapter;

    public BaseListAdapter() {
        // Each time a new handler is set, it is attached to the frame last given to attach, which
        // may still be null at that point.
        refreshHandler.addOnPropertyChangedCallback(new Observable.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                RefreshHandler.attach(refreshController, refreshHandler.get());
            }
        });
    }

    /** Sets the row's layout (and extra variables, click listener) for item at position. */
    protected abstract void onBindItem(ListItemHolder holder, int position, T item);

    /** The frame a first load reports to. */
    public PtrFrameLayout getRefreshFrame() {
        return refreshController;
    }

    /** Shows the items in list and wires the refresh handler to frame; either may be null. */
    public void attach(PtrFrameLayout frame, RecyclerView list) {
        refreshController = frame;
        if (frame != null) {
            RefreshHandler.attach(frame, refreshHandler.get());
            if (!loadMoreEnabled.get()) frame.setMode(PtrFrameLayout.Mode.REFRESH);
        }
        // A list already showing this adapter is left alone, so its layout manager and scroll
        // position are kept.
        if (list != null && (adapter == null || list.getAdapter() != adapter)) {
            if (adapter == null) adapter = new Adapter();
            list.setLayoutManager(new LinearLayoutManager(list.getContext()));
            list.setAdapter(adapter);
        }
    }

    /**
     * Builds a new holder on every call; onBindItem therefore runs twice per bound row (view type,
     * then binding) and must return the same layout both times.
     */
    private ListItemHolder holderAt(int position) {
        ListItemHolder holder = new ListItemHolder();
        onBindItem(holder, position, items.get(position));
        return holder;
    }

    private static class RowHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        RowHolder(View view, ViewDataBinding binding) {
            super(view);
            this.binding = binding;
        }
    }

    private class Adapter extends RecyclerView.Adapter<RowHolder> {
        /**
         * Range inserts, changes and removals go through as precise notifications; moves fall back
         * to a full refresh.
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

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            // Listening only while attached keeps the item list from holding a reference to an
            // adapter that is no longer shown.
            items.addOnListChangedCallback(callback);
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            items.removeOnListChangedCallback(callback);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /** The row's layout resource is its view type. */
        @Override
        public int getItemViewType(int position) {
            return holderAt(position).layoutRes;
        }

        @Override
        public RowHolder onCreateViewHolder(ViewGroup parent, int layoutRes) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            // DataBindingUtil.inflate returns null for a layout without data binding; such rows
            // are inflated plainly and given no variables.
            ViewDataBinding binding = DataBindingUtil.inflate(inflater, layoutRes, parent, false);
            return new RowHolder(binding != null ? binding.getRoot()
                    : inflater.inflate(layoutRes, parent, false), binding);
        }

        @Override
        public void onBindViewHolder(final RowHolder row, int position) {
            final ListItemHolder holder = holderAt(position);
            if (row.binding != null) {
                row.binding.setVariable(holder.variableId, items.get(position));
                for (int i = 0; i < holder.extras.size(); i++) {
                    row.binding.setVariable(holder.extras.keyAt(i), holder.extras.valueAt(i));
                }
                row.binding.executePendingBindings();
            }
            // a row without a listener keeps the one its binding set
            if (holder.clickListener != null) row.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int at = row.getAdapterPosition();
                    if (at != RecyclerView.NO_POSITION) holder.clickListener.onItemClick(v, at);
                }
            });
        }
    }

    /**
     * How one row is shown: its layout, the binding variable that receives the item, extra
     * variables and a click listener.
     */
    public static class ListItemHolder {
        /**
         * Binding variable that receives the item itself in onBindViewHolder.
         */
        private int variableId;
        private int layoutRes;
        /**
         * Keyed by binding variable id; each put replaces an earlier value for the same id.
         */
        private final SparseArray<Object> extras = new SparseArray<>();
        private ItemClickListener clickListener;

        public interface ItemClickListener {
            void onItemClick(View view, int position);
        }

        public static ListItemHolder of(int variableId, int layoutRes) {
            return new ListItemHolder().set(variableId, layoutRes);
        }

        public ListItemHolder set(int variableId, int layoutRes) {
            this.variableId = variableId;
            this.layoutRes = layoutRes;
            return this;
        }

        public ListItemHolder bindExtra(int variableId, Object value) {
            extras.put(variableId, value);
            return this;
        }

        public ListItemHolder setOnItemClickListener(ItemClickListener listener) {
            this.clickListener = listener;
            return this;
        }
    }
}
