/*
 * Hosts the withdrawal screen. It inflates a data-bound layout and hands the binding to a
 * WithdrawPresenter, which serves as the view model. The presenter is kept in a field because
 * onActivityResult later calls it, either to reload cash info or to set the chosen bank card.
 * Payment results go through RDPayment's pay controller, which either finishes this screen with
 * result 22 or invokes the callback.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.account.model.BankCardMo;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.AccountWithdrawActBinder;
import unnamed.WithdrawPresenter;

/**
 * 提现
 */
public class WithdrawAct extends BaseActivity {
	private WithdrawPresenter withdrawViewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountWithdrawActBinder withdrawBinder = DataBindingUtil.setContentView(this, R.layout.account_withdraw_act);
		withdrawViewModel = new WithdrawPresenter(withdrawBinder);
		withdrawBinder.setViewModel(withdrawViewModel);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.withdraw_title);
		// onStart runs every time the screen becomes visible, so the title and the records button
		// are set again on each return. The button opens FinancialRecordsAct with the boolean
		// extra isWitdraw set to true.
		setRightButton(R.string.record, new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent();
    			intent.putExtra("isWitdraw", true);
    	        ActivityUtils.startActivity(FinancialRecordsAct.class, intent);				
			}
		});

	}

	@Override
	protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PayCallBack payCallBack = new PayCallBack() {
			@Override
			public void callBack(boolean isSend) {
				if (isSend) {
					ActivityUtils.finishWithResult(WithdrawAct.this, 22, new Intent());
				}else{
					withdrawViewModel.loadCashInfo();
				}
			}
		};
		// The screen closes with result 22 on two paths: when resultCheck returns true, and when the
		// callback reports isSend true. A false isSend reloads the cash info instead.
		if (RDPayment.getInstance().getPayController().resultCheck(4, requestCode, resultCode, data, payCallBack)) {
			ActivityUtils.finishWithResult(WithdrawAct.this, 22, new Intent());
		}
		// Request code 2 with RESULT_OK carries the picked card as the parcelable extra bankMO.
		if (requestCode == 2 && resultCode == RESULT_OK) {
			BankCardMo bankMO = data.getParcelableExtra("bankMO");
			withdrawViewModel.selectCard(bankMO);
		}
		
	}

}
