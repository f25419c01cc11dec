/*
 * Shows a horizontally paged banner: setPages wraps a snapshot of the data in a pager adapter that
 * builds every page through a new Holder. startTurning posts a repeating task that advances one
 * page per interval until stopTurning; both methods share the turning flag and the single turnTask
 * instance.
 */
package com.rd.banner.banner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：CBLoopViewPager 循环显示页面，startTurning 后按间隔自动翻页
 */
public class ConvenientBanner extends LinearLayout {
    /**
     * Created in the constructor and filling the whole layout; every page operation goes through
     * it.
     */
    private final CBLoopViewPager viewPager;
    /**
     * Delay in milliseconds between automatic page turns, set by startTurning.
     */
    private long interval;
    private boolean turning;

    /**
     * Re-posts itself after every run, so one call to startTurning keeps pages turning; the
     * turning check ends the chain even if a posted run is already queued.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) return;
            // 只在可见时翻页
            if (isShown() && viewPager.getAdapter() != null && viewPager.getAdapter().getCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
            }
            postDelayed(this, interval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new CBLoopViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public <T> void setPages(final Banner.HolderCreator<T> creator, List<T> data) {
        // Copies the list so later changes to the caller's list do not change getCount while the
        // pager is showing it.
        final List<T> pages = new ArrayList<>(data);
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.size();
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                Banner.Holder<T> holder = creator.createHolder();
                View view = holder.createView(container.getContext());
                holder.bindView(container.getContext(), position, pages.get(position));
                container.addView(view);
                return view;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        });
    }

    public void startTurning(long millis) {
        // Removes any pending run first; without this, two chains would be posted and pages would
        // turn twice per interval.
        stopTurning();
        interval = millis;
        turning = true;
        postDelayed(turnTask, millis);
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }
}
