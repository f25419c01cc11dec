/*
 * Saves the automatic tender settings. The right button's save turns the loaded details into
 * request parameters, marks them enabled and sends them through the payment controller with code 8
 * on first setup and 10 when modifying. The screen finishes once the send succeeds or, on first
 * setup, when the payment result checks out.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;

import java.util.HashMap;

import unnamed.AutoTenderViewModel;
import unnamed.ParamsBuilder;
import unnamed.ParamsException;

/**
 * 自动投标设置: sends the settings shown (invest/autoTender.html), through the payment page the
 * first time ("isFirst") and directly when modifying.
 */
public class AutoSetupAct extends BaseActivity {
	private AutoTenderViewModel viewModel;
	private boolean isFirst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.account_auto_setup_act);
		// loads the settings that are sent back
		viewModel = new AutoTenderViewModel();
		isFirst = getIntent().getBooleanExtra("isFirst", false);
		setTitle(R.string.title_auto_setup);
		setRightButton(R.string.auto_setup_save, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				save();
			}
		});
	}

	private void save() {
		// Save does nothing until the details have loaded.
		if (viewModel.autoTenderDetail.get() == null) return;
		try {
			HashMap<String, Object> params = ParamsBuilder.from(viewModel.autoTenderDetail.get()).toMap();
			params.put("enable", true);
			// The callback finishes the screen only when the request went out; otherwise the
			// screen stays open so the user can save again.
			RDPayment.getInstance().getPayController().doPayment(null, isFirst ? 8 : 10, params, new PayCallBack() {
				@Override
				public void callBack(boolean isSend) {
					if (isSend) finish();
				}
			});
		} catch (ParamsException e) {
			e.printStackTrace();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only code 8 is checked here, the code used for first setup.
		if (RDPayment.getInstance().getPayController().resultCheck(8, requestCode, resultCode, data, null)) {
			finish();
		}
	}
}
