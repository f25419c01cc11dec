/*
 * Logs the user in. It checks that both fields are filled, sends the phone and password, and on
 * success stores the token in the cache and the application before returning to MainAct; the
 * request runs under a loading dialog that can cancel it.
 */
package com.rd.cfx.module.user.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.cfx.MainAct;
import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.UserService;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ToastUtils;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.CacheManager;
import unnamed.LoadingDialog;
import unnamed.NetworkCallback;
import unnamed.RetrofitClient;
import unnamed.UserLoginActBinder;

/**
 * 此Activity的作用：登录。成功后保存令牌，回到首页的账户页。
 */
public class LoginAct extends BaseActivity {

	private UserLoginActBinder binding;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.user_login_act);
		binding.loginButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				login();
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.user_login_title);
	}

	private void login() {
		// The phone is trimmed but the password is not, so spaces typed in the password are sent.
		String phone = binding.phoneInput.getText().toString().trim();
		String password = binding.passwordInput.getText().toString();
		// Empty input stops here with a toast, and no request is made.
		if (phone.isEmpty() || password.isEmpty()) {
			ToastUtils.showToast(R.string.user_login_empty);
			return;
		}
		Call<OauthTokenMo> call = RetrofitClient.getService(UserService.class).doLogin(phone, password);
		LoadingDialog.showCancellable(call);
		call.enqueue(new NetworkCallback<OauthTokenMo>() {
			@Override
			public void onSuccess(Call<OauthTokenMo> call, Response<OauthTokenMo> response) {
				// Order matters here: the token is cached and handed to the application, and the
				// login state is updated, before MainAct starts, so the next screen already sees
				// the user as logged in.
				OauthTokenMo token = response.body();
				CacheManager.getInstance().put(OauthTokenMo.class, token);
				MyApplication.getInstance().setToken(token.getAccessToken());
				MyApplication.getInstance().updateLoginState(true);
				Intent intent = new Intent();
				intent.putExtra("isShow", true);
				// CLEAR_TOP drops any screens above an existing MainAct, and SINGLE_TOP hands the
				// intent to that instance instead of creating a new one; finish then removes this
				// login screen.
				intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
				ActivityUtils.startActivity(MainAct.class, intent);
				finish();
			}
		});
	}
}
