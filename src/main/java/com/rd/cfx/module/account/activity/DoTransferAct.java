/*
 * Shows the bond-transfer form. It inflates the layout through data binding, reads the TransferMo
 * passed in the intent, and hands both to a TransferBondViewModel that drives the screen.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.account.model.TransferMo;

import unnamed.AccountDoTransferActBinder;
import unnamed.TransferBondViewModel;

/**
 * 债权转让: transfers the bond given as "transferMo"; returns 6 when done.
 */
public class DoTransferAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountDoTransferActBinder binding = DataBindingUtil.setContentView(this, R.layout.account_do_transfer_act);
		// getParcelableExtra gives null when the caller put no "transferMo", and the view model
		// then receives that null.
		TransferMo transferMo = getIntent().getParcelableExtra("transferMo");
		binding.setViewModel(new TransferBondViewModel(binding, transferMo));
		setTitle(R.string.title_do_transfer);
	}
}
