/*
 * Fragment pager whose pages are the fragments added to the public list, in order; the titles
 * array only names the tabs.
 */
package com.rd.cfx.common.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Pages are the fragments added to fragments; the tab titles come from titles.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    public final List<Fragment> fragments = new ArrayList<>();
    private final String[] titles;

    public TabPagerAdapter(String[] titles, FragmentManager fm) {
        super(fm);
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // A null or shorter titles array gives null for the positions without a title, not an
        // exception.
        return titles != null && position < titles.length ? titles[position] : null;
    }
}
