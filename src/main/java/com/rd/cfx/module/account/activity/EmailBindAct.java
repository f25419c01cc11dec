/*
 * Shows the email binding form. Both text fields are registered with the EmailBindViewModel before
 * it is bound to the layout, and the title is set last.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountEmailBindBinder;
import unnamed.EmailBindViewModel;

/**
 * 绑定邮箱
 */
public class EmailBindAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountEmailBindBinder binding = DataBindingUtil.setContentView(this, R.layout.account_email_bind);
		EmailBindViewModel viewModel = new EmailBindViewModel(binding);
		// submitting needs both fields filled
		viewModel.codeInputs.add(binding.emailInput);
		viewModel.codeInputs.add(binding.codeInput);
		binding.setViewModel(viewModel);
		setTitle(R.string.title_email_bind);
	}
}
