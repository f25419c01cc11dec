/*
 * Shows one record's details in the shared recycler layout. The "isBond" flag chooses
 * boughtBondDetail or investRecordDetail from LogService for the given id. The answer is handed to
 * RecordDetailAdapter, which also serves as the binding's view model.
 */
package com.rd.cfx.module.account.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.account.model.CashRecordDetailMo;
import com.rd.cfx.module.account.model.InvestRecordDetailMo;
import com.rd.cfx.network.api.LogService;

import retrofit2.Call;
import retrofit2.Response;
import unnamed.CommonRecyclerViewBinder;
import unnamed.NetworkCallback;
import unnamed.RecordDetailAdapter;
import unnamed.RetrofitClient;

/**
 * 记录详情: the invest record "id", or the bought bond "id" when "isBond" is set.
 */
public class RecordDetailAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		// Declared final so the network callbacks below can reach the adapter.
		final RecordDetailAdapter adapter = new RecordDetailAdapter(binding);
		// Load-more is turned off because a detail comes from a single fetch, not a paged list.
		adapter.loadMoreEnabled.set(false);
		binding.setViewModel(adapter);
		binding.executePendingBindings();
		setTitle(R.string.title_record_detail);
		// When no "id" was passed this is null and is passed on as null.
		String id = getIntent().getStringExtra("id");
		// The flag defaults to false, so callers that set no flag get the invest record.
		if (getIntent().getBooleanExtra("isBond", false)) {
			RetrofitClient.getService(LogService.class).boughtBondDetail(id).enqueue(new NetworkCallback<CashRecordDetailMo>() {
				@Override
				public void onSuccess(Call<CashRecordDetailMo> call, Response<CashRecordDetailMo> response) {
					adapter.setCashDetail(response.body());
				}
			});
		} else {
			RetrofitClient.getService(LogService.class).investRecordDetail(id).enqueue(new NetworkCallback<InvestRecordDetailMo>() {
				@Override
				public void onSuccess(Call<InvestRecordDetailMo> call, Response<InvestRecordDetailMo> response) {
					adapter.setInvestDetail(response.body());
				}
			});
		}
	}
}
