/*
 * Drives a pull-to-refresh list through the RefreshHandler that the constructor registers. A
 * refresh and a load-more both call loadPage, which raises the shared page counter and queues one
 * of two LogService requests, chosen by recordType. Each successful response goes to showPage,
 * which merges the page into the inherited items and then either shows an empty prompt or passes
 * the frame to the page's isOver. onReset has to run before a refresh so that the next request
 * asks for page 1 and replaces the list instead of appending to it.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.CashRecordMo;
import com.rd.cfx.module.account.model.InvestmentRecordMo;
import com.rd.cfx.network.api.LogService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Paged list of the user's loan investments when the type is 0, and of the bonds bought for any
 * other type, loaded the same way as the recharge and withdraw lists.
 */
public class InvestmentRecordAdapter extends BaseListAdapter<Object>
{
    /**
     * Fixed at construction: 0 selects the investment request, layout and empty prompt, and every
     * other value selects the bond ones.
     */
    private int recordType;
    /**
     * Number of the last page requested; 0 means no page has been requested since the last reset,
     * so the next loadPage asks for page 1.
     */
    private int pageIndex = 0;

    public InvestmentRecordAdapter(int type)
    {
        recordType = type;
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
        // 19 is the binding variable id of the item layouts; each row opens its own detail
        holder.set(19, recordType == 0 ? R.layout.account_investment_record_item : R.layout.account_cash_record_item);
    }

    public void loadPage(final PtrFrameLayout frame) {
        // Raised before the request is queued, so showPage sees the number of the page it is
        // showing; after a reset, for example, the first call requests page 1 and replaces the
        // list.
        pageIndex ++;
        if (recordType == 0) {
            RetrofitClient.getService(LogService.class).investRecordList(pageIndex)
                    .enqueue(new NetworkCallback<ListMo<InvestmentRecordMo>>(frame) {
                        @Override
                        public void onSuccess(Call<ListMo<InvestmentRecordMo>> call, Response<ListMo<InvestmentRecordMo>> response) {
                            showPage(frame, response.body(), R.string.empty_invest);
                        }
                    });
        } else {
            RetrofitClient.getService(LogService.class).boughtBondList(pageIndex)
                    .enqueue(new NetworkCallback<ListMo<CashRecordMo>>(frame) {
                        @Override
                        public void onSuccess(Call<ListMo<CashRecordMo>> call, Response<ListMo<CashRecordMo>> response) {
                            showPage(frame, response.body(), R.string.empty_bond_invest);
                        }
                    });
        }
    }

    private void showPage(PtrFrameLayout frame, ListMo<?> page, int emptyPrompt) {
        // A page whose list is null leaves the items, the loading state and the frame as they
        // were.
        if (page.getList() != null) {
            if (listState.isLoading()) {
                listState.setLoading(false);
            }
            // Page 1 replaces the list; later pages append to it.
            if (pageIndex == 1) {
                items.clear();
            }
            items.addAll(page.getList());
            if (items.size() <= 0) {
                listState.setPrompt(emptyPrompt);
            } else {
                page.isOver(frame);
            }
        }
    }
}
