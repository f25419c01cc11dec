/*
 * Pager whose pages are lists: each page inflates common_recycler_view bound to one
 * BaseListAdapter. The loaded flags make each list reset and start its first refresh only the
 * first time its page is built; later rebuilds only rebind the existing items.
 */
package com.rd.cfx.common.ui;

import android.databinding.DataBindingUtil;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.R;

import unnamed.CommonRecyclerViewBinder;

/**
 * Pages of lists, one common_recycler_view per list, titled by titles; a list loads its first page
 * when first shown.
 */
public class ListPagerAdapter extends PagerAdapter {
    private final String[] titles;
    private final BaseListAdapter<?>[] lists;
    /**
     * One flag per list; it is never cleared, so a list is loaded from the pager at most once.
     */
    private final boolean[] loaded;

    public ListPagerAdapter(String[] titles, BaseListAdapter<?>... lists) {
        this.titles = titles;
        this.lists = lists;
        this.loaded = new boolean[lists.length];
    }

    @Override
    public int getCount() {
        return lists.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        CommonRecyclerViewBinder page = DataBindingUtil.inflate(LayoutInflater.from(container.getContext()),
                R.layout.common_recycler_view, container, false);
        page.setViewModel(lists[position]);
        page.executePendingBindings();
        container.addView(page.getRoot());
        if (!loaded[position]) {
            loaded[position] = true;
            // onReset comes first so the refresh starts from the first page; each list must
            // already have its refresh handler set, or get() returns null here.
            lists[position].refreshHandler.get().onReset();
            lists[position].refreshHandler.get().onRefreshBegin(page.refreshLayout);
        }
        return page.getRoot();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }
}
