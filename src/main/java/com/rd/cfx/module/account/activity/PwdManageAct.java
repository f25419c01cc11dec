/*
 * Shows the password management screen. Its SecuritySettingsVm is built from the "hasSetPayPwd"
 * extra and receives every activity result, so screens it starts can report back to it.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountPwdManageBinding;
import unnamed.SecuritySettingsVm;

/**
 * 密码管理
 */
public class PwdManageAct extends BaseActivity {
	private SecuritySettingsVm viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountPwdManageBinding binding = DataBindingUtil.setContentView(this, R.layout.account_pwd_manage_act);
		// Without the extra the value is 0.
		viewModel = new SecuritySettingsVm(getIntent().getIntExtra("hasSetPayPwd", 0));
		binding.setViewModel(viewModel);
		setTitle(R.string.title_pwd_manage);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every request code is forwarded, and the view model decides which ones matter.
		viewModel.onActivityResult(requestCode, resultCode, data);
	}
}
