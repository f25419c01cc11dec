/*
 * Shows the loan management layout with its title; there is no view model or logic here.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

/**
 * 借款管理
 */
public class LoanManageAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.account_loan_manage_act);
		setTitle(R.string.title_loan_manage);
	}
}
