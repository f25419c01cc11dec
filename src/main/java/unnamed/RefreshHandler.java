/*
 * Defines the contract for list screens that refresh on a pull down and load more on a pull up.
 * The static attach adapts it to the pull-to-refresh library's PtrHandler by forwarding each pull
 * to the handler.
 */
package unnamed;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

/**
 * The app's pull-to-refresh handler: reset paging, refresh (pull down) and load more (pull up).
 */
public interface RefreshHandler {
    void onRefreshBegin(PtrClassicFrameLayout frame);

    /** Resets paging; called just before onRefreshBegin. */
    void onReset();

    void onLoadMoreBegin(PtrFrameLayout frame);

    /**
     * Wires h to frame (either may be null). A pull-down refresh calls onReset then onRefreshBegin,
     * so the frame must be a PtrClassicFrameLayout.
     */
    static void attach(PtrFrameLayout frame, final RefreshHandler h) {
        if (frame == null) return;
        // A null handler clears the frame's handler.
        frame.setPtrHandler(h == null ? null : new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout f) {
                // onReset runs first, so the refresh starts with paging already reset;
                // ScoreLogAdapter, for example, then asks for page 1.
                h.onReset();
                h.onRefreshBegin((PtrClassicFrameLayout) f);
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout f) {
                h.onLoadMoreBegin(f);
            }
        });
    }
}
