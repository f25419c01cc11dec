/*
 * Lists the user's score log in the shared recycler layout, with ScoreLogAdapter as view model and
 * the first page loaded after the binding is applied.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.ScoreLogAdapter;

/**
 * 积分记录
 */
public class ScoreLogAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		ScoreLogAdapter adapter = new ScoreLogAdapter();
		binding.setViewModel(adapter);
		// Applying bindings now attaches the adapter to the list before loadPage runs.
		binding.executePendingBindings();
		adapter.loadPage(adapter.getRefreshFrame());
		setTitle(R.string.account_score_log);
	}
}
