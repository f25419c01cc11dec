/*
 * Shows the asset statistics layout, binding the AccountMo passed as "accountMo" directly into it
 * as its model.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountMyAssetsActBinder;

/**
 * 资产统计: the figures of the account tab's AccountMo ("accountMo").
 */
public class MyAssetsAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountMyAssetsActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_my_assets_act);
		// With no such extra the layout receives a null model.
		binding.setMo(getIntent().getParcelableExtra("accountMo"));
		setTitle(R.string.account_asset_statistics);
	}
}
