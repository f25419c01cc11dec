/*
 * Pages one product's investment records into the adapter's items. isInvestRecord chooses once
 * between the loan endpoint and the bond endpoint. The refresh handler sends both refresh and
 * load-more to loadData and resets pageIndex to 0, so the first page after a reset replaces the
 * list and later pages append to it. When the list ends up empty, a prompt is shown that depends
 * on the record kind.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.model.InvestRecordMo;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 投资记录：散标 invest/tenderList.html（isInvestRecord），债权 bond/tenderList.html，分页加载
 */
public class InvestListPresenter extends BaseListAdapter<InvestRecordMo> {
    /**
     * Number of the last page requested. It is raised before each request and set to 0 by onReset.
     */
    private int pageIndex = 0;
    private final String productId;
    private final String uuid;
    private final boolean isInvestRecord;

    /**
     * uuid is sent only to the bond endpoint. titles becomes the base adapter's tab titles.
     */
    public InvestListPresenter(String id, String uuid, boolean isInvestRecord, String[] titles) {
        this.productId = id;
        this.uuid = uuid;
        this.isInvestRecord = isInvestRecord;
        tabTitles = titles;
        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrClassicFrameLayout frame) {
                loadData(frame);
            }

            @Override
            public void onReset() {
                pageIndex = 0;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
                loadData(frame);
            }
        });
    }

    @Override
    protected void onBindItem(ListItemHolder holder, int position, InvestRecordMo item) {
        // Rows are bound to the record layout without a click handler.
        holder.set(19, R.layout.product_invest_record_list_item);
    }

    public void loadData(final PtrFrameLayout refreshLayout) {
        pageIndex++;
        ProductService service = RetrofitClient.getService(ProductService.class);
        // Loan records need only the product id, while bond records also need the uuid.
        Call<ListMo<InvestRecordMo>> call = isInvestRecord ? service.investRecordList(productId, pageIndex)
                : service.bondRecordList(productId, uuid, pageIndex);
        call.enqueue(new NetworkCallback<ListMo<InvestRecordMo>>(refreshLayout) {
            @Override
            public void onSuccess(Call<ListMo<InvestRecordMo>> call, Response<ListMo<InvestRecordMo>> response) {
                // Loading is switched off first, before the list is touched.
                listState.setLoading(false);
                if (pageIndex == 1) {
                    items.clear();
                }
                // A missing list counts as no records. On page 1 this leaves the list empty, so
                // the prompt is shown.
                if (response.body().getList() != null) {
                    items.addAll(response.body().getList());
                }
                if (items.size() <= 0) {
                    listState.setPrompt(isInvestRecord ? R.string.empty_invest : R.string.empty_bond_invest);
                } else {
                    response.body().isOver(refreshLayout);
                }
            }
        });
    }
}
