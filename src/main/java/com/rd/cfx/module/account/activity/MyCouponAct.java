package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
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
		final String[] titles = getResources().getStringArray(R.array.couponTitles);
		// the binder's own adapter is a fragment pager: bind it (empty) first, then set the list pages
		binding.executePendingBindings();
		binding.viewPager.setAdapter(new PagerAdapter() {
			private final ProductListVm[] lists = new ProductListVm[titles.length];

			@Override
			public int getCount() {
				return titles.length;
			}

			@Override
			public CharSequence getPageTitle(int position) {
				return titles[position];
			}

			@Override
			public Object instantiateItem(ViewGroup container, int position) {
				CommonRecyclerViewBinder page = DataBindingUtil.inflate(getLayoutInflater(), R.layout.common_recycler_view, container, false);
				boolean first = lists[position] == null;
				if (first) lists[position] = new ProductListVm(position, false);
				page.setViewModel(lists[position]);
				page.executePendingBindings();
				container.addView(page.getRoot());
				if (first) lists[position].onRefresh(lists[position].createRequest());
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
		});
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
}
