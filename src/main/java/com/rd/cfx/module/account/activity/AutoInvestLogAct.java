/*
 * Auto tender log: a common list layout bound to an AutoLogListViewModel, which loads its first
 * page right away.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AutoLogListViewModel;
import unnamed.CommonRecyclerViewBinder;

/**
 * 自动投标记录
 */
public class AutoInvestLogAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		AutoLogListViewModel viewModel = new AutoLogListViewModel();
		binding.setViewModel(viewModel);
		// Runs the pending bindings at once instead of on the next frame, so whatever they set up
		// exists before the first page is requested.
		binding.executePendingBindings();
		viewModel.loadNextPage(viewModel.getRefreshFrame());
		setTitle(R.string.title_auto_log);
	}
}
