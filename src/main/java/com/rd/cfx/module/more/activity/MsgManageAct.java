/*
 * Shows the message screen: it inflates more_message_act through data binding, binds no variable,
 * and sets the title from resources.
 */
package com.rd.cfx.module.more.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;

/**
 * 消息
 */
public class MsgManageAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.more_message_act);
		setTitle(R.string.title_messages);
	}
}
