/*
 * Hosts investment in a loan product. onCreate reads the uuid, the "productdetail" FinancingMo and
 * the "investdetail" InvestmentMo, then builds an InvestmentPresenter from them and the binding.
 * onActivityResult first offers every result to the presenter's handleActivityResult. Only when
 * that returns false does it check the RDPayment controller with codes 2 and 5. onResume reloads
 * investment data by uuid each time the screen is shown.
 */
package com.rd.cfx.module.product.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.module.product.model.InvestmentMo;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.InvestmentActBinding;
import unnamed.InvestmentPresenter;

/**
 * 此Activity的作用：投资
 * 
 * 
 */
public class InvestmentAct extends BaseActivity {

    private InvestmentActBinding binding;
    private InvestmentPresenter presenter;

    private String uuid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.product_investment_act);
        uuid = getIntent().getStringExtra("uuid");
        FinancingMo mo = (FinancingMo) getIntent().getSerializableExtra("productdetail");
        InvestmentMo init = (InvestmentMo) getIntent().getSerializableExtra("investdetail");
        presenter = new InvestmentPresenter(uuid, mo, init, binding);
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
        // A result the presenter handles skips both payment checks, so no result is processed by
        // both paths.
        if (!presenter.handleActivityResult(requestCode, resultCode, data)) {
            PayCallBack callBack = new PayCallBack() {
                @Override
                public void callBack(boolean result) {
                }
            };

            if (RDPayment.getInstance().getPayController().resultCheck(2, requestCode, resultCode, data, null)) {
                // When the code-2 check passes, the investment model is flagged authorized, and
                // the onResume that follows reloads the data.
                presenter.investment.get().setAuthorized(true);
            }

            if (RDPayment.getInstance().getPayController().resultCheck(5, requestCode, resultCode, data, callBack)) {
                // When the code-5 check passes, control goes to ActivityUtils.handlePaySuccess,
                // and the callback passed along does nothing.
                ActivityUtils.handlePaySuccess(this);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.loadInvestData(uuid);
    }
}
