/*
 * Opens the payment web pages and checks the user's account state before each payment operation.
 * Each doX method puts a title, an encoded page URL and the params as a query string into an
 * Intent, then opens RDWebViewAct with a request code kept for that operation. Each toX method
 * reads the user's ToPaymentMo and reports the first missing step to ToPaymentCheck with a numeric
 * code, returning true only when nothing blocks. When a page closes, resultCheck maps its request
 * code back to a payment type and tells the PayCallBack whether it succeeded. doAutoModify is the
 * exception: it sends the params straight to AccountService instead of opening a page.
 */
package com.rd.cfx.payment.china_pnr;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rd.cfx.R;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.PayController;
import com.rd.cfx.payment.ToPaymentCheck;
import com.rd.cfx.payment.ToPaymentMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.UserUtils;
import com.rd.cfx.utils.UrlUtils;
import com.rd.cfx.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import unnamed.LoadingDialog;
import unnamed.RetrofitClient;
import unnamed.NetworkCallback;
import unnamed.LogUtils;
import unnamed.DownloadConfig;

public class PNRController extends PayController {

    /**
     * With a fragment, the Intent targets the fragment's activity and the result returns to that
     * fragment's onActivityResult; without one, ActivityUtils starts the page with the same
     * request code. data must not be null, since the fragment branch sets its class.
     */
    private void toWeb(Fragment fragment, Intent data, int requestCode) {
        if (fragment == null) {
            ActivityUtils.startActivity(RDWebViewAct.class, data, requestCode);
        } else {
            data.setClass(fragment.getActivity(), RDWebViewAct.class);
            fragment.startActivityForResult(data, requestCode);
        }
    }

    @Override
    public void doRegister(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.payment_account_realname));

        // The page path from getRegister is built into a full URL and encoded first; title, url
        // and params are the same three extras that every page-opening method here sets.
        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl(getRegister())));
        // params are copied into a map sorted by key and then into a query string.
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        // 257 is 256 + 1, so resultCheck accepts this result for type 1 or for type 257.
        toWeb(fragment, intent, 257);
    }

    @Override
    public boolean toRegister(ToPaymentMo mo, ToPaymentCheck check, boolean toRegister) {
        // Fails whenever real-name status is not set. Code 1 goes to check only when toRegister is
        // true, so passing false queries the state without reporting anything.
        if (!mo.isRealNameStatus()) {
            if (toRegister) {
                check.check(1, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public void doAuth(Fragment fragment, HashMap<String, Object> params,
                       PayCallBack payCallBack) {
    }

    @Override
    public boolean toAuth(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // Always passes, so no auth step blocks any operation in this controller; doAuth does
        // nothing.
        return true;
    }

    @Override
    public void doRechage(Fragment fragment, HashMap<String, Object> params,
                          PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.recharge_title));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl(getRecharge())));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        // 259 is 256 + 3, inside the range that resultCheck handles.
        toWeb(fragment, intent, 259);
    }

    @Override
    public boolean toRechage(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // Recharge needs only real-name status; toAuth is passed on as toRegister, so it still
        // decides whether code 1 is reported.
        return toRegister(mo, check, toAuth);
    }

    @Override
    public void doWithdraw(Fragment fragment, HashMap<String, Object> params,
                           PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.withdraw_title));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl(getWithdraw())));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 260);
    }

    @Override
    public boolean toWithdraw(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // Checks stop at the first failure. Real name comes first (code 1, from toRegister). Then,
        // when DownloadConfig.bankCardRequired is set, at least one bank card (code 3), then a pay
        // password if withdrawals require one (code 4). Example: a real-name user with cards
        // required and zero cards gets check(3) and false, even with a password set.
        if (toRegister(mo, check, toAuth)) {
            if (DownloadConfig.bankCardRequired) {
                if (mo.getBankCardCount() < 1) {
                    if (toAuth) {
                        check.check(3, null);
                    }
                    return false;
                }
                // A missing pay password blocks only when UserUtils says withdrawals need one.
                if (!mo.isHasSetPayPwd() && UserUtils.isWithdrawPwdRequired()) {
                    if (toAuth) {
                        check.check(4, null);
                    }
                    return false;
                }
            } else if (!mo.isRealNameStatus()) {
                if (toAuth) {
                    check.check(1, null);
                }
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public void doInvest(Fragment fragment, HashMap<String, Object> params,
                         PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.investment_title));

        // Logs the built URL before it is encoded.
        LogUtils.e("doInvest",UrlUtils.buildUrl(getInvest()));
        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl(getInvest())));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 261);
    }

    @Override
    public boolean toInvest(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // toInvest, toFlow and toBond share this pattern: code 4 when no pay password is set and
        // the matching UserUtils flag requires one. Real-name status is not checked here.
        if (!mo.isHasSetPayPwd() && UserUtils.isInvestPwdRequired()) {
            if (toAuth) {
                check.check(4, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public void doFlow(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.investment_title));

        // The flow page path is fixed here rather than read from a getter. Request code 274 is the
        // top of resultCheck's range.
        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("flow/doFlowInvset.html")));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 274);
    }

    @Override
    public boolean toFlow(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        if (!mo.isHasSetPayPwd() && UserUtils.isFlowPwdRequired()) {
            if (toAuth) {
                check.check(4, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public void doBond(Fragment fragment, HashMap<String, Object> params,
                       PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.investment_title));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl(getBond())));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 262);
    }

    @Override
    public boolean toBond(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        if (!mo.isHasSetPayPwd() && UserUtils.isBondPwdRequired()) {
            if (toAuth) {
                check.check(4, null);
            }
            return false;
        }
        return true;
    }

    @Override
    public void doPwdPay(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.investment_uppwypay));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("bond/depoDoPwdSettingCbhb.html")));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        // 276, like 277 and 275 below, lies above 274, so resultCheck returns false for it and
        // never calls payCallBack.
        toWeb(fragment, intent, 276);
    }

    @Override
    public void doRePwdPay(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.investment_repwypay));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("bond/depoDoPwdUpdateCbhb.html")));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 277);
    }

    @Override
    public void doBindCard(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.bc_add_card));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl(getDoaddbank())));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 275);
    }

    @Override
    public void doPageBindCard(Fragment fragment, HashMap<String, Object> params, PayCallBack payCallBack) {

    }

    @Override
    public boolean toBindCard(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // Returns true only for a real-name user with no bank card. A user who already has a card
        // gets code 5 (when toAuth is set) and false.
        if (toRegister(mo, check, toAuth)) {
            if (mo.getBankCardCount() > 0) {
                if (toAuth) {
                    check.check(5, null);
                }
            } else {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean toAuto(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        return toRegister(mo, check, toAuth);
    }

    @Override
    public void doAutoOn(Fragment fragment, HashMap<String, Object> params,
                         PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.account_to_auto));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("invest/autoTender.html")));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        // 264 is 256 + 8; the auto-off page below uses 265, which is 256 + 9.
        toWeb(fragment, intent, 264);
    }

    @Override
    public boolean toAutoOn(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        // toAutoOn, toAutoOff and toAutoModify return false for any input and report nothing to
        // check.
        return false;
    }

    @Override
    public void doAutoOff(Fragment fragment, HashMap<String, Object> params,
                          PayCallBack payCallBack) {
        Intent intent = new Intent();
        intent.putExtra("title",
                ActivityUtils.getContext().getString(R.string.account_to_auto));

        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("invest/autoStatus.html")));
        intent.putExtra("params", UrlUtils.toQuery(ToastUtils.toSortedMap(params)));
        toWeb(fragment, intent, 265);
    }

    @Override
    public boolean toAutoOff(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        return false;
    }

    @Override
    public void doAutoModify(Fragment fragment, HashMap<String, Object> params,
                             final PayCallBack payCallBack) {
        // Passes the params, after ToastUtils.toSortedMap, to AccountService.autoTender as the
        // request body source, without opening a page.
        Call<HttpResult> call = RetrofitClient.getService(AccountService.class)
                .autoTender(ToastUtils.toSortedMap(params));
        // The loading dialog is given the call before it is enqueued.
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                // Only onSuccess is overridden here. The success toast is shown only when a
                // callback was given, so a null payCallBack also means no toast.
                if (payCallBack != null) {
                    payCallBack.callBack(true);
                    ToastUtils.showToast(R.string.auto_invest_modifysuccess);
                }
            }
        });
    }

    @Override
    public boolean toAutoModify(ToPaymentMo mo, ToPaymentCheck check, boolean toAuth) {
        return false;
    }

    @Override
    public boolean resultCheck(int type, int requestCode, int resultCode, Intent data, PayCallBack payCallBack) {
        // Only request codes 257..274 are handled here, each for its own payment: type is the
        // payment type (request code 256 + type) or the request code itself
        if (requestCode >= 257 && requestCode <= 274 && (requestCode == type || requestCode == 256 + type)) {
            // Example: doInvest opens with 261; resultCheck with type 5 matches 256 + 5, so the
            // callback gets true for RESULT_OK and false for any other result code, and the return
            // value is the same.
            if (payCallBack != null) {
                payCallBack.callBack(resultCode == Activity.RESULT_OK);
            }
            return resultCode == Activity.RESULT_OK;
        } else {
            return false;
        }
    }
}
