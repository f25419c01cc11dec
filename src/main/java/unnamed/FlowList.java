/*
 * Pages the flow product list from the network into the adapter's items. The refresh handler set
 * in the constructor sends both pull-to-refresh and load-more to loadData, and onReset puts
 * pageIndex back to 0. Because loadData raises pageIndex before each request, the first answer
 * after a reset replaces the old rows and later answers append to them. Tapping a row opens the
 * product detail with its uuid and name, or the login screen when nobody is logged in.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.activity.FlowDetailAct;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.module.user.activity.LoginAct;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.ListMo;
import com.rd.cfx.utils.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 同投列表: the flow products, paged as FinancingList pages the loans.
 */
public class FlowList extends BaseListAdapter<FlowDetailMo> {
    /**
     * Number of the last page requested, and 0 when nothing has been requested since the last
     * reset. onReset sets it to 0, loadData raises it before each request, and a failed request
     * lowers it again.
     */
    private int pageIndex = 0;

    @Override
    protected void onBindItem(ListItemHolder holder, int position, FlowDetailMo item) {
        holder.set(14, R.layout.product_flow_list_item)
                .setOnItemClickListener(new ListItemHolder.ItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        // The login state is checked when the row is tapped, not when it is bound,
                        // so logging in later works without rebinding the list.
                        if (!MyApplication.getInstance().isLoggedIn()) {
                            ActivityUtils.startActivity(LoginAct.class);
                        } else {
                            Intent data = new Intent();
                            // The item is read from the shared items list by the tapped position,
                            // so the extras match the row as it is now.
                            data.putExtra("uuid", items.get(position).getUuid());
                            data.putExtra("name", items.get(position).getName());
                            ActivityUtils.startActivity(FlowDetailAct.class, data);
                        }
                    }
                });
    }

    public FlowList() {
        // no tab selected
        this.selectedPosition = -1;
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

    public void loadData(final PtrFrameLayout refreshLayout) {
        // The page number is raised before the call: after a reset this asks for page 1, and each
        // load-more then asks for 2, 3 and so on.
        pageIndex++;
        RetrofitClient.getService(ProductService.class)
                .flowList(pageIndex)
                .enqueue(new NetworkCallback<ListMo<FlowDetailMo>>(refreshLayout) {
                    @Override
                    public void onSuccess(Call<ListMo<FlowDetailMo>> call, Response<ListMo<FlowDetailMo>> response) {
                        // A body without a list returns here and leaves the items and the loading
                        // state unchanged.
                        if (response.body().getList() == null) {
                            return;
                        }
                        if (listState.isLoading())
                            listState.setLoading(false);
                        // Page 1 means a fresh load, so the old rows are dropped before the new
                        // ones are added. Later pages append to the rows already there.
                        if (pageIndex == 1) {
                            items.clear();
                        }
                        items.addAll(response.body().getList());
                        // An empty list shows the empty-product prompt. Otherwise the refresh
                        // layout is handed to the body's isOver.
                        if (items.size() <= 0) {
                            listState.setPrompt(R.string.empty_product);
                        } else {
                            response.body().isOver(refreshLayout);
                        }
                    }

                    @Override
                    public void onFailure(Call<ListMo<FlowDetailMo>> call, Throwable t) {
                        // The page was not loaded: the next refresh or load-more asks for it again.
                        pageIndex--;
                        // The base callback still handles the error with the refresh layout, but
                        // only after the page number has been restored.
                        super.onFailure(call, t);
                    }
                });
    }
}
