/*
 * Builds a tabbed product introduction. onCreate picks the tab title array by the "isBrouse" extra
 * and creates a TabPagerAdapter from it. The adapter gets a borrower fragment and a detail
 * fragment, in flow or standard versions chosen by "isFlow", plus a third fragment in the new
 * mode. The tab layout is then tied to the view pager, and the offscreen limit keeps every page
 * loaded.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.common.ui.TabPagerAdapter;

import unnamed.CommonViewPagerBinder;
import unnamed.FlowBorrowerInfoFragment;
import unnamed.FlowProductDetailFragment;
import unnamed.BorrowerInfoFragment;
import unnamed.ProductDetailFragment;
import unnamed.NewProductInfoFragment;

/**
 * 此Activity的作用：产品介绍
 * 
 * 
 */
public class ProductInfoAct extends BaseActivity {

	private CommonViewPagerBinder binding;
	private TabPagerAdapter pagerAdapter;
	/**
	 * 1:新产品模式 0：老模式
	 */
	private int browseMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.common_view_pager);

		boolean isFlow = getIntent().getBooleanExtra("isFlow", false);

		// Any value other than 1, including the default 0 for a missing extra, selects the old
		// mode and its two-title array.
		browseMode = getIntent().getIntExtra("isBrouse", 0);

		if (browseMode == 1) {
			pagerAdapter = new TabPagerAdapter(getResources()
					.getStringArray(R.array.productMoreInfoTitlesNew), getSupportFragmentManager());

		} else
			pagerAdapter = new TabPagerAdapter(getResources()
					.getStringArray(R.array.productMoreInfoTitles), getSupportFragmentManager());

		// The adapter is bound before its fragment list is filled; executePendingBindings below
		// pushes it to the views before the tabs are attached.
		binding.setAdapter(pagerAdapter);

		if (isFlow) {
			pagerAdapter.fragments.add(new FlowBorrowerInfoFragment());
			pagerAdapter.fragments.add(new FlowProductDetailFragment());
		} else {
			pagerAdapter.fragments.add(new BorrowerInfoFragment());
			pagerAdapter.fragments.add(new ProductDetailFragment());
		}

		// 新产品模式
		if (browseMode == 1) {
			pagerAdapter.fragments.add(new NewProductInfoFragment());
		}

		binding.executePendingBindings();

		binding.tabLayout.setupWithViewPager(binding.viewPager);
		// The limit is the fragment count minus one: two fragments give 1 and three give 2, so no
		// page is dropped while another is shown.
		binding.viewPager.setOffscreenPageLimit(pagerAdapter.fragments
				.size() - 1);

	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.product_borrower_title);
	}

}
