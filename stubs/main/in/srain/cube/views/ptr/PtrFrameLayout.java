// Stand-in for the load-more variant of the in.srain.cube.views.ptr pull-to-refresh library
// (not served), written from the app's callers. A drag down from the top of the content starts a
// refresh, a drag up at its end starts a load-more (when the mode allows it); no header animation.
package in.srain.cube.views.ptr;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Takes the last child as the content. Once a move passes the touch slop at an end where the
 * content can scroll no further, it intercepts the gesture and starts a refresh or a load-more
 * when the finger lifts. The library's layout instead takes a header child and a content child,
 * and throws when it is given more than two children.
 */
public class PtrFrameLayout extends FrameLayout {
    public enum Mode { NONE, REFRESH, LOAD_MORE, BOTH }

    private Mode mode = Mode.BOTH;
    private PtrHandler handler;
    private boolean refreshing;
    private boolean loadingMore;
    private float downY;
    private final int touchSlop;

    public PtrFrameLayout(Context context) {
        this(context, null);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setMode(Mode mode) {
        this.mode = mode == null ? Mode.NONE : mode;
    }

    public Mode getMode() {
        return mode;
    }

    public void setPtrHandler(PtrHandler handler) {
        this.handler = handler;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /** Starts a pull-down refresh unless one is running. */
    public void autoRefresh() {
        if (refreshing || handler == null) return;
        refreshing = true;
        handler.onRefreshBegin(this);
    }

    /** Starts a load-more when the mode allows it and nothing else is running. */
    public void autoLoadMore() {
        if (refreshing || loadingMore || handler == null
                || (mode != Mode.LOAD_MORE && mode != Mode.BOTH)) return;
        loadingMore = true;
        handler.onLoadMoreBegin(this);
    }

    public void refreshComplete() {
        refreshing = false;
    }

    public void loadMoreComplete() {
        loadingMore = false;
    }

    private View content() {
        return getChildCount() > 0 ? getChildAt(getChildCount() - 1) : null;
    }

    private int pullDirection(float dy) {
        View c = content();
        if (dy > touchSlop && (c == null || !c.canScrollVertically(-1))) return 1;
        if (dy < -touchSlop && (c == null || !c.canScrollVertically(1))) return -1;
        return 0;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && pullDirection(ev.getY() - downY) != 0;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_UP) {
            int direction = pullDirection(ev.getY() - downY);
            if (direction > 0 && mode != Mode.NONE && mode != Mode.LOAD_MORE) autoRefresh();
            else if (direction < 0) autoLoadMore();
        }
        return true;
    }
}
