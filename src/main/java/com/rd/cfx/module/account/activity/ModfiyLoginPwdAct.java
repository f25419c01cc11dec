/*
 * Changes the login password. A click on submit reads the three text fields, checks them locally,
 * then sends the old and new password through AccountService and shows the server's message. A
 * failed local check stops with a toast before any request, and the screen closes only in
 * onSuccess.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.LoadingDialog;
import unnamed.NetworkCallback;
import unnamed.RetrofitClient;

/**
 * 修改登录密码: the old password, the new one and its repeat; the server's answer is shown.
 */
public class ModfiyLoginPwdAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		DataBindingUtil.setContentView(this, R.layout.product_modfiypwd_act);
		setTitle(R.string.title_modify_login_pwd);
		findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				submit();
			}
		});
	}

	/**
	 * Reads the current text of the view with this id; the id must belong to a TextView or a
	 * subclass of it, or the cast throws.
	 */
	private String text(int id) {
		return ((TextView) findViewById(id)).getText().toString();
	}

	private void submit() {
		String oldPwd = text(R.id.old_pwd), newPwd = text(R.id.new_pwd), confirmPwd = text(R.id.confirm_pwd);
		if (oldPwd.isEmpty() || newPwd.isEmpty() || confirmPwd.isEmpty()) {
			ToastUtils.showToast(R.string.modify_pwd_empty);
			return;
		}
		// Only the new password and its repeat are compared; for example "abc" and "abd" stop here
		// with the differ toast.
		if (!newPwd.equals(confirmPwd)) {
			ToastUtils.showToast(R.string.modify_pwd_differ);
			return;
		}
		Call<HttpResult> call = RetrofitClient.getService(AccountService.class).modifyLoginPwd(oldPwd, newPwd);
		LoadingDialog.showCancellable(call);
		call.enqueue(new NetworkCallback<HttpResult>() {
			@Override
			public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
				ToastUtils.showToast(response.body().getResMsg());
				finish();
			}
		});
	}
}
