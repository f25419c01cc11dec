/*
 * Wraps a pager adapter so paging can wrap around: it reports two extra pages and maps each inner
 * position to a real one. ViewPager-side callbacks go through toRealPosition before reaching the
 * wrapped adapter. With boundary caching on, the first and last real pages are kept rather than
 * destroyed, so their copies at the ends can reuse them.
 */
package com.rd.banner.banner;

import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

/**
 * 循环适配器：真实页面前后各加一页（最后一页和第一页的副本），内部位置 1..n 对应真实位置 0..n-1
 */
public class LoopPagerAdapter extends PagerAdapter {
    private final PagerAdapter adapter;
    private boolean boundaryCaching;
    /** 边界页不销毁，留待副本位置复用 */
    private final SparseArray<Object> cached = new SparseArray<>();

    public LoopPagerAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setBoundaryCaching(boolean boundaryCaching) {
        this.boundaryCaching = boundaryCaching;
    }

    public PagerAdapter getRealAdapter() {
        return adapter;
    }

    public int getRealCount() {
        return adapter == null ? 0 : adapter.getCount();
    }

    /**
     * With realCount 3, inner 0 gives (0-1)%3 = -1, corrected to 2 (the last page); inner 4 gives
     * 3%3 = 0 (the first page); inner 1..3 give 0..2.
     */
    public int toRealPosition(int position) {
        int realCount = getRealCount();
        if (realCount == 0) return 0;
        int real = (position - 1) % realCount;
        return real < 0 ? real + realCount : real;
    }

    public int toInnerPosition(int realPosition) {
        return realPosition + 1;
    }

    @Override
    public int getCount() {
        int realCount = getRealCount();
        // An empty list stays empty, with no boundary copies.
        return realCount == 0 ? 0 : realCount + 2;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A cached page is handed out once and then removed, so it is never returned twice.
        Object object = boundaryCaching ? cached.get(position) : null;
        if (object != null) {
            cached.remove(position);
            return object;
        }
        return adapter.instantiateItem(container, toRealPosition(position));
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Positions 1 and realCount hold the first and last real pages; with realCount 1 both
        // checks hit the same position.
        if (boundaryCaching && (position == 1 || position == getRealCount())) {
            cached.put(position, object);
        } else {
            adapter.destroyItem(container, toRealPosition(position), object);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return adapter.isViewFromObject(view, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        adapter.startUpdate(container);
    }

    @Override
    public void finishUpdate(ViewGroup container) {
        adapter.finishUpdate(container);
    }
}
