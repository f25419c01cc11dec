/*
 * Backs the account tab of a fragment hosted in MainAct. The constructor fetches the basic account
 * record, and its callback does several things in turn: it stores a privacy flag in the
 * application and the tab bar, keeps the cached token's masked user name in step with the server,
 * may raise an update dialog, publishes the record through accountInfo, and then chains a request
 * that caches security info. The click handlers read the published record to gate recharge,
 * withdrawal and auto-invest behind the payment controller's checks, or simply open the matching
 * screen. onItemSelected routes a menu entry's string resource id to one of these handlers.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.net.Uri;
import android.support.annotation.StringRes;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;

import com.rd.cfx.MainAct;
import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.AutoInvestAct;
import com.rd.cfx.module.account.activity.CreditorListAct;
import com.rd.cfx.module.account.activity.FinancialRecordsAct;
import com.rd.cfx.module.account.activity.InvestmentRecordAct;
import com.rd.cfx.module.account.activity.LoanManageAct;
import com.rd.cfx.module.account.activity.MyAssetsAct;
import com.rd.cfx.module.account.activity.MyCouponAct;
import com.rd.cfx.module.account.activity.PaymentRecordAct;
import com.rd.cfx.module.account.activity.PersonInfoAct;
import com.rd.cfx.module.account.activity.RechargeAct;
import com.rd.cfx.module.account.activity.ScoreLogAct;
import com.rd.cfx.module.account.activity.WithdrawAct;
import com.rd.cfx.module.account.activity.YgbAct;
import com.rd.cfx.module.account.model.AccountMo;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.module.more.activity.MsgManageAct;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.payment.ToPaymentCheck;
import com.rd.cfx.payment.ToPaymentMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.view.CommonDialog;

import retrofit2.Call;
import retrofit2.Response;

public class AccountViewModel {

    /**
     * Set only by loadAccount's success callback, so it is empty until the first response arrives;
     * the handlers below read it directly each time they run.
     */
    public ObservableField<AccountMo> accountInfo = new ObservableField<>();

    /**
     * Host fragment; it supplies the activity and context for launches, receives the results of
     * screens started with startActivityForResult, and is handed to each ToPaymentCheck.
     */
    private Fragment fragment;


    /**
     * Built lazily on the first update prompt and then reused, so repeated account loads show one
     * dialog rather than stacking new ones.
     */
    private CommonDialog updateDialog;


    /**
     * Constructing the view model starts a network call right away.
     */
    public AccountViewModel(Fragment fragment) {
        this.fragment = fragment;
        loadAccount();
    }

    /**
     * 加载账户信息
     */
    public void loadAccount() {
        Call<AccountMo> call = RetrofitClient.getService(AccountService.class).basic();
        // The loading dialog is tied to this call so the user can cancel it; it is shown before
        // the call is queued.
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<AccountMo>(true) {
            @Override
            public void onSuccess(Call<AccountMo> call, Response<AccountMo> response) {
                // The fragment left its activity while loading: there is no screen to update.
                if (fragment.getActivity() == null) {
                    return;
                }
                AccountMo accountMo = response.body();

                // Privacy acceptance comes from the status text: only an exact, case-sensitive
                // "YES" turns it on. Any other value, including null, turns it off and hides the
                // main tabs.
                boolean isAccepted = TextUtils.equals("YES", response.body().getUserStatus());
                MyApplication.getInstance().setPrivacyAccepted(isAccepted);
                ((MainAct) fragment.getActivity()).setTabsVisible(isAccepted);

                // When the server sends a masked user name, it overwrites the one in the cached
                // token for other screens. When it sends none, the cached token's value is copied
                // into the record instead.
                if (accountMo.getHideUserName() != null) {
                    OauthTokenMo token = CacheManager.getInstance().get(OauthTokenMo.class);
                    if (token != null) {
                        token.setHideUserName(accountMo.getHideUserName());
                        CacheManager.getInstance().put(OauthTokenMo.class, token);
                    }
                } else {
                    accountMo.setHideUserName(CacheManager.getInstance().get(OauthTokenMo.class).getHideUserName());
                }
                // The dialog is raised before the record is published, and it cannot be cancelled
                // with back or an outside touch.
                if (accountMo.isNeedUpdate()) {
                    showUpdateDialog(fragment.getContext());
                }
                accountInfo.set(accountMo);
                // Security info is requested only after a successful account load, so the two
                // requests run one after the other.
                loadSecurityInfo();// 加载用户安全信息
            }
        });
    }

    /**
     * The dialog keeps the context from its first call; later calls reuse it and only show it when
     * it is not already on screen.
     */
    private void showUpdateDialog(final Context context) {
        if (updateDialog == null) {
            updateDialog = new CommonDialog.AlertDialogBuilder(context)
                    .setMessage(context.getString(R.string.pgy_update_have_new))
                    .setCancelable(false)
                    .setCanceledOnTouchOutside(false)
                    .setPositiveButton(context.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Opens the app's download page in whatever app handles a view intent
                            // for this address.
                            Uri uri = Uri.parse("http://sj.qq.com/myapp/detail.htm?apkName=com.rd.cfx");
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            context.startActivity(intent);
                        }
                    })
                    .create();
        }
        if (!updateDialog.isShowing()) {
            updateDialog.show();
        }
    }

    /**
     * 获取用户安全信息
     */
    private void loadSecurityInfo() {
        RetrofitClient.getService(AccountService.class).securityInfo().enqueue(new NetworkCallback<PersonInfoMo>() {
            @Override
            public void onSuccess(Call<PersonInfoMo> call, Response<PersonInfoMo> response) {
                // The result is kept only in the shared cache under PersonInfoMo's class, not in a
                // field, so other screens read it from there.
                CacheManager.getInstance().put(PersonInfoMo.class, response.body());
            }
        });
    }

    /**
     * 点击账户余额，查看账户资产信息
     */
    public void openAssets(View v) {
        // Passes the current record as the accountMo extra and asks for a result with request code
        // 37, which goes back to the fragment.
        Intent intent = new Intent(fragment.getActivity(), MyAssetsAct.class);
        intent.putExtra("accountMo",accountInfo.get());
        fragment.startActivityForResult(intent, 37);
    }

    public void openCoupon(View v) {
        // Opened without expecting a result, unlike the assets, recharge, withdraw, messages and
        // personal info screens.
        ActivityUtils.startActivity(MyCouponAct.class);
    }

    public void openInvestmentRecord(View v) {
        ActivityUtils.startActivity(InvestmentRecordAct.class);
    }

    public void openPaymentRecord(View v) {
        ActivityUtils.startActivity(PaymentRecordAct.class);
    }

    public void openCreditorList(View v) {
        ActivityUtils.startActivity(CreditorListAct.class);
    }

    public void openLoanManage(View v) {
        // Started from the clicked view's own context rather than the fragment's activity.
        v.getContext().startActivity(new Intent(v.getContext(), LoanManageAct.class));
    }

    public void openRecharge(View v) {

        // When DownloadConfig.enabled is false, recharge is replaced by an informational dialog
        // with a single dismiss button, and no payment check runs.
        if (!DownloadConfig.enabled){
            new CommonDialog.AlertDialogBuilder(v.getContext()).setMessage(v.getContext().getString(R.string.investment_no_recharge))
                    .setNegativeButton("知道了",null).create().show();
        }else {
            // Builds the snapshot checked for operation 3: real-name status, authorization and its
            // type, and bank card count. The recharge screen opens, with request code 21, only
            // when toPayment returns true.
            ToPaymentMo toPaymentMo = new ToPaymentMo();
            toPaymentMo.setRealNameStatus(accountInfo.get().isRealNameStatus());
            toPaymentMo.setAuthorize(accountInfo.get().isAuthorize());
            toPaymentMo.setAuthorizeType(accountInfo.get().getAuthorizeType());
            toPaymentMo.setBankCardCount(accountInfo.get().getBankCardCount());

            if (RDPayment.getInstance().getPayController().toPayment(3, toPaymentMo, new ToPaymentCheck(fragment), true)) {
                  Intent intent = new Intent(fragment.getActivity(), RechargeAct.class);
                fragment.startActivityForResult(intent, 21);
            }
        }

    }

    public void openWithdraw(View v) {
        ToPaymentMo toPaymentMo = new ToPaymentMo();
        toPaymentMo.setRealNameStatus(accountInfo.get().isRealNameStatus());
        toPaymentMo.setAuthorize(accountInfo.get().isAuthorize());
        toPaymentMo.setAuthorizeType(accountInfo.get().getAuthorizeType());
        toPaymentMo.setBankCardCount(accountInfo.get().getBankCardCount());
        // Withdrawal uses operation 4 and request code 22. Unlike recharge, it also reports
        // whether a payment password is set, and it has no DownloadConfig gate.
        toPaymentMo.setHasSetPayPwd(accountInfo.get().isHasSetPayPwd());
        if(RDPayment.getInstance().getPayController().toPayment(4, toPaymentMo, new ToPaymentCheck(fragment), true)) {
            Intent intent = new Intent(fragment.getActivity(), WithdrawAct.class);
            fragment.startActivityForResult(intent, 22);
        }
    }


    public void openMessages(View v) {
        Intent intent = new Intent(fragment.getActivity(), MsgManageAct.class);
        fragment.startActivityForResult(intent, 5);
    }

    public void openPersonInfo(View v) {
        Intent intent = new Intent(fragment.getActivity(), PersonInfoAct.class);
        fragment.startActivityForResult(intent, 34);
    }

    public void openAutoInvest(View v) {
        // Does nothing until the account record has loaded, since every field below is read from
        // it.
        if (accountInfo.get() == null) {
            return;
        }
        ToPaymentMo toPaymentMo = new ToPaymentMo();
        toPaymentMo.setRealNameStatus(accountInfo.get().isRealNameStatus());
        toPaymentMo.setAuthorize(accountInfo.get().isAuthorize());
        toPaymentMo.setAuthorizeType(accountInfo.get().getAuthorizeType());
        // toAuto gets only the real-name and authorization fields, with no card count; the
        // auto-invest screen opens only when it returns true.
        if (RDPayment.getInstance().getPayController().toAuto(toPaymentMo, new ToPaymentCheck(fragment), true))
            ActivityUtils.startActivity(AutoInvestAct.class);
    }

    public void openScoreLog(View v) {
        ActivityUtils.startActivity(ScoreLogAct.class);
    }

    public void onSlbClick(View v) {
        if (accountInfo.get() == null) {
            return;
        }
        // The checks run in order: without real-name status the user is sent to real-name
        // verification, with no bound card to card binding, and only when both pass to
        // auto-invest. Example: real-name done and bankCardCount 0 leads to card binding.
        if (!accountInfo.get().isRealNameStatus())
            AuthRedirect.redirectToRealName(fragment);
        else if (accountInfo.get().getBankCardCount() < 1)
            AuthRedirect.redirectToBindCard(fragment);
        else
            ActivityUtils.startActivity(AutoInvestAct.class);
    }

    public void openYgb(View v) {
        // Started through the hosting activity rather than the fragment, with request code 99.
        ActivityUtils.startActivityForResult(fragment.getActivity(), YgbAct.class, 99);
    }

    public void openFinancialRecords(View v) {
        ActivityUtils.startActivity(FinancialRecordsAct.class);
    }

    /**
     * Maps a menu entry's title resource id to its handler and forwards the view; a title with no
     * case does nothing. Note that account_slb and account_to_auto both can reach AutoInvestAct
     * but pass different checks.
     */
    public void onItemSelected(View view, @StringRes int title) {
        switch (title) {
            case R.string.account_asset_statistics:
                openAssets(view);
                break;
            case R.string.account_invest_manage:
                openInvestmentRecord(view);
                break;
            case R.string.account_log:
                openFinancialRecords(view);
                break;
            case R.string.account_my_red_packet:
                openCoupon(view);
                break;
            case R.string.account_score_log:
                openScoreLog(view);
                break;
            case R.string.account_payment_plan:
                openPaymentRecord(view);
                break;
            case R.string.account_slb:
                onSlbClick(view);
                break;
            case R.string.account_ygb:
                openYgb(view);
                break;
            case R.string.account_to_transfer:
                openCreditorList(view);
                break;
            case R.string.account_to_auto:
                openAutoInvest(view);
                break;
        }
    }
}
