/*
 * Lets the user pick red envelopes from a list the caller passes in. Selection and the confirm
 * action live in CouponSelectAdapter; this screen only wires the adapter to its views and intent
 * extras.
 */
package com.rd.cfx.module.product.activity;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.module.account.model.CouponMo;
import com.rd.cfx.view.PageLoadingView;

import java.util.ArrayList;

import in.srain.cube.views.ptr.PtrFrameLayout;
import unnamed.CouponSelectAdapter;

/**
 * 此Activity的作用：选择红包（由 InvestmentPresenter 打开，返回 redstring / redSelectamount）
 */
public class ChoiceCouponAct extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The whole list arrives as one serializable extra, so nothing here fetches pages of it.
		ArrayList<CouponMo> redList = (ArrayList<CouponMo>) getIntent().getSerializableExtra("redList");
		setContentView(R.layout.product_choice_coupon);
		// 红包总额以投资金额 × 投资数据的红包使用比例为上限
		final CouponSelectAdapter adapter = new CouponSelectAdapter(redList, getIntent().getDoubleExtra("rate", 0),
				getIntent().getStringExtra("investAmount"), getIntent().getStringExtra("redstring"));
		// With every item already in hand, load-more is turned off and the list is marked as not
		// loading, so the empty view reflects the list state right away.
		adapter.loadMoreEnabled.set(false);
		adapter.listState.setLoading(false);
		adapter.attach((PtrFrameLayout) findViewById(R.id.refresh_layout), (RecyclerView) findViewById(R.id.recycler_view));
		((PageLoadingView) findViewById(R.id.page_loading)).setEmptyState(adapter.listState);
		findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				adapter.onConfirmClick(v);
			}
		});
	}

	@Override
	protected void onStart() {
		super.onStart();
		// Setting the title in onStart rather than onCreate applies it again each time the screen
		// comes back.
		setTitle(R.string.investment_xzhb);
	}
}
