// Stand-in for the load-more variant of the in.srain.cube.views.ptr pull-to-refresh library
// (not served), written from the app's callers.
package in.srain.cube.views.ptr;

public interface PtrHandler {
    /** A pull-down refresh started. */
    void onRefreshBegin(PtrFrameLayout frame);

    /** A pull-up load-more started. */
    void onLoadMoreBegin(PtrFrameLayout frame);
}
