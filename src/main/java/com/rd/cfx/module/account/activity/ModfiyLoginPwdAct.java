package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

/**
 * 修改登录密码
 */
public class ModfiyLoginPwdAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.account_modfiypwd_act);
		setTitle(R.string.title_modify_login_pwd);
	}
}
