/*
 * Backs the bond detail screen through data binding. Pull-to-refresh fetches the product by its
 * uuid and stores it in `detail`. The same fetch clears `investable` when the remaining amount
 * does not exceed the minimum amount, and sends the progress to the parent binding's scale. The
 * click handlers read the stored detail, so they need at least one successful load first.
 * Investing first runs an initialization request and lets the payment controller decide whether to
 * continue. On success it opens the investment screen; on any failure it shows a prompt or the
 * default error handling, then reloads the detail.
 */
package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.PaymentAccountAct;
import com.rd.cfx.module.product.activity.InvestListAct;
import com.rd.cfx.module.product.activity.InvestmentAct;
import com.rd.cfx.module.product.activity.ProductInfoAct;
import com.rd.cfx.module.product.model.FinancingMo;
import com.rd.cfx.module.product.model.InvestmentMo;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.payment.ToPaymentCheck;
import com.rd.cfx.payment.ToPaymentMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.DialogUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.view.CommonDialog.AlertDialogBuilder;

import in.srain.cube.views.ptr.PtrClassicFrameLayout;
import in.srain.cube.views.ptr.PtrFrameLayout;

import retrofit2.Call;
import retrofit2.Response;

public class BondDetailModel {
    /**
     * Starts true. loadDetail sets it to false when the remaining amount is at or below the
     * minimum amount, and no code in this class sets it back to true.
     */
    public final ObservableField<Boolean> investable = new ObservableField<>(true);
    public ObservableField<FinancingMo> detail = new ObservableField<>();
    public ObservableField<Float> scale = new ObservableField<>();
    public final ObservableField<RefreshHandler> refreshHandler = new ObservableField<>();

    /**
     * The parent binding receives the progress value in its scale, and its refreshLayout is reused
     * to reload the detail after a failed investment initialization.
     */
    private FinancingDetailBinding parentModel;
    private String productUuid;
    /**
     * Built on the first showRepayDialog call and reused after that, so it keeps the figures of
     * the detail that was loaded when it was first built.
     */
    private Dialog repayDialog;

    public BondDetailModel(String uuid, FinancingDetailBinding parent){
        parentModel = parent;
        productUuid = uuid;
        // Only pull-to-refresh does work; load-more and reset are empty because a single product
        // detail has no pages.
        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {

            }

            @Override
            public void onReset() {

            }

            @Override
            public void onRefreshBegin(PtrClassicFrameLayout frame) {
                loadDetail(frame);
            }
        });
    }

    /**
     * The request is asynchronous. Until its first success, `detail` holds null, and
     * openProductInfo, openInvestList and showRepayDialog dereference it without a check.
     */
    public void loadDetail(PtrFrameLayout refreshLayout){
        RetrofitClient.getService(ProductService.class)
                .investDetail(productUuid)
                .enqueue(new NetworkCallback<FinancingMo>(refreshLayout, true) {
                    @Override
                    public void onSuccess(Call<FinancingMo> call, Response<FinancingMo> response) {
                        detail.set(response.body());
                        // The remaining amount arrives as a string and is parsed with
                        // Double.valueOf, so non-numeric text throws here. Example: remaining
                        // "500" and minimum 1000 gives 500 <= 1000, so investing is disabled.
                        if(Double.valueOf(response.body().getRemainAmount())
                                <= response.body().getMinAmount()){
                            investable.set(false);
                        }
                        // The progress is formatted by MoneyUtils and then parsed back with
                        // Float.valueOf, so the formatted text must be a plain number.
                        parentModel.scale.setScale(Float.valueOf(MoneyUtils.format(detail.get().getProgress())));
                    }
                });
    }

    /**
     * Requires a loaded detail, because the browse flag is read from detail.get().
     */
    public void openProductInfo(View view){
        Intent data = new Intent();
        data.putExtra("uuid", productUuid);
        data.putExtra("isBondDetail", false);
        data.putExtra("isBrouse", detail.get().getIsBrouse());
        ActivityUtils.startActivity(ProductInfoAct.class, data);
    }

    public void openInvestList(View view){
        Intent data = new Intent();
        data.putExtra("id", detail.get().getId());
        ActivityUtils.startActivity(InvestListAct.class, data);
    }

    /**
     * The repay type is stored as text and parsed with Integer.valueOf. The two trailing amounts
     * are always passed as 0.0.
     */
    public void showRepayDialog(View view){
        if (repayDialog == null) {
            repayDialog = DialogUtils.createRepayDialog(view.getContext(), detail.get().getApr(),
                    detail.get().getTimeLimit(), Integer.valueOf(detail.get().getRepayType()),
                    detail.get().isDay(), 0.0, 0.0);
        }
        repayDialog.show();
    }

    /**
     * When DownloadConfig.hasPaymentAccount is true, this does nothing.
     */
    public void invest(View view){
        if (!DownloadConfig.hasPaymentAccount){
            checkPayment(productUuid, view.getContext());
        }
    }

    private void checkPayment(String uuid, final Context context){
        // The call is kept in a local variable so the cancellable loading dialog can cancel the
        // same request that is enqueued.
        Call<InvestmentMo> initCall = RetrofitClient.getService(ProductService.class).investInitialize(uuid);
        LoadingDialog.showCancellable(initCall);
        initCall.enqueue(new NetworkCallback<InvestmentMo>() {
            @Override
            public void onSuccess(Call<InvestmentMo> call, Response<InvestmentMo> response) {
                ToPaymentMo toPaymentMo = new ToPaymentMo();
                toPaymentMo.setHasSetPayPwd(response.body().isHasSetPayPwd());
                toPaymentMo.setAuthorizeType(response.body().getAuthorizeType());
                toPaymentMo.setAuthorize(response.body().isAuthorized());
                // The three flags from the init response go into the payment check. Navigation
                // happens only when toPayment returns true, and the investment screen receives
                // both the product detail and the init response.
                boolean canInvest = RDPayment.getInstance().getPayController()
                        .toPayment(5, toPaymentMo, new ToPaymentCheck(null), true);
                if (canInvest) {
                    Intent intent = new Intent();
                    intent.putExtra("uuid", detail.get().getUuid());
                    intent.putExtra("productdetail", detail.get());
                    intent.putExtra("investdetail", response.body());
                    ActivityUtils.startActivity(InvestmentAct.class, intent);
                }
            }

            @Override
            public void onFailure(Call<InvestmentMo> call, Throwable t) {
                // Only a failure whose message equals this exact text gets the confirm dialog.
                // Every other failure goes to the default handling in super.
                if("请先通过实名认证".equals(t.getMessage())){
                    new AlertDialogBuilder(context)
                            .setMessage(R.string.account_realname_no)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // On confirm, the payment account screen opens when
                                    // hasPaymentAccount is set. Otherwise doPayment is started
                                    // with fixed arguments.
                                    if (DownloadConfig.hasPaymentAccount) {
                                        ActivityUtils.startActivity(PaymentAccountAct.class);
                                    } else {
                                        RDPayment.getInstance().getPayController()
                                                .doPayment(null, 1, null, null);
                                    }
                                }
                            })
                            .create()
                            .show();
                } else {
                    super.onFailure(call, t);
                }
                // Runs after both failure branches, so every failed initialization refreshes the
                // shown detail through the parent's refresh layout.
                loadDetail(parentModel.refreshLayout);
            }
        });
    }
}
