/*
 * Shows a selection screen. onCreate reads a serialized "upList" and the current "upID" from the
 * Intent, then binds a new UpRateSelectAdapter built from them as the layout's view model. onStart
 * sets the title.
 */
package com.rd.cfx.module.product.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import java.util.ArrayList;

import unnamed.ChoiceUpBinding;
import unnamed.InvestmentPresenter;
import unnamed.UpRateSelectAdapter;

/**
 * 此Activity的作用：选择加息券
 * 
 * 
 */
public class ChoiceUpAct extends BaseActivity {

	private ChoiceUpBinding binding;
	private InvestmentPresenter presenter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is cast to a raw ArrayList, so element types are not checked here, and a
		// missing extra yields null.
		ArrayList upList = (ArrayList) getIntent().getSerializableExtra("upList");
		String upID = getIntent().getStringExtra("upID");
		binding = DataBindingUtil.setContentView(this,
				R.layout.product_choice_up);
		binding.setViewModel(new UpRateSelectAdapter(upList, upID));
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.investment_xzup);
	}
}
