/*
 * Shows the screen for changing the gesture password. The layout is set through data binding with
 * no variable bound here, and the title comes from resources.
 */
package com.rd.cfx.module.gesturelock.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

/**
 * 修改手势密码
 */
public class LockModifyPwdAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.lock_modify_act);
		setTitle(R.string.title_lock_modify);
	}
}
