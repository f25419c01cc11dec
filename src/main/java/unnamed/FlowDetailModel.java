/*
 * Backs the flow product detail screen. Pull-to-refresh fetches the detail by uuid behind a
 * cancellable loading dialog. It stores the result, drops the cached repay dialog and sends the
 * percentage scale to the parent binding. Every click handler does nothing until a detail is
 * loaded. Investing runs the flow initialization request and, if the payment controller allows,
 * opens the flow investment screen with the detail and init data. A recognised failure instead
 * shows a prompt.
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
import com.rd.cfx.module.product.activity.FlowInvestListAct;
import com.rd.cfx.module.product.activity.FlowInvestmentAct;
import com.rd.cfx.module.product.activity.ProductInfoAct;
import com.rd.cfx.module.product.model.FlowDetailMo;
import com.rd.cfx.module.product.model.FlowInitMo;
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

public class FlowDetailModel {
    public ObservableField<FlowDetailMo> detail = new ObservableField<>();
    public ObservableField<Float> scale = new ObservableField<>();
    public final ObservableField<RefreshHandler> refreshHandler = new ObservableField<>();

    /**
     * The parent binding receives the computed scale after each successful load.
     */
    private ProductFlowDetailActBinder parentModel;
    private String flowUuid;
    /**
     * Cached between calls; loadDetail sets it back to null so the next showRepayDialog rebuilds
     * it from fresh figures.
     */
    private Dialog repayDialog;

    public FlowDetailModel(String uuid, ProductFlowDetailActBinder parent){
        parentModel = parent;
        flowUuid = uuid;
        // Only pull-to-refresh is wired; load-more and reset have nothing to do for a single
        // detail.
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

    public void loadDetail(PtrFrameLayout refreshLayout){
        Call<FlowDetailMo> detailCall = RetrofitClient.getService(ProductService.class).flowDetail(flowUuid);
        // The loading dialog is given this exact call so that cancelling the dialog can cancel the
        // request.
        LoadingDialog.showCancellable(detailCall);
        detailCall.enqueue(new NetworkCallback<FlowDetailMo>(refreshLayout, true) {
            @Override
            public void onSuccess(Call<FlowDetailMo> call, Response<FlowDetailMo> response) {
                detail.set(response.body());
                // The repay dialog is built again from the new detail when next shown.
                repayDialog = null;
                // The scale is multiplied by 100 before formatting. Example: scales 0.456 becomes
                // 45.6, which is formatted and parsed back to a Float.
                parentModel.scale.setScale(Float.valueOf(MoneyUtils.format(detail.get().getScales()*100.0)));
            }
        });
    }

    /**
     * The null check ignores taps made before the first load. The uuid comes from flowUuid, not
     * from the detail.
     */
    public void openProductInfo(View view){
        if (detail.get() != null) {
            Intent data = new Intent();
            data.putExtra("isFlow", true);
            data.putExtra("uuid", flowUuid);
            data.putExtra("isBondDetail", false);
            ActivityUtils.startActivity(ProductInfoAct.class, data);
        }
    }

    public void openInvestList(View view){
        if (detail.get() != null) {
            Intent data = new Intent();
            data.putExtra("id", detail.get().getId());
            ActivityUtils.startActivity(FlowInvestListAct.class, data);
        }
    }

    /**
     * apr and timeLimit are turned into strings for the dialog builder, and repayStyle is parsed
     * with Integer.valueOf.
     */
    public void showRepayDialog(View view){
        if (detail.get() != null) {
            if (repayDialog == null) {
                repayDialog = DialogUtils.createRepayDialog(view.getContext(), String.valueOf(detail.get().getApr()),
                        String.valueOf(detail.get().getTimeLimit()), Integer.valueOf(detail.get().getRepayStyle()),
                        detail.get().isDay(), 0.0, 0.0);
            }
            repayDialog.show();
        }
    }

    /**
     * No payment-account check is made here; investing only needs a loaded detail.
     */
    public void invest(View view){
        if (detail.get() != null) {
            checkPayment(flowUuid, view.getContext());
        }
    }

    private void checkPayment(String uuid, final Context context){
        Call<FlowInitMo> initCall = RetrofitClient.getService(ProductService.class).flowInvestInitialize(uuid);
        LoadingDialog.showCancellable(initCall);
        initCall.enqueue(new NetworkCallback<FlowInitMo>() {
            @Override
            public void onSuccess(Call<FlowInitMo> call, Response<FlowInitMo> response) {
                ToPaymentMo toPaymentMo = new ToPaymentMo();
                toPaymentMo.setHasSetPayPwd(response.body().isHasSetPayPwd());
                toPaymentMo.setAuthorizeType(response.body().getAuthorizeType());
                toPaymentMo.setAuthorize(response.body().isAuthorized());
                // Navigation happens only when toPayment returns true for the flags taken from the
                // init response.
                boolean canInvest = RDPayment.getInstance().getPayController()
                        .toPayment(18, toPaymentMo, new ToPaymentCheck(null), true);
                if (canInvest) {
                    Intent intent = new Intent();
                    intent.putExtra("uuid", detail.get().getUuid());
                    intent.putExtra("productdetail", detail.get());
                    intent.putExtra("investdetail", response.body());
                    ActivityUtils.startActivity(FlowInvestmentAct.class, intent);
                }
            }

            @Override
            public void onFailure(Call<FlowInitMo> call, Throwable t) {
                // A failure whose message equals this exact text shows the confirm dialog. Other
                // failures go to super.onFailure. The detail is not reloaded after either.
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
            }
        });
    }
}
