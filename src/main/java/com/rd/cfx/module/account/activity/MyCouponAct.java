/*
 * Puts three ProductListVm lists into a ListPagerAdapter over the shared view pager layout. The
 * pages are named from the couponTitles array, and the tab strip is linked to the pager.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.common.ui.ListPagerAdapter;

import unnamed.CommonViewPagerBinder;
import unnamed.ProductListVm;

/**
 * 我的红包: red envelopes, experience money and up-rate coupons, one tab each (ProductListVm's
 * list types 0, 1 and 2); a tab loads when first shown.
 */
public class MyCouponAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonViewPagerBinder binding = DataBindingUtil.setContentView(this, R.layout.common_view_pager);
		setTitle(R.string.account_my_red_packet);
		// the binder's own adapter is a fragment pager: bind it (empty) first, then set the list pages
		binding.executePendingBindings();
		binding.viewPager.setAdapter(new ListPagerAdapter(getResources().getStringArray(R.array.couponTitles),
				new ProductListVm(0, false), new ProductListVm(1, false), new ProductListVm(2, false)));
		// Must run after setAdapter, because setupWithViewPager builds its tabs from the adapter
		// present at that moment.
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
}
