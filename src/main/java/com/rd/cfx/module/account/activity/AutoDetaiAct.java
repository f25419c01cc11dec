/*
 * Shows the automatic tender settings from an AutoTenderViewModel bound to the layout and reloads
 * them each time the screen is restarted.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountAutoDetailActBinder;
import unnamed.AutoTenderViewModel;

/**
 * 自动投标详情
 */
public class AutoDetaiAct extends BaseActivity {
	private AutoTenderViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountAutoDetailActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_auto_detail_act);
		viewModel = new AutoTenderViewModel();
		binding.setViewModel(viewModel);
		setTitle(R.string.title_auto_detail);
	}

	@Override
	protected void onRestart() {
		super.onRestart();
		// back from the setup screen
		viewModel.loadAutoTenderDetail();
	}
}
