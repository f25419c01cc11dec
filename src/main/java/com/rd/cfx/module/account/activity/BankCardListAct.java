/*
 * Bank card screen whose button opens AddBankAct to bind a card.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.utils.ActivityUtils;

/**
 * 银行卡
 */
public class BankCardListAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.account_bank_card_bind_act);
		setTitle(R.string.title_bank_cards);
		// binding a card: the card form, which opens the payment page (19)
		findViewById(R.id.add_card_button).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Opened without a request code, so this screen receives no result from the card
				// form.
				ActivityUtils.startActivity(AddBankAct.class);
			}
		});
	}
}
