/*
 * Displays a flow product's detail. onCreate takes "uuid" and "name" from the Intent, binds the
 * layout and builds a FlowDetailModel from the uuid and binding. onStart sets the title to the
 * name and colors the navigation bar with the principal color plus a darkened shade. On Lollipop
 * and later that shade is reused for the status bar. onResume calls loadDetail with the refresh
 * layout, so the detail is fetched again every time the activity returns to the foreground.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.utils.ToastUtils;

import unnamed.ProductFlowDetailActBinder;
import unnamed.FlowDetailModel;

/**
 * 流转详情详情页面
 * 
 * 
 */
public class FlowDetailAct extends BaseActivity {

	private ProductFlowDetailActBinder binding;
	private FlowDetailModel presenter;
	private String productName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String uuid = getIntent().getStringExtra("uuid");
		binding = DataBindingUtil.setContentView(this,
				R.layout.product_flow_detail_act);
		productName = getIntent().getStringExtra("name");
		presenter = new FlowDetailModel(uuid, binding);
		binding.setViewModel(presenter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(productName);
		int color = getResources().getColor(R.color.app_color_principal);
		/**********
		 * 底部导航+沉浸
		 *********************/
		int darkColor = ToastUtils.darkenColor(color);
		// Background and first color use the principal color, and the second color uses darkColor,
		// the same value later given to the status bar.
		navigationBar
				.setBackgroundColor(getResources()
						.getColor(R.color.app_color_principal));
		navigationBar.setColors(getResources()
				.getColor(R.color.app_color_principal),
				darkColor);

		// 状态栏沉浸
		if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			window.setStatusBarColor(darkColor);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.loadDetail(binding.refreshLayout);
	}
}
