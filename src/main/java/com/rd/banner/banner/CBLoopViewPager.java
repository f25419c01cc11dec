/*
 * ViewPager that wraps any adapter in a LoopPagerAdapter and converts between inner page indexes
 * and real item indexes, so callers only see real positions. setAdapter, getAdapter,
 * getCurrentItem and setCurrentItem convert through the wrapper. An internal listener, installed
 * in each constructor, receives the pager's page events. When the pager rests on the first or last
 * inner page, it jumps there without animation, and it forwards converted positions to the
 * listener given to setOnPageChangeListener. The canScroll flag can switch off touch handling
 * entirely.
 */
package com.rd.banner.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 自定义viewpager
 */
public class CBLoopViewPager extends ViewPager {
    /**
     * Caller's listener. It receives real positions only, and may be null.
     */
    ViewPager.OnPageChangeListener pageChangeListener;
    private LoopPagerAdapter loopAdapter;
    /**
     * Kept so that a later setAdapter applies the same setting to the new wrapper.
     */
    private boolean boundaryCaching = true;

    private boolean canScroll = true;

    public boolean isCanScroll() {
        return canScroll;
    }

    public void setCanScroll(boolean canScroll) {
        this.canScroll = canScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (canScroll) {
            return super.onTouchEvent(ev);
        } else {
            return false;
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Returning false here means no drag is intercepted while scrolling is off, so touches
        // keep reaching child views.
        if (canScroll) {
            return super.onInterceptTouchEvent(ev);
        } else {
            return false;
        }
    }

    private static final boolean LOOP_ENABLED = true;

    public CBLoopViewPager(Context context) {
        super(context);
        initListener();
    }

    public CBLoopViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initListener();
    }

    /**
     * Steps back one with wrap-around, for current within 0..length-1. For example,
     * previousIndex(0, 5) gives -1 + 5 = 4, and previousIndex(3, 5) gives 2.
     */
    public static int previousIndex(int current, int length) {
        int index = current - 1;
        return index < 0 ? index + length : index % length;
    }

    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
        if (loopAdapter != null) {
            loopAdapter.setBoundaryCaching(boundaryCaching);
        }
    }

    @Override
    public void setAdapter(PagerAdapter adapter) {
        // The given adapter is always wrapped, and getAdapter returns the unwrapped one. The
        // non-animated setCurrentItem(0) then moves to the inner page for real item 0.
        loopAdapter = new LoopPagerAdapter(adapter);
        loopAdapter.setBoundaryCaching(boundaryCaching);
        super.setAdapter(loopAdapter);
        setCurrentItem(0, false);
    }

    @Override
    public PagerAdapter getAdapter() {
        return this.loopAdapter != null ? this.loopAdapter.getRealAdapter() : this.loopAdapter;
    }

    @Override
    public int getCurrentItem() {
        // Reports a real index, or 0 when no adapter has been set.
        return this.loopAdapter != null ? this.loopAdapter.toRealPosition(super.getCurrentItem()) : 0;
    }

    @Override
    public void setCurrentItem(int item, boolean smoothScroll) {
        // Stays at inner index 0 when loopAdapter is still null.
        int index = 0;
        try {
            index = loopAdapter.toInnerPosition(item);
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        super.setCurrentItem(index, smoothScroll);
    }

    @Override
    public void setCurrentItem(int item) {
        // Does nothing when already on the real item; otherwise scrolls there with animation.
        if (getCurrentItem() != item) {
            setCurrentItem(item, true);
        }
    }

    @Override
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener) {
        // Only stored here. The pager itself keeps the internal listener from initListener, which
        // forwards to this one.
        pageChangeListener = listener;
    }

    private void initListener(){
        super.setOnPageChangeListener(internalPageListener);
    }

    private ViewPager.OnPageChangeListener internalPageListener = new ViewPager.OnPageChangeListener() {

        // lastOffset holds the previous callback's offset. A boundary jump therefore needs two
        // consecutive zero offsets, meaning the scroll has settled.
        private float lastOffset = -1;
        private float lastPosition = -1;

        @Override
        public void onPageSelected(int position) {
            // A repeated real position is not forwarded, so the silent jump from a boundary page
            // to the same real item reports no second selection.
            int realPosition = loopAdapter.toRealPosition(position);
            if (this.lastPosition != realPosition) {
                this.lastPosition = realPosition;
                if (pageChangeListener != null) {
                    pageChangeListener.onPageSelected(realPosition);
                }
            }
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            int realPosition = position;
            if (loopAdapter != null) {
                realPosition = loopAdapter.toRealPosition(position);
                // Inner pages 0 and getCount()-1 are the boundary pages. Resting on one jumps,
                // without animation, to the inner page that setCurrentItem maps the same real item
                // to.
                if (positionOffset == 0.0f && this.lastOffset == 0.0f && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }
            this.lastOffset = positionOffset;
            if (pageChangeListener != null) {
                // On the last real item the partial offset is not passed on. Past halfway it
                // reports item 0 with offset 0; otherwise it reports the last item with offset 0.
                // For example, with 4 items, realPosition 3 and offset 0.7 report (0, 0, 0).
                if (realPosition != loopAdapter.getRealCount() - 1) {
                    pageChangeListener.onPageScrolled(realPosition, positionOffset, positionOffsetPixels);
                } else {
                    if (positionOffset > 0.5) {
                        pageChangeListener.onPageScrolled(0, 0, 0);
                    } else {
                        pageChangeListener.onPageScrolled(realPosition, 0, 0);
                    }
                }
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
            if (loopAdapter != null) {
                int position = CBLoopViewPager.super.getCurrentItem();
                int realPosition = loopAdapter.toRealPosition(position);
                // Same boundary jump as in onPageScrolled, here triggered when the scroll state
                // turns idle. The state is forwarded afterwards in every case.
                if (state == ViewPager.SCROLL_STATE_IDLE && (position == 0 || position == loopAdapter.getCount() - 1)) {
                    setCurrentItem(realPosition, false);
                }
            }
            if (pageChangeListener != null) {
                pageChangeListener.onPageScrollStateChanged(state);
            }
        }
    };

}
