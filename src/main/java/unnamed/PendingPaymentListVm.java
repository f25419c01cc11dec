/*
 * Paged list adapter for repayment-plan entries of one plan type, loaded from
 * LogService.investRepayPlan. Pull-to-refresh and load-more both call loadRepaymentPlan, which
 * increments pageIndex before sending the request. onReset sets pageIndex back to 0, so the next
 * load asks for page 1 and replaces the list instead of appending to it.
 */
package unnamed;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.PendingPaymentMo;
import com.rd.cfx.network.api.LogService;
import com.rd.cfx.network.entity.ListMo;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @classDesc: 功能描述: 待收待还
 */
public class PendingPaymentListVm extends BaseListAdapter<PendingPaymentMo> {

    /**
     * Last page requested; 0 means none yet, so the next load requests page 1.
     */
    private int pageIndex = 0;
    /**
     * Fixed at construction and sent with every request.
     */
    private int planType = 0;

    @Override
    protected void onBindItem(ListItemHolder holder, int position, PendingPaymentMo entity) {
        // Every entry is bound the same way, whatever its content.
        holder.set(19, R.layout.account_pending_payment_item);
    }

    public PendingPaymentListVm(String[] titles, int iPlanType) {
        tabTitles = titles;
        planType = iPlanType;
        // Refresh and load-more share one loader; a refresh starts again from page 1 only if
        // onReset has cleared pageIndex first.
        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrClassicFrameLayout ptrFrameLayout) {
                PendingPaymentListVm.this.loadRepaymentPlan(ptrFrameLayout);
            }

            @Override
            public void onReset() {
                PendingPaymentListVm.this.pageIndex = 0;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                PendingPaymentListVm.this.loadRepaymentPlan(ptrFrameLayout);
            }
        });
    }


    public void loadRepaymentPlan(final PtrFrameLayout ptrFrameLayout) {
        // Incremented before the request, so a failed call still moves the counter on.
        pageIndex++;
        RetrofitClient.getService(LogService.class)
                .investRepayPlan(pageIndex, planType)
                .enqueue(new NetworkCallback<ListMo<PendingPaymentMo>>(ptrFrameLayout) {
                    @Override
                    public void onSuccess(Call<ListMo<PendingPaymentMo>> call, Response<ListMo<PendingPaymentMo>> response) {
                        // A null list leaves the items and the loading state untouched.
                        if (response.body().getList() != null) {
                            if (listState.isLoading()) {
                                listState.setLoading(false);
                            }
                            // Page 1 replaces the items and later pages append; after a reset the
                            // first success clears and fills the list, and the next load for page
                            // 2 adds to it.
                            if (pageIndex == 1) {
                                items.clear();
                            }
                            items.addAll(response.body().getList());
                            // If the list is still empty after merging, the empty prompt is shown;
                            // otherwise the frame layout is passed to the response's isOver.
                            if (items.size() <= 0) {
                                listState.setPrompt(R.string.empty_repayment);
                            } else {
                                response.body().isOver(ptrFrameLayout);
                            }
                        }
                    }
                });
    }
}
