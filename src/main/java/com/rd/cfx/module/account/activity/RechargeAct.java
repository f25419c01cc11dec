/*
 * Shows the recharge form through RechargeViewModel and checks what the payment page returns. A
 * finished payment closes the screen with result code 21; any other outcome reloads the recharge
 * data so the form stays current.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.RechargeActBinding;
import unnamed.RechargeViewModel;

/**
 * 充值
 */
public class RechargeAct extends BaseActivity {
	/**
	 * Kept as a field because the payment callback in onActivityResult reloads it.
	 */
	private RechargeViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		RechargeActBinding binding = DataBindingUtil.setContentView(this, R.layout.account_recharge_act);
		viewModel = new RechargeViewModel();
		binding.setViewModel(viewModel);
		setTitle(R.string.recharge_title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// as WithdrawAct: done -> back with 21, otherwise reload
		RDPayment.getInstance().getPayController().resultCheck(3, requestCode, resultCode, data, new PayCallBack() {
			@Override
			public void callBack(boolean isSend) {
				if (isSend) {
					ActivityUtils.finishWithResult(RechargeAct.this, 21, new Intent());
				} else {
					viewModel.loadRecharge();
				}
			}
		});
	}
}
