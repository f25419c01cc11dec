/*
 * Shows the pending repayment plan in the shared recycler layout through a PendingPaymentListVm,
 * loading the first frame once bindings are applied.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.PendingPaymentListVm;

/**
 * 待收待还
 */
public class PaymentRecordAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		PendingPaymentListVm viewModel = new PendingPaymentListVm(null, 0);
		binding.setViewModel(viewModel);
		// Applies the binding now so the list view is set up before loadRepaymentPlan starts.
		binding.executePendingBindings();
		viewModel.loadRepaymentPlan(viewModel.getRefreshFrame());
		setTitle(R.string.account_payment_plan);
	}
}
