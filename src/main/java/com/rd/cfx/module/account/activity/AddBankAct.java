/*
 * Screen for replacing the bank card: it gives a BindCardViewModel the new card's fields as
 * required and the old card's fields as secondary. It finishes with RESULT_OK once the payment
 * page reports the card as bound.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.AccountAddBankActBinder;
import unnamed.BindCardViewModel;

/**
 * 更换银行卡 (rebind)
 */
public class AddBankAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountAddBankActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_add_bank_act);
		BindCardViewModel viewModel = new BindCardViewModel(this, binding);
		// the new card; the hint shows once the old card's part is filled
		viewModel.requiredFields.add(binding.bankCardEdit);
		viewModel.requiredFields.add(binding.newPhoneEdit);
		viewModel.requiredFields.add(binding.smsCodeEdit);
		viewModel.secondaryFields.add(binding.bankCodeEdit);
		viewModel.secondaryFields.add(binding.phoneEdit);
		viewModel.secondaryFields.add(binding.oldSmsCodeEdit);
		binding.setViewModel(viewModel);
		setTitle(R.string.bc_add_card);
	}

	/** Back from the payment page (275): done once the card is bound. */
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Other results, including a cancelled payment, leave the screen open so the form can be
		// sent again.
		if (requestCode == 275 && resultCode == RESULT_OK) {
			setResult(RESULT_OK);
			finish();
		}
	}
}
