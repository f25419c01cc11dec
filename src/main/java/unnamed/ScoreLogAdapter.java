/*
 * Fills the inherited items list with score-log pages from LogService. The constructor installs a
 * RefreshHandler. A pull down resets pageIndex and loads page 1, and a pull up loads the next
 * page. Each answer either replaces the items (page 1) or appends to them. It then shows the empty
 * prompt or passes frame to the response's isOver.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.ScoreLogListMo;
import com.rd.cfx.network.api.LogService;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Paged list of the user's score log (积分记录).
 */
public class ScoreLogAdapter extends BaseListAdapter<ScoreLogListMo.ScoreLog>
{
    /** Last page requested, from 1; onReset sets it back to 0 so the next load fetches page 1. */
    private int pageIndex = 0;

    public ScoreLogAdapter()
    {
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
    protected void onBindItem(ListItemHolder holder, int position, ScoreLogListMo.ScoreLog item) {
        // The item is bound as an extra under the same id that holder.set is given.
        holder.set(19, R.layout.account_score_log_item).bindExtra(19, item);
    }

    public void loadPage(final PtrFrameLayout frame)
    {
        // Incremented before the request, so pageIndex names the page in flight; after a reset to
        // 0, a refresh asks for page 1.
        pageIndex ++;
        RetrofitClient.getService(LogService.class).scoreLogList(pageIndex).enqueue(new NetworkCallback<ScoreLogListMo>(frame) {
            @Override
            public void onSuccess(Call<ScoreLogListMo> call, Response<ScoreLogListMo> response) {
                // An answer without a list changes nothing, not even the loading state.
                if (response.body().getList() != null) {
                    if (listState.isLoading()) {
                        listState.setLoading(false);
                    }
                    // Page 1 replaces the old rows and later pages append; two pages of 10 rows
                    // give 20 items.
                    if (pageIndex == 1) {
                        items.clear();
                    }
                    items.addAll(response.body().getList());
                    // Only an empty first page leaves items empty, so the empty prompt appears
                    // only for an empty log.
                    if (items.size() <= 0) {
                        listState.setPrompt(R.string.empty_record);
                    } else {
                        response.body().isOver(frame);
                    }
                }
            }
        });
    }
}
