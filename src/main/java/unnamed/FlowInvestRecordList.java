/*
 * Paged adapter for the investment records of one flow product. Each load increments pageIndex and
 * requests that page for the product id. Page 1 replaces the items and later pages are appended.
 * onReset sets the counter back to 0 so a refresh restarts at page 1. Load-more is disabled at
 * construction, and an empty result shows the no-investment prompt.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.model.FlowTenderMo;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

public class FlowInvestRecordList extends BaseListAdapter<FlowTenderMo> {
    private int pageIndex = 0;
    /**
     * Fixed at construction and sent as a string with every page request.
     */
    private long productId;

    @Override
    protected void onBindItem(ListItemHolder holder, int position, FlowTenderMo item) {
        holder.set(19, R.layout.product_flow_invest_record_list_item);
    }

    public FlowInvestRecordList(long id, String[] titles){
        productId = id;
        // The titles are handed to the base adapter's tabTitles field.
        tabTitles = titles;
        loadMoreEnabled.set(false);
        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadData(frame);
            }

            @Override
            public void onReset() {
                pageIndex = 0;
            }

            @Override
            public void onRefreshBegin(PtrClassicFrameLayout frame) {
                loadData(frame);
            }
        });
    }

    public void loadData(PtrFrameLayout refreshLayout) {
        // Incremented before the request, so a fresh adapter's first load asks for page 1.
        pageIndex++;
        RetrofitClient.getService(ProductService.class)
                .flowInvestRecordList(String.valueOf(productId), pageIndex)
                .enqueue(new NetworkCallback<ListMo<FlowTenderMo>>(refreshLayout){
                    @Override
                    public void onSuccess(Call<ListMo<FlowTenderMo>> call, Response<ListMo<FlowTenderMo>> response) {
                        // A null list returns before the loading state or the items are touched.
                        if (response.body().getList() == null){
                            return;
                        }
                        if (listState.isLoading())
                            listState.setLoading(false);
                        // Page 1 clears the old records so a refresh does not duplicate them.
                        if (pageIndex == 1){
                            items.clear();
                        }
                        items.addAll(response.body().getList());
                        // The prompt is chosen from the whole list after appending, so an empty
                        // later page keeps the earlier records.
                        if (items.size() <= 0){
                            listState.setPrompt(R.string.empty_invest);
                        } else {
                            response.body().isOver(refreshLayout);
                        }
                    }
                });
    }
}
