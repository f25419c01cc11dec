/*
 * Lists the bonds the user can transfer, one page per request, with pull to refresh and load more.
 * A tap opens DoTransferAct with request code 6; when it returns with result 6, the list restarts
 * from the first page.
 */
package com.rd.cfx.module.account.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.TransferMo;
import com.rd.cfx.network.api.LogService;
import com.rd.cfx.network.entity.ListMo;
import com.rd.cfx.utils.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;
import retrofit2.Call;
import retrofit2.Response;
import unnamed.CommonRecyclerViewBinder;
import unnamed.NetworkCallback;
import unnamed.RefreshHandler;
import unnamed.RetrofitClient;

/**
 * 债权转让: the bonds that can be transferred; a tap opens the transfer screen.
 */
public class CreditorListAct extends BaseActivity {
	/**
	 * Created in onCreate and used again in onActivityResult to reload.
	 */
	private TransferList list;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		CommonRecyclerViewBinder binding = DataBindingUtil.setContentView(this, R.layout.common_recycler_view);
		list = new TransferList();
		binding.setViewModel(list);
		binding.executePendingBindings();
		list.loadPage(list.getRefreshFrame());
		setTitle(R.string.account_to_transfer);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// DoTransferAct returns 6 after a transfer
		if (resultCode == 6) {
			// Resetting first makes the next load request page 1, which replaces the old items.
			list.refreshHandler.get().onReset();
			list.loadPage(list.getRefreshFrame());
		}
	}

	/**
	 * bond/saleableBondList.html, page by page.
	 */
	public static class TransferList extends BaseListAdapter<TransferMo> {
		/**
		 * Number of the last page requested: 0 before any load, so the next request asks for page
		 * 1.
		 */
		private int pageIndex = 0;

		public TransferList() {
			refreshHandler.set(new RefreshHandler() {
				@Override
				public void onRefreshBegin(PtrClassicFrameLayout frame) {
					loadPage(frame);
				}

				@Override
				public void onReset() {
					pageIndex = 0;
				}

				@Override
				public void onLoadMoreBegin(PtrFrameLayout frame) {
					loadPage(frame);
				}
			});
		}

		@Override
		protected void onBindItem(ListItemHolder holder, int position, TransferMo item) {
			// 33 is the transferMo variable of the item layout
			holder.set(33, R.layout.account_can_transfer_list_item).setOnItemClickListener(new ListItemHolder.ItemClickListener() {
				@Override
				public void onItemClick(View view, int position) {
					Intent intent = new Intent();
					// Reads the item at the clicked position, which the row reports at click time.
					intent.putExtra("transferMo", items.get(position));
					ActivityUtils.startActivity(DoTransferAct.class, intent, 6);
				}
			});
		}

		public void loadPage(final PtrFrameLayout frame) {
			// Increments before the request, so after a reset the first call asks for page 1.
			pageIndex++;
			RetrofitClient.getService(LogService.class).saleableBondList(pageIndex, "")
					.enqueue(new NetworkCallback<ListMo<TransferMo>>(frame) {
						@Override
						public void onSuccess(Call<ListMo<TransferMo>> call, Response<ListMo<TransferMo>> response) {
							// A response without a list changes nothing, not even the loading
							// state.
							if (response.body().getList() != null) {
								if (listState.isLoading()) {
									listState.setLoading(false);
								}
								// Only page 1 clears the items; later pages append, e.g. pages 1
								// and 2 of 10 items each give 20 rows.
								if (pageIndex == 1) {
									items.clear();
								}
								items.addAll(response.body().getList());
								// The empty prompt appears only when no items exist after adding
								// the page; otherwise isOver is called with the frame.
								if (items.size() <= 0) {
									listState.setPrompt(R.string.empty_transfer);
								} else {
									response.body().isOver(frame);
								}
							}
						}
					});
		}
	}
}
