/*
 * View model behind an account-info screen. Each click handler reads the PersonInfoMo held in
 * personInfo, builds a ToPaymentMo from it, and asks the RDPayment pay controller's toPayment
 * whether the user may go on. It then opens the matching activity or web page. personInfo must be
 * set before these handlers run, because they dereference its value directly. The static
 * DownloadConfig.useNewSystem flag chooses between the in-app payment-account screen and the pay
 * controller's own flow, and onSwitchSystem toggles that flag before reloading through
 * AuthRedirect.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.Gravity;
import android.view.View;

import com.rd.cfx.MainController;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.BankCardListAct;
import com.rd.cfx.module.account.activity.EmailBindAct;
import com.rd.cfx.module.account.activity.PaymentAccountAct;
import com.rd.cfx.module.account.activity.PwdManageAct;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.payment.ToPaymentCheck;
import com.rd.cfx.payment.ToPaymentMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ToastUtils;
import com.rd.cfx.utils.UrlUtils;
import com.rd.cfx.view.BottomMenuPopup;
import com.rd.cfx.view.CommonDialog.AlertDialogBuilder;

import java.util.HashMap;
import java.util.Map;

public class AccountInfoVm {

    /**
     * Handed to every BottomMenuPopup that showPopup builds, so the caller decides what each menu
     * item does.
     */
    private View.OnClickListener popupClickListener;
    /**
     * Used to start activities, including for a result, to start the web view, and as the context
     * for strings and the switch dialog.
     */
    private Activity activity;
    /**
     * Must hold a value before onPwdManage, onPaymentAccount, onGrantAuth, onCancelAuth or
     * onBankCards runs, since each calls get() and dereferences the result without a null check.
     */
    public final ObservableField<PersonInfoMo> personInfo = new ObservableField<>();
    /**
     * Replaced on every showPopup call, so it refers only to the most recently shown popup.
     */
    public BottomMenuPopup popup;
    /**
     * Set to false in the constructor; nothing in this class changes it afterwards.
     */
    public ObservableField<Boolean> newSystemFlag = new ObservableField<>();

    public AccountInfoVm(View.OnClickListener listener, Activity activity) {
        this.popupClickListener = listener;
        this.activity = activity;
        newSystemFlag.set(false);
    }

    public void showPopup(View v) {
        Context context = v.getContext();
        popup = new BottomMenuPopup(context, popupClickListener);
        // Anchoring to the root view with Gravity.BOTTOM and zero offsets pins the popup to the
        // bottom edge of the window.
        popup.showAtLocation(v.getRootView(), Gravity.BOTTOM, 0, 0);
    }


    public void onBindEmail(View v) {
        ActivityUtils.startActivity(EmailBindAct.class);
    }

    public void onPwdManage(View v) {
        Intent extra = new Intent();
        // PwdManageAct receives the pay-password state through the hasSetPayPwd extra.
        extra.putExtra("hasSetPayPwd", personInfo.get().getHasSetPayPwd());
        ActivityUtils.startActivity(PwdManageAct.class, extra);
    }

    public void onPaymentAccount(View v) {  // 第一步，判断实名认证
        ToPaymentMo params = new ToPaymentMo();
        // Only a realname status of exactly 1 counts as verified; any other value is passed as
        // false.
        params.setRealNameStatus(personInfo.get().getRealnameStatus() == 1 ? true : false);
        // Unlike the grant, cancel and bank-card handlers, this passes false as the last argument,
        // and it acts only when toPayment returns false.
        boolean checkPassed = RDPayment.getInstance().getPayController().toPayment(1,
                params, new ToPaymentCheck(null), false);
        if (!checkPassed) {
            // With the new system the payment-account form opens for a result with request code 1;
            // otherwise doPayment type 1 with no params takes over.
            if (DownloadConfig.useNewSystem) {
                ActivityUtils.startActivityForResult(activity, PaymentAccountAct.class, 1);
            } else {
                RDPayment.getInstance().getPayController().doPayment(null, 1, null, null);
            }
        }
    }


    public void onGrantAuth(View v) { // 实名认证之后
        ToPaymentMo params = new ToPaymentMo();
        params.setRealNameStatus(personInfo.get().getRealnameStatus() == 1 ? true : false);
        boolean checkPassed = RDPayment.getInstance().getPayController().toPayment(1,
                params, new ToPaymentCheck(null), true);
        // Opens the page only when the check passes; otherwise nothing happens here.
        if (checkPassed) {
            Map<String, Object> pageParams = new HashMap<>();
            // This handler sends txnTyp 1; onCancelAuth sends 2 to the same page.
            pageParams.put("txnTyp", "1");

            Intent intent = new Intent();
            intent.putExtra("title", "授权");
            intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("account/grantAuthCbhb.html")));
            // The parameters go through a sorted map before becoming a query string, so the key
            // order is fixed; with one key the query holds only txnTyp.
            intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(pageParams)));
            intent.setClass(v.getContext(), RDWebViewAct.class);
            activity.startActivity(intent);
        }
    }

    public void onCancelAuth(View v) {
        ToPaymentMo params = new ToPaymentMo();
        params.setRealNameStatus(personInfo.get().getRealnameStatus() == 1 ? true : false);
        boolean checkPassed = RDPayment.getInstance().getPayController().toPayment(1,
                params, new ToPaymentCheck(null), true);
        if (checkPassed) {
            Map<String, Object> pageParams = new HashMap<>();
            // Same page and flow as onGrantAuth; only the title and txnTyp 2 differ.
            pageParams.put("txnTyp", "2");

            Intent intent = new Intent();
            intent.putExtra("title", "解除授权");
            intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("account/grantAuthCbhb.html")));
            intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(pageParams)));
            intent.setClass(v.getContext(), RDWebViewAct.class);
            activity.startActivity(intent);
        }
    }

    public void onBankCards(View v) {    // 实名认证之后
        ToPaymentMo params = new ToPaymentMo();
        params.setRealNameStatus(personInfo.get().getRealnameStatus() == 1 ? true : false);
        // The bank-card count is also passed, and the check uses type 7 instead of 1.
        params.setBankCardCount(personInfo.get().getBankNum());
        boolean checkPassed = RDPayment.getInstance().getPayController().toPayment(7,
                params, new ToPaymentCheck(null), true);
        if (checkPassed) {
            ActivityUtils.startActivity(BankCardListAct.class);
        }
    }

    public void onSwitchSystem(View v) {
        // The message is chosen from the flag's value before the positive button toggles it.
        String switchMessage = DownloadConfig.useNewSystem ? activity.getString(R.string.person_info_switch_to_new_system)
                : activity.getString(R.string.person_info_switch_to_old_system);
        AlertDialogBuilder builder = new AlertDialogBuilder(activity);
        builder.setMessage(switchMessage).setNegativeButton(activity.getString(R.string.cancel), null)
                .setPositiveButton(activity.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The flag is toggled first, then mirrored into MainController.loginState,
                        // so the reload that follows sees the new value.
                        DownloadConfig.useNewSystem = !DownloadConfig.useNewSystem;
                        MainController.loginState.set(DownloadConfig.useNewSystem);
                        AuthRedirect.reload(activity, true, false);
                    }
                }).create().show();
    }

    public void openSupport(View v) {
        AuthRedirect.openSupport();
    }

}
