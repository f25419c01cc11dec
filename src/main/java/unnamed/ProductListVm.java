/*
 * One adapter serves three list kinds, chosen by listType: 1 for experience items, 2 for up-rate
 * items, and any other value for coupons. Refresh and load-more both call onRefresh, which
 * advances pageIndex and dispatches to the matching loader; onReset sets pageIndex back to 0. When
 * showCheck is true, tapping an item flips its check flag. Coupons also get a click listener that,
 * for exchangeable coupons, fetches security info and runs the payment check. If the check passes,
 * it exchanges the coupon through AuthRedirect and then auto-refreshes the list.
 */
package unnamed;

import android.view.View;
import android.widget.Toast;

import com.rd.cfx.R;
import com.rd.cfx.common.ui.BaseListAdapter;
import com.rd.cfx.module.account.model.CouponMo;
import com.rd.cfx.module.account.model.ExperienceMo;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.module.account.model.UpRateMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.ListMo;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.payment.ToPaymentCheck;
import com.rd.cfx.payment.ToPaymentMo;
import com.rd.cfx.utils.ResultCallback;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @classDesc: 功能描述:红包 体验金  加息券列表详情
 */
public class ProductListVm extends BaseListAdapter<Object> {

    private String pageTitle;
    private String pageSubtitle;

    /**
     * Fixed at construction; it is bound into each item and gates the toggle on tap.
     */
    private boolean showCheck = false;

    /**
     * Last page requested; 0 means the next load fetches page 1 and replaces the items.
     */
    private int pageIndex = 0;
    /**
     * Chooses both the loader and the item binding, so the two always agree on the item type.
     */
    private int listType = 0;

    public ProductListVm(int type, boolean isShowCheck) {
        showCheck = isShowCheck;
        listType = type;

        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onRefreshBegin(PtrClassicFrameLayout ptrFrameLayout) {
                ProductListVm.this.onRefresh(ptrFrameLayout);
            }

            @Override
            public void onReset() {
                ProductListVm.this.pageIndex = 0;
            }

            @Override
            public void onLoadMoreBegin(PtrFrameLayout ptrFrameLayout) {
                ProductListVm.this.onRefresh(ptrFrameLayout);
            }
        });
    }


    @Override
    protected void onBindItem(ListItemHolder holder, int position, Object entity) {
        // These branches match onRefresh, so each cast assumes the item was put in items by the
        // loader for the same listType.
        if (listType == 1) {
            holder.set(19, R.layout.account_my_experience_item).bindExtra(18, showCheck)
                    .setOnItemClickListener(new ListItemHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(final View view, int position) {
                            if (showCheck) {
                                ExperienceMo item = (ExperienceMo) items.get(position);
                                // Flips the flag on the item itself; the list's contents and order
                                // stay the same.
                                item.setIsCheck(!item.getIsCheck());
                            }
                        }
                    });
        } else if (listType == 2) {
            holder.set(19, R.layout.account_my_uprate_item).bindExtra(18, showCheck)
                    .setOnItemClickListener(new ListItemHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(final View view, int position) {
                            if (showCheck) {
                                UpRateMo item = (UpRateMo) items.get(position);
                                item.setIsCheck(!item.getIsCheck());
                            }
                        }
                    });
        } else {
            holder.set(19, R.layout.account_my_coupon_item).bindExtra(18, showCheck)
                    .setOnItemClickListener(new ListItemHolder.ItemClickListener() {
                        @Override
                        public void onItemClick(final View view, int position) {
                           if (showCheck) {
                                CouponMo item = (CouponMo) items.get(position);
                                item.setIsCheck(!item.getIsCheck());
                            }
                        }
                    });
        }
    }

    public void onRefresh(PtrFrameLayout ptrFrameLayout) {
        // Advanced before dispatch; for example, listType 2 with pageIndex 0 calls loadUpRate for
        // page 1.
        pageIndex++;
        if (listType == 1) {
            loadExperience(ptrFrameLayout);
        } else if (listType == 2) {
            loadUpRate(ptrFrameLayout);
        } else {
            loadCoupons(ptrFrameLayout);
        }
    }

    public void onSubmitClick(View v) {
        Toast.makeText(v.getContext(), "submit", Toast.LENGTH_SHORT).show();
    }

    private void loadCoupons(final PtrFrameLayout ptrFrameLayout) {
        RetrofitClient.getService(ProductService.class)
                .redEnvelopeList(pageIndex)
                .enqueue(new NetworkCallback<ListMo<CouponMo>>(ptrFrameLayout) {

                    @Override
                    public void onSuccess(Call<ListMo<CouponMo>> call, Response<ListMo<CouponMo>> response) {
                        // A null list leaves the items and the loading state as they were.
                        if (response.body().getList() != null) {
                            if (listState.isLoading()) {
                                listState.setLoading(false);
                            }
                            // Page 1 replaces the items; later pages append.
                            if (pageIndex == 1) {
                                items.clear();
                            }
                            // Each coupon gets its own listener that captures that coupon, so a
                            // tap acts on that coupon's id.
                            for (final CouponMo mo : response.body().getList()) {
                                mo.setCouponClick(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Only exchangeable coupons start verification; taps on
                                        // other coupons do nothing.
                                        if (mo.isExchang()) {
                                            verifyPayment(mo.getId());
                                        }
                                    }
                                });
                                items.add(mo);
                            }
                            if (items.size() <= 0) {
                                listState.setPrompt(R.string.empty_redenvelope);
                            } else {
                                // Once the list has items, an empty page limits the layout to
                                // refresh only, and a non-empty page keeps load-more on; for
                                // example, an empty page 3 after 20 items switches to
                                // Mode.REFRESH.
                                if (response.body().getList().size() == 0) {
                                    ptrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
                                } else {
                                    ptrFrameLayout.setMode(PtrFrameLayout.Mode.BOTH);
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(Call<ListMo<CouponMo>> call, Throwable t) {
                        // A failure also turns load-more off before the shared failure handling
                        // runs.
                        ptrFrameLayout.setMode(PtrFrameLayout.Mode.REFRESH);
                        super.onFailure(call, t);
                    }
                });
    }

    private void verifyPayment(final String id) {
        RetrofitClient.getService(AccountService.class)
                .securityInfo()
                .enqueue(new NetworkCallback<PersonInfoMo>() {
                    @Override
                    public void onSuccess(Call<PersonInfoMo> call, Response<PersonInfoMo> response) {
                        // Fresh security info is cached under PersonInfoMo before the check.
                        CacheManager.getInstance().put(PersonInfoMo.class, response.body());
                        ToPaymentMo mo = new ToPaymentMo();
                        // As elsewhere, only a realname status of exactly 1 counts as verified.
                        mo.setRealNameStatus(response.body().getRealnameStatus() == 1);
                        boolean isPass = RDPayment.getInstance().getPayController().
                                toPayment(1, mo, new ToPaymentCheck(null), true);
                        if (isPass) {
                            AuthRedirect.exchangeCoupon(id, new ResultCallback<Boolean>() {
                                @Override
                                public void onResult(int customTranId, Boolean aBoolean) {
                                    // Refreshes on every result, whether the Boolean is true or
                                    // false.
                                    refreshController.autoRefresh();
                                }
                            });
                        }
                    }
                });
    }

    /**
     * Same flow as loadCoupons but without per-item listeners; the frame layout is passed to the
     * response's isOver instead of having its mode set here.
     */
    private void loadExperience(final PtrFrameLayout ptrFrameLayout) {
        RetrofitClient.getService(ProductService.class)
                .experienceList(pageIndex)
                .enqueue(new NetworkCallback<ListMo<ExperienceMo>>(ptrFrameLayout) {
                    @Override
                    public void onSuccess(Call<ListMo<ExperienceMo>> call, Response<ListMo<ExperienceMo>> response) {
                        if (response.body().getList() != null) {
                            if (listState.isLoading()) {
                                listState.setLoading(false);
                            }
                            if (pageIndex == 1) {
                                items.clear();
                            }
                            items.addAll(response.body().getList());
                            if (items.size() <= 0) {
                                listState.setPrompt(R.string.empty_experience);
                            } else {
                                response.body().isOver(ptrFrameLayout);
                            }
                        }
                    }
                });
    }

    /**
     * Same flow as loadExperience, using the up-rate endpoint and the up-rate empty prompt.
     */
    private void loadUpRate(final PtrFrameLayout ptrFrameLayout) {
        RetrofitClient.getService(ProductService.class)
                .UpRateList(pageIndex)
                .enqueue(new NetworkCallback<ListMo<UpRateMo>>(ptrFrameLayout) {
                    @Override
                    public void onSuccess(Call<ListMo<UpRateMo>> call, Response<ListMo<UpRateMo>> response) {
                        if (response.body().getList() != null) {
                            if (listState.isLoading()) {
                                listState.setLoading(false);
                            }
                            if (pageIndex == 1) {
                                items.clear();
                            }
                            items.addAll(response.body().getList());
                            if (items.size() <= 0) {
                                listState.setPrompt(R.string.empty_uprate);
                            } else {
                                response.body().isOver(ptrFrameLayout);
                            }
                        }
                    }
                });
    }
}
