/*
 * Pages through auto-tender log entries for a pull-to-refresh list. Refresh and load-more both
 * call loadNextPage, which increments the shared pageIndex and then requests that page. The reset
 * hook sets pageIndex back to 0, so the next load asks for page 1. A response for page 1 replaces
 * the items, and later pages append to them.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.AutoLogMo;
import com.rd.cfx.network.api.LogService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

public class AutoLogListViewModel extends BaseListAdapter<Object>{

    /**
     * Last requested page; 0 means none, so the first load asks for page 1.
     */
    private int pageIndex = 0;

    public AutoLogListViewModel() {
        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrClassicFrameLayout ptrClassicFrameLayout) {
                loadNextPage(ptrClassicFrameLayout);
            }

            @Override
            public void onReset() {
                pageIndex = 0;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                loadNextPage(ptrFrameLayout);
            }
        });

    }


    @Override
    protected void onBindItem(ListItemHolder holder, int position, Object item) {
        // Every item uses the same view type and layout, whatever position is passed in.
        holder.set(19, R.layout.auto_log_item)
                .bindExtra(19, item);
    }



    /**
     * 加载下一页
     *
     * @param frame PtrFrameLayout
     */
    public void loadNextPage(PtrFrameLayout frame) {
        // Increments before loading, so pages are 1-based: from 0 the request is for page 1, then
        // 2, and so on.
        pageIndex += 1;
        loadLogs(frame);
    }

    /**
     * 加载列表数据
     *
     * @param frame PtrFrameLayout
     */
    public void loadLogs(final PtrFrameLayout frame) {
        // The page is read from pageIndex when the call is made; frame is handed to the callback.
        RetrofitClient.getService(LogService.class).autoTenderList(pageIndex).enqueue(new NetworkCallback<ListMo<AutoLogMo>>(frame) {
            @Override
            public void onSuccess(Call<ListMo<AutoLogMo>> call, Response<ListMo<AutoLogMo>> response) {
                // A response with a null list changes nothing, including the loading state.
                if (response.body().getList() != null) {
                    if (listState.isLoading()) {
                        listState.setLoading(false);
                    }
                    // Page 1 clears the old items first. If the list is still empty afterwards the
                    // empty prompt is shown; otherwise isOver is called with the frame.
                    if (pageIndex == 1) items.clear();
                    items.addAll(response.body().getList());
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
