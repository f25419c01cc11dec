/*
 * Collects the bank card, phone and a third input for setting the trade password, with
 * BankBindViewModel driving the form. The payment page later returns with request code 276, and on
 * RESULT_OK this screen reports RESULT_OK to its caller and closes.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountUpPwdPayActBinder;
import unnamed.BankBindViewModel;

/**
 * 设置交易密码 (bank card info, then the payment page)
 */
public class UpPwdPayAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountUpPwdPayActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_up_pwd_pay_act);
		BankBindViewModel viewModel = new BankBindViewModel(this, binding);
		// canSubmit needs all three fields filled
		viewModel.editTexts.add(binding.bankCardInput);
		viewModel.editTexts.add(binding.phoneInput);
		viewModel.editTexts.add(binding.watchedInput);
		binding.setViewModel(viewModel);
		setTitle(R.string.investment_uppwypay);
	}

	/** Back from the payment page (276): done once the trade password is set. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Any other request code or result leaves the form open, for example 276 with
		// RESULT_CANCELED.
		if (requestCode == 276 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
