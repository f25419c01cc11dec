/*
 * Shows one of two lists for a product, chosen by the "isInvestRecord" extra. The presenter
 * receives the flag with id, uuid and the tip strings and loads right after binding, and onStart
 * picks the matching title.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.InvestListPresenter;

/**
 * 此Activity的作用：投资记录和回款计划
 * 
 * 
 */
public class InvestListAct extends BaseActivity {

	private CommonRecyclerViewBinder binding;
	private InvestListPresenter presenter;

	private boolean isInvestRecord;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String id = getIntent().getStringExtra("id");
		String uuid = getIntent().getStringExtra("uuid");
		// The default is true, so an Intent without this extra shows investment records under
		// title1.
		isInvestRecord = getIntent().getBooleanExtra("isInvestRecord", true);
		binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		presenter = new InvestListPresenter(id, uuid, isInvestRecord,
				getResources().getStringArray(R.array.investmentRecordTips));
		binding.setViewModel(presenter);
		binding.executePendingBindings();
		presenter.loadData(presenter.getRefreshFrame());
	}

	@Override
	protected void onStart() {
		super.onStart();
		// The flag is kept in a field because the title is set in onStart, after onCreate has
		// returned.
		if (isInvestRecord) {
			setTitle(R.string.product_invest_title1);
		} else {
			setTitle(R.string.product_invest_title2);
		}
	}
}
