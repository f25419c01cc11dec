/*
 * Switches the fragment shown in main_content when a bottom tab is chosen, and marks that tab as
 * selected. Each show method first calls hideAllFragments, which begins a fresh transaction, looks
 * up by tag any fragment not yet held, and queues a hide for each one found. The method then
 * queues a show or add for its own fragment, restyles the tab through selectTab and commits.
 * Because fragments are looked up by tag, ones the FragmentManager already holds are reused rather
 * than added again.
 */
package com.rd.cfx;

import android.content.Context;
import android.databinding.ObservableField;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.TextView;

import com.rd.cfx.module.user.activity.LoginAct;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.AccountFragment;
import unnamed.DownloadConfig;
import unnamed.HomeFragment;
import unnamed.MainTabActBinder;
import unnamed.MoreFragment;
import unnamed.ProductListFragment;

public class MainController {

    private MainTabActBinder binding;

    private HomeFragment homeFragment;
    private ProductListFragment listFragment;
    public AccountFragment accountFragment;
    private MoreFragment moreFragment;

    /**
     * Each tag is the fragment class's simple name; every add and every lookup uses these same
     * strings.
     */
    private final String homeTag = HomeFragment.class.getSimpleName();
    private final String listTag = ProductListFragment.class.getSimpleName();
    private final String accountTag = AccountFragment.class.getSimpleName();
    private final String moreTag = MoreFragment.class.getSimpleName();
    private FragmentManager fragmentManager;
    /**
     * The transaction being built. hideAllFragments replaces it on each switch, so it belongs to
     * one switch, from that call to the commit that follows.
     */
    private FragmentTransaction transaction;

    /**
     * The previous tab and its tinted icon, kept so selectTab can undo that selection. Both are
     * null until the first selectTab.
     */
    private TextView selectedTab;
    private Drawable selectedIcon;

    public MainController(MainTabActBinder binding, FragmentManager fm) {
        this.binding = binding;
        fragmentManager = fm;
        transaction = fm.beginTransaction();
        // Logged in, this shows the account tab. Otherwise the login screen is started and no tab
        // is selected yet.
        showAccount(binding.tabAccount);
        loginState.set(DownloadConfig.enabled);
    }

    /**
     * Static, so it is shared by every controller. Each constructor overwrites it with
     * DownloadConfig.enabled.
     */
    public static ObservableField<Boolean> loginState = new ObservableField<>();

    public void showHome(View v) {
        // Runs only when no fragment is cached yet or isHidden() returns true.
        if (homeFragment == null || homeFragment.isHidden()) {
            // Must come first: it replaces `transaction` with a new one and queues the hide calls.
            // Everything below queues on that same transaction, which commitAllowingStateLoss() ends.
            hideAllFragments();
            if (homeFragment == null) homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);
            if (homeFragment == null) {
                homeFragment = new HomeFragment();
                transaction.add(R.id.main_content, homeFragment, homeTag);
            } else {
                transaction.show(homeFragment);
            }
            selectTab(v, R.drawable.bottom_home_style);
            transaction.commitAllowingStateLoss();
        }
    }

    public void showList(View v) {
        if (listFragment == null || listFragment.isHidden()) {
            hideAllFragments();
            if (listFragment == null) listFragment = (ProductListFragment) fragmentManager.findFragmentByTag(listTag);
            // The plain list is shown again; one opened with arguments by showListWithType is
            // removed and a plain one is added in its place.
            if (listFragment != null && listFragment.getArguments() == null) {
                transaction.show(listFragment);
            } else {
                if (listFragment != null) transaction.remove(listFragment);
                listFragment = new ProductListFragment();
                transaction.add(R.id.main_content, listFragment, listTag);
            }
            selectTab(v, R.drawable.bottom_list_style);
            transaction.commitAllowingStateLoss();
        }
    }

    public void showListWithType(boolean isYgb, int type) {
        // Like showList, this does nothing while the list fragment is visible, so the type is
        // ignored if the list tab is already showing.
        if (listFragment == null || listFragment.isHidden()) {
            hideAllFragments();
            if (listFragment == null) listFragment = (ProductListFragment) fragmentManager.findFragmentByTag(listTag);
            // The new arguments need a new fragment, which takes the old one's place.
            if (listFragment != null) transaction.remove(listFragment);
            listFragment = new ProductListFragment();
            Bundle bundle = new Bundle();
            bundle.putBoolean("isYgb",isYgb);
            bundle.putInt("type",type);
            listFragment.setArguments(bundle);
            transaction.add(R.id.main_content, listFragment, listTag);
            // No tab view is passed in, so the list tab from the binding is selected.
            selectTab(binding.tabList, R.drawable.bottom_list_style);
            transaction.commitAllowingStateLoss();
        }
    }

    public void showAccount(View v) {
        // Unlike the other tabs there is no visibility check, so the account fragment is shown and
        // refreshed again even when it is already visible.
        if (MyApplication.getInstance().isLoggedIn()) {
            hideAllFragments();
            if (accountFragment == null) accountFragment = (AccountFragment) fragmentManager.findFragmentByTag(accountTag);
            if (accountFragment == null) {
                accountFragment = new AccountFragment();
                transaction.add(R.id.main_content, accountFragment, accountTag);
            } else {
                transaction.show(accountFragment);
            }
            // refresh runs on every switch to this tab, before the transaction commits.
            if (accountFragment != null)
                accountFragment.refresh();
            selectTab(v, R.drawable.bottom_account_style);
            transaction.commitAllowingStateLoss();
        } else {
            ActivityUtils.startActivity(LoginAct.class);
        }
    }

    /**
     * 展示更多页面
     */
    public void showMore(View page) {
        if (moreFragment == null || moreFragment.isHidden()) {
            hideAllFragments();
            if (moreFragment == null) moreFragment = (MoreFragment) fragmentManager.findFragmentByTag(moreTag);
            if (moreFragment == null) {
                moreFragment = new MoreFragment();
                transaction.add(R.id.main_content, moreFragment, moreTag);
            } else {
                transaction.show(moreFragment);
            }
            selectTab(page, R.drawable.bottom_more_style);
            transaction.commitAllowingStateLoss();
        }
    }

    private void selectTab(View v, @DrawableRes int drawableId) {
        Context context = v.getContext();
        // The previous tab is unselected, and its icon's color filter is cleared and the icon set
        // back on it.
        if (selectedTab != null && selectedIcon != null) {
            selectedTab.setSelected(false);
            selectedIcon.clearColorFilter();
            selectedTab.setCompoundDrawablesWithIntrinsicBounds(null, selectedIcon, null, null);
        }

        // v must be a TextView. The new tab gets a freshly loaded drawable tinted with
        // app_color_principal in MULTIPLY mode.
        selectedTab = (TextView) v;
        selectedTab.setSelected(true);
        selectedIcon = context.getResources().getDrawable(drawableId);
        selectedIcon.setColorFilter(context.getResources().getColor(R.color.app_color_principal), PorterDuff.Mode.MULTIPLY);
        selectedTab.setCompoundDrawablesWithIntrinsicBounds(null, selectedIcon, null, null);
    }

    private void hideAllFragments() {
        // A new transaction on every call, so each switch builds on a transaction of its own.
        transaction = fragmentManager.beginTransaction();
        if (homeFragment == null) homeFragment = (HomeFragment) fragmentManager.findFragmentByTag(homeTag);
        if (listFragment == null) listFragment = (ProductListFragment) fragmentManager.findFragmentByTag(listTag);
        if (accountFragment == null) accountFragment = (AccountFragment) fragmentManager.findFragmentByTag(accountTag);
        if (moreFragment == null) moreFragment = (MoreFragment) fragmentManager.findFragmentByTag(moreTag);

        // Every fragment found is hidden, including the one about to be shown. The caller's later
        // show or add on this same transaction decides what ends up visible.
        if (homeFragment != null) transaction.hide(homeFragment);
        if (listFragment != null) transaction.hide(listFragment);
        if (accountFragment != null) transaction.hide(accountFragment);
        if (moreFragment != null) transaction.hide(moreFragment);
    }

    public void setBottomVisible(boolean visable) {
        // When DownloadConfig.enabled is true, tab visibility never changes. Otherwise only
        // tabHome is toggled, and the list fragment is told the same.
        if (DownloadConfig.enabled) return;
        binding.tabHome.setVisibility(visable ? View.VISIBLE : View.GONE);
        if (listFragment != null) {
            listFragment.setTabsVisible(visable);
        }
    }
}
