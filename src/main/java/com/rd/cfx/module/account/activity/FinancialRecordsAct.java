/*
 * Lists recharge or withdraw records in the shared recycler layout. The intent flag picks the
 * record type, the adapter serves as the binding's view model, and the first page is loaded once
 * the binding has been applied.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.RechargeWithdrawRecordAdapter;

/**
 * 资金记录: recharge records, or withdraw records when "isWitdraw" is set.
 */
public class FinancialRecordsAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		String[] titles = getResources().getStringArray(R.array.financialRecordTitles);
		// Type 0 means recharge and 1 means withdraw; the same number indexes titles, so the array
		// needs at least two entries.
		int type = getIntent().getBooleanExtra("isWitdraw", false) ? 1 : 0;
		// titles name the two record kinds (the screen's title), not columns: no header row
		RechargeWithdrawRecordAdapter adapter = new RechargeWithdrawRecordAdapter(type, null);
		binding.setViewModel(adapter);
		// Bindings are normally applied on the next frame; running them now attaches the adapter
		// to the views before the first load starts.
		binding.executePendingBindings();
		adapter.loadPage(adapter.getRefreshFrame());
		setTitle(titles[type]);
	}
}
