/*
 * Shows the 员工宝 screen. It binds the account_ygb_act layout, builds a YgbViewModel from this
 * activity and the binding, and sets the title each time the screen starts.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountYgbActBinder;
import unnamed.YgbViewModel;

/**
 * 员工宝
 */
public class YgbAct extends BaseActivity {
	private AccountYgbActBinder binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.account_ygb_act);
		YgbViewModel viewModel = new YgbViewModel(this, binding);
		binding.setViewModel(viewModel);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle("员工宝");
	}

}
