/*
 * Drives investment in a flow product. onCreate reads the uuid plus the serialized "productdetail"
 * and "investdetail" models and passes them with the binding to a FlowInvestModel.
 * onActivityResult checks each returned result through the RDPayment pay controller twice, with
 * codes 2 and 18. No onResume reload exists here, so the init data is fetched again only when the
 * code-18 callback reports a false result.
 */
package com.rd.cfx.module.product.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.module.product.model.FlowInitMo;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.FlowInvestModel;
import unnamed.FlowInvestmentBinding;

/**
 * 流转标投资
 * 
 * 
 */
public class FlowInvestmentAct extends BaseActivity {

	private FlowInvestmentBinding binding;
	private FlowInvestModel presenter;
	/**
	 * The uuid is kept in a field so the payment callback can reload init data for the same
	 * product.
	 */
	private String uuid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this,
				R.layout.product_flowinvestment_act);
		uuid = getIntent().getStringExtra("uuid");
		FlowDetailMo mo = (FlowDetailMo) getIntent().getSerializableExtra(
				"productdetail");
		FlowInitMo init = (FlowInitMo) getIntent().getSerializableExtra(
				"investdetail");
		presenter = new FlowInvestModel(uuid, mo, init, binding);
		binding.setViewModel(presenter);
	}

	@Override
	protected void onStart() {
		super.onStart();
		setTitle(R.string.investment_title);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		PayCallBack callBack = new PayCallBack() {
			@Override
			public void callBack(boolean result) {
				// On a false result the init data is reloaded by uuid to refresh the screen's
				// state.
				if (!result) {
					presenter.loadInitData(uuid);
				}
			}
		};

		if (RDPayment.getInstance().getPayController()
				.resultCheck(2, requestCode, resultCode, data, null)) {
			// When the code-2 check passes, the init data is flagged as authorized.
			presenter.initData.get().setAuthorized(true);
		}

		if (RDPayment.getInstance().getPayController()
				.resultCheck(18, requestCode, resultCode, data, callBack)) {
			ActivityUtils.handlePaySuccess(this);
		}
	}
}
