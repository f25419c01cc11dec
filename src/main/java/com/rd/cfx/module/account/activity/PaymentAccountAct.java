/*
 * Collects the real name and ID card number for the payment account; PaymentAccountVm handles the
 * form. The RDPayment pay controller checks the result that comes back, and a positive check
 * reports RESULT_OK to the caller and closes the screen.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.payment.RDPayment;

import unnamed.AccountPaymentAccountActBinder;
import unnamed.PaymentAccountVm;

/**
 * 实名认证 (payment account)
 */
public class PaymentAccountAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountPaymentAccountActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_payment_account_act);
		PaymentAccountVm viewModel = new PaymentAccountVm(this, binding);
		// realnameValid needs both fields filled
		viewModel.editTexts.add(binding.etRealname);
		viewModel.editTexts.add(binding.etIdCard);
		binding.setViewModel(viewModel);
		setTitle(R.string.payment_account_realname);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Type 1 is passed with no callback, so only the returned boolean is used; on false the
		// form stays open for another try.
		if (RDPayment.getInstance().getPayController().resultCheck(1, requestCode, resultCode, data, null)) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
