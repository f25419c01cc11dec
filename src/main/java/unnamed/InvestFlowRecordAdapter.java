/*
 * Pages through flow investment records into a pull-to-refresh list. The refresh handler set in
 * the constructor routes both pull-down refresh and load-more to loadNextPage, which advances
 * pageIndex before each request. onReset puts it back to 0, so the next load asks for page 1,
 * whose response replaces the list instead of adding to it.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.model.FlowTenderMo;
import com.rd.cfx.network.api.LogService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

public class InvestFlowRecordAdapter extends BaseListAdapter<Object>
{
    /**
     * 0 means no page has been requested yet; the first request asks for page 1.
     */
    private int pageIndex = 0;

    public InvestFlowRecordAdapter(String[] titles)
    {
        this.tabTitles = titles;
        this.refreshHandler.set(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrClassicFrameLayout frame) {
                loadNextPage(frame);
            }

            @Override
            public void onReset() {
                pageIndex = 0;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadNextPage(frame);
            }
        });
    }

    @Override
    protected void onBindItem(ListItemHolder holder, int position, Object item) {
        // 19 is the binding variable id of the item layout
        holder.set(19, R.layout.account_flow_record_item).bindExtra(19, item);
    }

    /**
     * Example: after a reset pageIndex is 0, so this asks for page 1; a following load-more asks
     * for page 2.
     */
    public void loadNextPage(PtrFrameLayout frame) {
        pageIndex ++;
        loadInvestRecords(frame);
    }

    public void loadInvestRecords(final PtrFrameLayout frame) {
        Call<ListMo<FlowTenderMo>> call = RetrofitClient.getService(LogService.class)
                .flowInvestRecordList(pageIndex);

        call.enqueue(new NetworkCallback<ListMo<FlowTenderMo>>(frame) {

            @Override
            public void onSuccess(Call<ListMo<FlowTenderMo>> call, Response<ListMo<FlowTenderMo>> response) {
                // A response with a null list changes nothing, not even the loading flag.
                if (response.body().getList() != null) {
                    if (listState.isLoading()) {
                        listState.setLoading(false);
                    }
                    // Page 1 replaces earlier rows; later pages are added after them.
                    if (pageIndex == 1) {
                        items.clear();
                    }
                    items.addAll(response.body().getList());
                    // The empty-investment prompt appears only when the list is still empty after
                    // adding; otherwise the frame is handed to the response's isOver.
                    if (items.size() <= 0) {
                        listState.setPrompt(R.string.empty_invest);
                    } else {
                        response.body().isOver(frame);
                    }
                }
            }
        });
    }
}
