/*
 * Hosts the bond tender screen. onCreate reads the bond id, uuid, borrowId and two serialized
 * models ("bonddetail", "bondtenderdetail") from the Intent and passes them with the binding to a
 * BondTenderViewModel. onResume reloads tender data by bondId each time the screen becomes
 * visible. onActivityResult routes each returned result through the RDPayment pay controller's
 * resultCheck, once with code 258 and once with code 262.
 */
package com.rd.cfx.module.product.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.product.model.BondMo;
import com.rd.cfx.module.product.model.BondTenderMo;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.BondTenderBinding;
import unnamed.BondTenderViewModel;

public class BondTenderAct extends BaseActivity {

    private BondTenderBinding binding;
    private BondTenderViewModel presenter;
    private String bondId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_bondtender_act);
        bondId = getIntent().getStringExtra("id");
        String uuid = getIntent().getStringExtra("uuid");
        String borrowId = getIntent().getStringExtra("borrowId");
        BondMo bondDetailMo = (BondMo) getIntent().getSerializableExtra("bonddetail");
        BondTenderMo bondTenderDetail = (BondTenderMo) getIntent().getSerializableExtra("bondtenderdetail");
        presenter = new BondTenderViewModel(bondId, uuid, borrowId, bondDetailMo, bondTenderDetail, binding);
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
        // The callback body is empty, so for code 262 only the boolean returned by resultCheck
        // decides what happens next.
        PayCallBack callBack = new PayCallBack() {
            @Override
            public void callBack(boolean result) {

            }
        };

        if (RDPayment.getInstance().getPayController().resultCheck(258, requestCode, resultCode, data, null)) {
            // When the code-258 check passes, the view model's tender data is flagged as
            // authorized.
            presenter.bondTender.get().setAuthorized(true);
        }

        if (RDPayment.getInstance().getPayController().resultCheck(262, requestCode, resultCode, data, callBack)) {
            // When the code-262 check passes, control goes to ActivityUtils.handlePaySuccess with
            // this activity.
            ActivityUtils.handlePaySuccess(this);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Loading here rather than in onCreate means the data is fetched again whenever the user
        // comes back from another screen, including after onActivityResult.
        presenter.loadBondTender(bondId);
    }
}
