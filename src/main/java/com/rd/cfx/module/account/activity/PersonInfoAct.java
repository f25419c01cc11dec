package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.network.api.AccountService;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.AccountInfoVm;
import unnamed.AccountPersonInfoBinding;
import unnamed.CacheManager;
import unnamed.DownloadConfig;
import unnamed.NetworkCallback;
import unnamed.RetrofitClient;

/**
 * 个人信息
 */
public class PersonInfoAct extends BaseActivity {
	private AccountInfoVm viewModel;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AccountPersonInfoBinding binding = DataBindingUtil.setContentView(this, R.layout.account_person_info_act);
		viewModel = new AccountInfoVm(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				viewModel.popup.dismiss();
			}
		}, this);
		viewModel.newSystemFlag.set(DownloadConfig.useNewSystem);
		viewModel.personInfo.set(CacheManager.getInstance().get(PersonInfoMo.class));
		binding.setViewModel(viewModel);
		setTitle(R.string.title_person_info);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// again after email, real-name and password screens
		RetrofitClient.getService(AccountService.class).securityInfo().enqueue(new NetworkCallback<PersonInfoMo>() {
			@Override
			public void onSuccess(Call<PersonInfoMo> call, Response<PersonInfoMo> response) {
				CacheManager.getInstance().put(PersonInfoMo.class, response.body());
				viewModel.personInfo.set(response.body());
			}
		});
	}
}
