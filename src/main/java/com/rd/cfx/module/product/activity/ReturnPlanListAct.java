/*
 * Shows the return plan list with a ReturnPlanViewModel built without arguments. Two seconds after
 * creation, the loading flag of the list state is set to false.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.ReturnPlanViewModel;

/**
 * 此Activity的作用：回款计划
 * 
 * 
 */
public class ReturnPlanListAct extends BaseActivity {

	private CommonRecyclerViewBinder binding;
	private ReturnPlanViewModel viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		viewModel=new ReturnPlanViewModel();
		binding.setViewModel(viewModel);

		// Posting to the root view runs the Runnable on the main thread 2000 ms later, when the
		// view model's listState is changed.
		binding.getRoot().postDelayed(new Runnable() {
			@Override
			public void run() {
				viewModel.listState.setLoading(false);
			}
		}, 2000);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.product_return_title);
	}
}
