/*
 * Builds a three-tab pager of investment records. It holds two InvestmentRecordAdapter lists
 * (types 0 and 1) and one InvestFlowRecordAdapter, paged by ListPagerAdapter, with the titles
 * array naming the pages.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.common.ui.ListPagerAdapter;

import unnamed.CommonViewPagerBinder;
import unnamed.InvestFlowRecordAdapter;
import unnamed.InvestmentRecordAdapter;

/**
 * 投资记录: loans, bought bonds and flow products, one tab each; a tab loads when first shown.
 */
public class InvestmentRecordAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonViewPagerBinder binding = DataBindingUtil.setContentView(this, R.layout.common_view_pager);
		setTitle(R.string.account_invest_manage);
		// the binder's own adapter is a fragment pager: bind it (empty) first, then set the list pages
		binding.executePendingBindings();
		// the titles name the pages, not columns: the flow list gets no header row
		binding.viewPager.setAdapter(new ListPagerAdapter(getResources().getStringArray(R.array.investmentRecordTitles),
				new InvestmentRecordAdapter(0), new InvestmentRecordAdapter(1), new InvestFlowRecordAdapter(null)));
		// Runs after the adapter is set, so setupWithViewPager creates one tab per page and
		// follows page changes.
		binding.tabLayout.setupWithViewPager(binding.viewPager);
	}
}
