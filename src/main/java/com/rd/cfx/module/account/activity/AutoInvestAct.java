/*
 * Automatic tender screen whose AutoInvestViewModel reloads the tender details on every resume,
 * including the first one.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountAutoInvestActBinder;
import unnamed.AutoInvestViewModel;

/**
 * 自动投标
 */
public class AutoInvestAct extends BaseActivity {
	private AutoInvestViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountAutoInvestActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_auto_invest_act);
		viewModel = new AutoInvestViewModel();
		binding.setViewModel(viewModel);
		setTitle(R.string.account_to_auto);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// also after the payment page (auto off) and the setup screen
		viewModel.loadTenderDetail();
	}
}
