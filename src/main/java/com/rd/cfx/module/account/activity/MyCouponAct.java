package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.CommonRecyclerViewBinder;
import unnamed.ProductListVm;

/**
 * 我的红包
 */
public class MyCouponAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		ProductListVm viewModel = new ProductListVm(0, false);
		binding.setViewModel(viewModel);
		binding.executePendingBindings();
		viewModel.onRefresh(viewModel.createRequest());
		setTitle(R.string.account_my_red_packet);
	}
}
