/*
 * Shows one transfer's detail screen. onCreate reads "id", "uuid" and "name" from the launching
 * Intent, inflates the layout through data binding and hands the ids and binding to a
 * BondDetailViewModel. onStart applies the title and colors the navigation bar with the principal
 * color and a darkened shade. On Lollipop and later the same shade also tints the status bar.
 * onResume asks the view model to load the detail into the refresh layout, so the data reloads
 * each time the screen returns to the foreground.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.view.Window;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.utils.ToastUtils;

import unnamed.BondDetailBinding;
import unnamed.BondDetailViewModel;

/**
 * 此Activity的作用：转让详情页面
 * 
 * 
 */
public class BondDetailAct extends BaseActivity {

	private BondDetailBinding binding;
	private BondDetailViewModel presenter;
	private String productName;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		String id = getIntent().getStringExtra("id");
		String uuid = getIntent().getStringExtra("uuid");
		binding = DataBindingUtil.setContentView(this,
				R.layout.product_bond_detail_act);
		productName = getIntent().getStringExtra("name");
		presenter = new BondDetailViewModel(uuid, id, binding);
		binding.setViewModel(presenter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(productName);

		int color = getResources().getColor(
				R.color.app_color_principal);
		/**********
		 * 底部导航+沉浸
		 *********************/
		int darkColor = ToastUtils.darkenColor(color);
		// The navigation bar gets the principal color as background and as its first color, with
		// darkColor as the second, matching the status bar below.
		navigationBar
				.setBackgroundColor(getResources().getColor(
						R.color.app_color_principal));
		navigationBar.setColors(getResources().getColor(
				R.color.app_color_principal),
				darkColor);

		// 状态栏沉浸
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			Window window = this.getWindow();
			// setStatusBarColor exists only from API 21, hence the version check around it.
			window.setStatusBarColor(darkColor);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		presenter.loadBondDetail(binding.refreshLayout);
	}
}
