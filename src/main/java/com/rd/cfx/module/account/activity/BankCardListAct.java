package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

/**
 * 银行卡
 */
public class BankCardListAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.account_bank_card_bind_act);
		setTitle(R.string.title_bank_cards);
	}
}
