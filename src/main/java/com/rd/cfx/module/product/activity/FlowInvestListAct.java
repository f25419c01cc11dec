/*
 * Lists investment records for a flow product. onCreate reads the numeric "id" extra, which
 * defaults to 0 when absent, and builds a FlowInvestRecordList from it and the tip strings. It
 * binds that list as the view model and starts the first load at once, with no reload in later
 * lifecycle steps.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.FlowInvestRecordList;

public class FlowInvestListAct extends BaseActivity {

	private CommonRecyclerViewBinder binding;
	private FlowInvestRecordList presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		long id = getIntent().getLongExtra("id", 0);
		binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		presenter = new FlowInvestRecordList(id, getResources()
				.getStringArray(R.array.flowInvestmentRecordTips));
		binding.setViewModel(presenter);
		// executePendingBindings applies the view model to the views now rather than on the next
		// frame, before the first load starts.
		binding.executePendingBindings();
		presenter.loadData(presenter.getRefreshFrame());
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.product_invest_title1);
	}
}
