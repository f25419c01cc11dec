/*
 * Backs a bond detail screen: it fetches one bond by uuid and bondId into the observable
 * bondDetail, draws the progress bar from it, and opens related screens from click handlers. The
 * pull-to-refresh handler built in the constructor calls loadBondDetail with its own frame, so the
 * request is tied to that refresh. The click handlers all read bondDetail, so they need a
 * successful load first. Tapping invest asks the server to initialise a tender and lets the
 * payment controller decide whether the tender screen opens; a real-name failure becomes a confirm
 * dialog instead of the default error handling.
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
import com.rd.cfx.module.product.activity.BondTenderAct;
import com.rd.cfx.module.product.activity.InvestListAct;
import com.rd.cfx.module.product.activity.ProductInfoAct;
import com.rd.cfx.module.product.model.BondMo;
import com.rd.cfx.module.product.model.BondTenderMo;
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

public class BondDetailViewModel {
    private String uuid;
    private String bondId;
    /**
     * Stays null until the first successful load; every later read in this class dereferences it
     * without a check.
     */
    public ObservableField<BondMo> bondDetail = new ObservableField<>();
    /**
     * Exposed as an observable so the layout can attach the handler to the pull-to-refresh view.
     */
    public final ObservableField<RefreshHandler> refreshHandler = new ObservableField<>();

    private BondDetailBinding binding;
    private Dialog dialog;

    public BondDetailViewModel(String uuid, String bondId, BondDetailBinding binding) {
        this.uuid = uuid;
        this.bondId = bondId;
        this.binding = binding;

        // Only onRefreshBegin does work; load-more and reset are left empty, so the screen
        // supports refresh only.
        refreshHandler.set(new RefreshHandler() {
            @Override
            public void onLoadMoreBegin(PtrFrameLayout frame) {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onRefreshBegin(PtrClassicFrameLayout frame) {
                loadBondDetail(frame);
            }
        });
    }

    /**
     * The refresh frame goes to NetworkCallback with the request; only onSuccess is overridden, so
     * failures use that class's default handling.
     */
    public void loadBondDetail(PtrFrameLayout refreshView) {
        Call<BondMo> call = RetrofitClient.getService(ProductService.class).bondDetail(uuid, bondId);
        call.enqueue(new NetworkCallback<BondMo>(refreshView, true) {
            @Override
            public void onSuccess(Call<BondMo> call, Response<BondMo> response) {
                bondDetail.set(response.body());
                // A missing progress is written back into the model as "0", so the string passed
                // to Float.valueOf is numeric and later readers of bondDetail see "0" rather than
                // null.
                if (bondDetail.get().getProgress() == null) {
                    bondDetail.get().setProgress("0");
                }
                binding.progressView.setScale(Float.valueOf(MoneyUtils.format(bondDetail.get().getProgress())));
            }
        });
    }

    public void openProductInfo(View view) {
        Intent intent = new Intent();
        // The borrow id plus the isBondDetail flag tell the info screen it was reached from a bond
        // rather than a plain product.
        intent.putExtra("borrowId", bondDetail.get().getBorrowId());
        intent.putExtra("isBondDetail", true);
        ActivityUtils.startActivity(ProductInfoAct.class, intent);
    }

    public void openInvestList(View view) {
        Intent intent = new Intent();
        // The bond's own id and the screen's uuid are passed, with isInvestRecord false.
        intent.putExtra("id", bondDetail.get().getId());
        intent.putExtra("uuid", uuid);
        intent.putExtra("isInvestRecord", false);
        ActivityUtils.startActivity(InvestListAct.class, intent);
    }

    public void showProfitDialog(View view) {
        // Built once on the first tap from the values bondDetail holds then, and reused on later
        // taps. A refresh afterwards does not rebuild it. Double.valueOf throws if the amount
        // string is not numeric.
        if (dialog == null) {
            dialog = DialogUtils.createProfitDialog(view.getContext(), bondDetail.get().getApr(), String.valueOf(bondDetail.get().getRemainDays()),
                    -1,
                    true,
                    Double.valueOf(bondDetail.get().getAmount()),
                    bondDetail.get().getAllInterest());
        }
        dialog.show();
    }

    public void onInvestClick(View view) {
        // Tender setup runs only while DownloadConfig.hasPaymentAccount is false; otherwise the tap
        // does nothing.
        if (!DownloadConfig.hasPaymentAccount) {
            initBondTender(view.getContext());
        }
    }

    private void initBondTender(final Context context) {
        // The tender is initialised with bondId alone; the loading dialog is bound to the call so
        // the user can cancel it.
        Call<BondTenderMo> call = RetrofitClient.getService(ProductService.class).bondInitialize(bondId);
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<BondTenderMo>() {
            @Override
            public void onSuccess(Call<BondTenderMo> call, Response<BondTenderMo> response) {
                // The server's pay-password and authorisation flags go into ToPaymentMo. The
                // tender screen opens only when toPayment returns true. It receives the bond
                // model, the fresh tender response, uuid, id and borrowId as extras.
                ToPaymentMo mo = new ToPaymentMo();
                mo.setHasSetPayPwd(response.body().isHasSetPayPwd());
                mo.setAuthorizeType("1,2,3");
                mo.setAuthorize(response.body().isAuthorized());
                if (RDPayment.getInstance().getPayController().toPayment(
                        6, mo, new ToPaymentCheck(null), true)) {
                    Intent intent = new Intent();
                    intent.putExtra("uuid", uuid);
                    intent.putExtra("id", bondDetail.get().getId());
                    intent.putExtra("bonddetail", bondDetail.get());
                    intent.putExtra("bondtenderdetail", response.body());
                    intent.putExtra("borrowId", bondDetail.get().getBorrowId());
                    ActivityUtils.startActivity(BondTenderAct.class, intent);
                }
            }

            @Override
            public void onFailure(Call<BondTenderMo> call, Throwable t) {
                // Only this exact failure message opens the real-name dialog; any other failure
                // text falls through to NetworkCallback's default onFailure.
                if ("请先通过实名认证".equals(t.getMessage())) {
                    new AlertDialogBuilder(context).setMessage(R.string.account_realname_no)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The confirm action depends on hasPaymentAccount at the moment of
                                    // the tap, not when the dialog was shown.
                                    if (DownloadConfig.hasPaymentAccount) {
                                        ActivityUtils.startActivity(PaymentAccountAct.class);
                                    } else {
                                        RDPayment.getInstance().getPayController().doPayment(null, 1, null, null);
                                    }
                                }
                            }).create().show();
                } else {
                    super.onFailure(call, t);
                }
            }
        });
    }
}
