/*
 * Static helpers that move the user to the screen an action needs: real-name verification, bank
 * card binding, the support page, a restart after a switch, or a confirm dialog. Each redirect
 * shows a notice first, then starts its target for a result from the calling fragment. Logging out
 * is shared by reload and the lock-screen dialog: it removes the cached token, clears the app
 * token and updates the login state, in that order. The coupon exchange runs a network call behind
 * a loading dialog and reports back through a ResultCallback.
 */
package unnamed;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rd.cfx.MainAct;
import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.PaymentAccountAct;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.module.user.activity.LoginAct;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.ProductService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ResultCallback;
import com.rd.cfx.utils.UrlUtils;
import com.rd.cfx.view.CommonDialog;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Sends the user where an action requires: real-name check, bank card, login, support.
 */
public class AuthRedirect {

    /** Real-name verification: the payment account screen (new system) or the gateway page (req 1 + 256). */
    public static void redirectToRealName(Fragment fragment) {
        NoticeManager.getInstance().show(null, fragment.getString(R.string.realname_required));
        // DownloadConfig.useNewSystem picks between the local account screen and the payment
        // controller. Both paths start from the fragment, so its onActivityResult receives request
        // code 1.
        if (DownloadConfig.useNewSystem) {
            fragment.startActivityForResult(new Intent(fragment.getActivity(), PaymentAccountAct.class), 1);
        } else {
            RDPayment.getInstance().getPayController().doPayment(fragment, 1, null, null);
        }
    }

    /** Binding a bank card on the gateway page. */
    public static void redirectToBindCard(Fragment fragment) {
        NoticeManager.getInstance().show(null, fragment.getString(R.string.bank_card_required));
        // Request code 19 is passed on to the payment controller unchanged.
        RDPayment.getInstance().getPayController().doPayment(fragment, 19, null, null);
    }

    /**
     * Rebuilds the app's screens after a switch: toMain restarts MainAct on top of a cleared task,
     * otherwise only activity is recreated; logout also drops the login.
     */
    public static void reload(Activity activity, boolean toMain, boolean logout) {
        // Logout runs first so the restarted or recreated screens already see the logged-out
        // state.
        if (logout) logout();
        if (toMain) {
            activity.startActivity(new Intent(activity, MainAct.class)
                    .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK));
            activity.finish();
        } else {
            // Without toMain, only the current activity is rebuilt in place and the rest of the
            // back stack stays.
            activity.recreate();
        }
    }

    /** The customer service page. */
    public static void openSupport() {
        Intent intent = new Intent();
        intent.putExtra("title", ActivityUtils.getContext().getString(R.string.support_title));
        // The help page path is first built into a full address, then encoded, before it goes in
        // as the url extra.
        intent.putExtra("url", UrlUtils.encodeUrl(UrlUtils.buildUrl("help/service.html")));
        ActivityUtils.startActivity(RDWebViewAct.class, intent);
    }

    /**
     * Asks to leave the lock screen by dropping the login; on confirm the lock screen closes and
     * the login screen opens when toLogin, otherwise the app goes on as a visitor.
     */
    public static void show(String message, final boolean toLogin) {
        final Activity activity = ActivityUtils.getCurrentActivity();
        // With no current activity there is nothing to show the dialog on, so the call does
        // nothing.
        if (activity == null) return;
        new CommonDialog.AlertDialogBuilder(activity)
                .setMessage(message)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                        activity.finish();
                        // The lock screen finishes before the login screen starts, so it is not
                        // left underneath the login screen.
                        if (toLogin) ActivityUtils.startActivity(LoginAct.class);
                    }
                }).create().show();
    }

    /** A confirm dialog: onConfirm runs on the positive button. */
    public static void show(int messageRes, DialogInterface.OnClickListener onConfirm) {
        Activity activity = ActivityUtils.getCurrentActivity();
        if (activity == null) return;
        new CommonDialog.AlertDialogBuilder(activity)
                .setMessage(messageRes)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.confirm, onConfirm)
                .create().show();
    }

    /** Exchanges a red envelope; callback gets whether the server accepted it. */
    public static void exchangeCoupon(String id, final ResultCallback<Boolean> callback) {
        Call<HttpResult> call = RetrofitClient.getService(ProductService.class).redEnvelopeExchange(id);
        // The loading dialog receives the call before the call is enqueued.
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                NoticeManager.getInstance().show(null, MyApplication.getInstance().getString(R.string.exchange_success));
                // The callback gets true whenever NetworkCallback routes the response to
                // onSuccess; the first argument is always 0, and a null callback is skipped.
                if (callback != null) callback.onResult(0, true);
            }

            @Override
            public void onFailure(Call<HttpResult> call, Throwable t) {
                // The base class handles the failure first, and only then does the callback get
                // false.
                super.onFailure(call, t);
                if (callback != null) callback.onResult(0, false);
            }
        });
    }

    private static void logout() {
        CacheManager.getInstance().remove(OauthTokenMo.class);
        MyApplication.getInstance().setToken(null);
        MyApplication.getInstance().updateLoginState(false);
    }
}
