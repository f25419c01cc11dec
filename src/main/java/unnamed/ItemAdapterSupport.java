/*
 * Holds a factory hook that turns a row's ViewDataBinding into a RecyclerView.ViewHolder.
 */
package unnamed;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * Hooks of RecyclerBindingAdapter.
 */
public class ItemAdapterSupport {
    /** Makes the ViewHolder of a row; without one the adapter uses a plain holder. */
    public interface HolderFactory {
        RecyclerView.ViewHolder createHolder(ViewDataBinding binding);
    }
}
