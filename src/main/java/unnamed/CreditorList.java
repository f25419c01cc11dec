/*
 * Paged adapter for the creditor (bond) list. Each load increments pageIndex and requests that
 * page. Page 1 replaces the items and later pages are appended. onReset sets the counter back to
 * 0, so the next load asks for page 1 again. Tapping an item sends logged-out users to login;
 * otherwise it opens the bond detail with the item's id, uuid and name.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.product.activity.BondDetailAct;
import com.rd.cfx.module.product.model.CreditorMo;
import com.rd.cfx.module.user.activity.LoginAct;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.ListMo;
import com.rd.cfx.utils.ActivityUtils;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

public class CreditorList extends BaseListAdapter<CreditorMo> {
    /**
     * Number of the last page requested. loadData increments it before sending, so each call asks
     * for the following page.
     */
    private int pageIndex = 0;
    /**
     * Fixed at construction. It decides whether the list request carries the filter value "2" or
     * an empty string.
     */
    private boolean showOpenOnly;
    @Override
    protected void onBindItem(ListItemHolder holder, int position, CreditorMo item) {
        holder.set(14, R.layout.product_creditor_list_item);
        holder.setOnItemClickListener(new ListItemHolder.ItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Every item requires login, regardless of the item itself.
                if (!MyApplication.getInstance().isLoggedIn()){
                    ActivityUtils.startActivity(LoginAct.class);
                } else {
                    Intent intent = new Intent();
                    // The item is looked up in `items` by the clicked position at click time, not
                    // taken from the bound `item` parameter.
                    CreditorMo creditor = items.get(position);
                    intent.putExtra("id", creditor.getId());
                    intent.putExtra("uuid", creditor.getUuid());
                    intent.putExtra("name", creditor.getName());
                    ActivityUtils.startActivity(BondDetailAct.class, intent);
                }
            }
        });
    }

    public CreditorList(boolean showOpenOnly){
        this.showOpenOnly = showOpenOnly;
        // no tab selected
        selectedPosition = -1;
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

    /**
     * Example: after reset pageIndex is 0, a refresh makes it 1, and page 1 replaces the list. A
     * load-more makes it 2 and page 2 is appended.
     */
    public void loadData(PtrFrameLayout refreshLayout) {
        pageIndex++;
        RetrofitClient.getService(ProductService.class)
                .bondList(pageIndex, showOpenOnly ? "2" : "")
                .enqueue(new NetworkCallback<ListMo<CreditorMo>>(refreshLayout) {
                    @Override
                    public void onSuccess(Call<ListMo<CreditorMo>> call, Response<ListMo<CreditorMo>> response) {
                        // A null list returns before the loading state or the items are touched.
                        if (response.body().getList() == null){
                            return;
                        }
                        if (listState.isLoading())
                            listState.setLoading(false);
                        // Clearing only for page 1 makes a refresh replace the list instead of
                        // duplicating entries.
                        if (pageIndex == 1){
                            items.clear();
                        }
                        items.addAll(response.body().getList());
                        // The empty prompt appears only when the combined list is empty, so an
                        // empty later page keeps the earlier items on screen.
                        if (items.size() <= 0){
                            listState.setPrompt(R.string.empty_product);
                        } else {
                            response.body().isOver(refreshLayout);
                        }
                    }

                    @Override
                    public void onFailure(Call<ListMo<CreditorMo>> call, Throwable t) {
                        // The page was not loaded: the next refresh or load-more asks for it again.
                        pageIndex--;
                        super.onFailure(call, t);
                    }
                });
    }
}
