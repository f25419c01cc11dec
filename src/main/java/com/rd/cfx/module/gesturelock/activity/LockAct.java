/*
 * Shows the lock screen by inflating lock_act through data binding and attaching a fresh
 * LockViewModel.
 */
package com.rd.cfx.module.gesturelock.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

import unnamed.LockActBinder;
import unnamed.LockViewModel;

/**
 * 锁屏: shows the user's hidden name; forgot / visitor prompts.
 */
public class LockAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		LockActBinder binding = DataBindingUtil.setContentView(this, R.layout.lock_act);
		// A new view model is created on every onCreate, so nothing it holds survives the activity
		// being recreated.
		binding.setLockVM(new LockViewModel());
	}
}
