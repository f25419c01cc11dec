/*
 * Shows either recharge or withdrawal records in a paged pull-to-refresh list, chosen once by the
 * type given to the constructor: 0 selects recharge, any other value withdrawal. Both refresh and
 * load-more go through loadPage, which dispatches on that type. Each loader advances the shared
 * pageIndex, and onReset puts it back to 0, so the next request is page 1 and clears the list when
 * its response arrives.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.RechargeRecordMo;
import com.rd.cfx.module.account.model.WithdrawRecordMo;
import com.rd.cfx.network.api.LogService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

public class RechargeWithdrawRecordAdapter extends BaseListAdapter<Object>
{
    /**
     * Fixed at construction; it selects both the request in loadPage and the item layout in
     * onBindItem, so the two always agree.
     */
    private int recordType;
    /**
     * Shared by both loaders; 0 means nothing requested yet, so the first call asks for page 1.
     */
    private int pageIndex = 0;

    public RechargeWithdrawRecordAdapter(int type, String[] titles)
    {
        recordType = type;
        this.tabTitles = titles;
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
    protected void onBindItem(ListItemHolder holder, int position, Object item) {
        // 19 is the binding variable id of the item layouts
        if (this.recordType == 0) {
            holder.set(19, R.layout.account_recharge_record_item).bindExtra(19, item);
        } else {
            holder.set(19, R.layout.account_withdraw_record_item).bindExtra(19, item);
        }
    }

    /**
     * Example: with type 1, the first refresh calls loadWithdrawRecords, which asks for page 1.
     */
    public void loadPage(PtrFrameLayout frame) {
        if (recordType == 0) {
            loadRechargeRecords(frame);
        } else {
            loadWithdrawRecords(frame);
        }
    }

    public void loadRechargeRecords(final PtrFrameLayout frame)
    {
        // Advanced before the call; the callback reads the page that this call requested.
        pageIndex ++;
        final int page = pageIndex;
        Call<ListMo<RechargeRecordMo>> call = RetrofitClient.getService(LogService.class)
                .rechargeLoglist(page);

        call.enqueue(new NetworkCallback<ListMo<RechargeRecordMo>>(frame) {
            @Override
            public void onSuccess(Call<ListMo<RechargeRecordMo>> call, Response<ListMo<RechargeRecordMo>> response) {
                // A response with a null list changes nothing, not even the loading flag.
                if (response.body().getList() != null) {
                    if (listState.isLoading()) {
                        listState.setLoading(false);
                    }
                    // Page 1 replaces earlier rows; later pages are added, e.g. page 2 with 10
                    // rows after page 1 with 10 rows gives 20 items.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(response.body().getList());
                    // The empty-recharge prompt appears only when the list is still empty after
                    // adding; otherwise the frame goes to the response's isOver.
                    if (items.size() <= 0) {
                        listState.setPrompt(R.string.empty_recharge);
                    } else {
                        response.body().isOver(frame);
                    }
                }
            }
        });
    }

    public void loadWithdrawRecords(final PtrFrameLayout frame)
    {
        // Same paging as loadRechargeRecords: advance first, then capture the page so the callback
        // compares against the page this call requested.
        pageIndex ++;
        final int page = pageIndex;
        Call<ListMo<WithdrawRecordMo>> call = RetrofitClient.getService(LogService.class)
                .cashLogList(page);

        call.enqueue(new NetworkCallback<ListMo<WithdrawRecordMo>>(frame) {
            @Override
            public void onSuccess(Call<ListMo<WithdrawRecordMo>> call, Response<ListMo<WithdrawRecordMo>> response) {
                if (response.body().getList() != null) {
                    if (listState.isLoading()) {
                        listState.setLoading(false);
                    }
                    // As with recharges, page 1 clears the list before its rows are added.
                    if (page == 1) {
                        items.clear();
                    }
                    items.addAll(response.body().getList());
                    if (items.size() <= 0) {
                        // Withdrawal variant of the empty prompt, shown when no rows exist at all.
                        listState.setPrompt(R.string.empty_withdraw);
                    } else {
                        response.body().isOver(frame);
                    }
                }
            }
        });
    }
}
