/*
 * Supplies factories that build a layout manager from the RecyclerView they are applied to; grid
 * keeps its span count and makes a new GridLayoutManager from the view's context on every create
 * call.
 */
package unnamed;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Layout managers for RecyclerViewBindings.setLayoutManager.
 */
public class LayoutManagerFactories {
    public interface Factory {
        RecyclerView.LayoutManager create(RecyclerView view);
    }

    public static Factory grid(final int spanCount) {
        return new Factory() {
            @Override
            public RecyclerView.LayoutManager create(RecyclerView view) {
                return new GridLayoutManager(view.getContext(), spanCount);
            }
        };
    }
}
