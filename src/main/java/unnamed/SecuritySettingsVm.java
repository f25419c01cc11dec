/*
 * View model for a security-settings screen. Construction stores the pay-password state and starts
 * loading security info; the result is kept in personInfo and also cached in CacheManager. The
 * real-name and payment-account handlers return early until that load succeeds. After that, they
 * call the RDPayment pay controller's doPayment with a type chosen by whether the realname status
 * is 1. onActivityResult updates payPwdSet from a result with request code 32.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.module.account.activity.ModfiyLoginPwdAct;
import com.rd.cfx.module.account.activity.PaymentAccountAct;
import com.rd.cfx.module.account.model.PersonInfoMo;
import com.rd.cfx.module.gesturelock.activity.LockModifyPwdAct;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public class SecuritySettingsVm  {

    /**
     * Set from the constructor argument and later changed by onActivityResult to 1 or 0.
     */
    public ObservableField<Integer> payPwdSet = new ObservableField<>();
    /**
     * Null until loadSecurityInfo succeeds. The real-name and payment-account handlers do nothing
     * until then.
     */
    private PersonInfoMo personInfo = null;
    /**
     * Starts at 0; loadOldUserFlag sets it to 1 when the server reports isOldUser 1, and to 0
     * otherwise.
     */
    public ObservableField<Integer> oldUserFlag = new ObservableField<>(0);

    public SecuritySettingsVm(int payPwd) {
        payPwdSet.set(payPwd);
        // The request starts immediately; handlers called before it returns see a null personInfo
        // and do nothing.
        loadSecurityInfo();
    }

    private void loadSecurityInfo() {
        Call<PersonInfoMo> call = RetrofitClient.getService(AccountService.class)
                .securityInfo();
        // The loading dialog is tied to the call so the user can cancel it.
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<PersonInfoMo>() {
            @Override
            public void onSuccess(Call<PersonInfoMo> call, Response<PersonInfoMo> response) {
                // Also stored in CacheManager under PersonInfoMo.
                SecuritySettingsVm.this.personInfo = response.body();
                CacheManager.getInstance().put(PersonInfoMo.class, response.body());
            }
        });
    }

    /**
     * 修改登录密码
     */
    public void onModifyLoginPwd(View v) {
        ActivityUtils.startActivity(ModfiyLoginPwdAct.class);
    }

    /**
     * Parses resData as JSON text; a missing or non-integer isOldUser key throws JSONException,
     * which is printed and leaves oldUserFlag as it was.
     */
    private void loadOldUserFlag() {
        Call<HttpResult> call = RetrofitClient.getService(AccountService.class)
                .depoToPwdSetting();
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                try {
                    JSONObject obj = new JSONObject(response.body().getResData().toString());
                    if (obj.getInt("isOldUser") == 1) {
                        oldUserFlag.set(1);
                    } else {
                        oldUserFlag.set(0);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
        });
    }

    public void openWallet() {
        Map<String, Object> data = new HashMap<>();
        // Requires an OauthTokenMo to already be in CacheManager.
        data.put("userId", CacheManager.getInstance().get(OauthTokenMo.class).getUserId());
        // Type 21 with the user id; onPaymentAccountAction also uses type 21 but passes no data.
        RDPayment.getInstance().getPayController().doPayment(null, 21, data, null);
    }

    public void onRealnameAction(View v) {
        if (personInfo == null) {
            return;
        }
        // Unverified users get a toast and are sent to type 1; verified users go to type 20.
        if (personInfo.getRealnameStatus() != 1) {
            ToastUtils.showToast("请先实名认证");
            RDPayment.getInstance().getPayController().doPayment(null, 1, null, null);
            return;
        }
        RDPayment.getInstance().getPayController().doPayment(null, 20, null, null);
    }

    public void onPaymentAccountAction(View v) {
        if (personInfo == null) {
            return;
        }
        if (personInfo.getRealnameStatus() != 1) {
            ToastUtils.showToast("请先实名认证");
            // Branches on DownloadConfig.useNewSystem like AccountInfoVm.onPaymentAccount, but
            // here PaymentAccountAct starts without waiting for a result.
            if (DownloadConfig.useNewSystem) {
                ActivityUtils.startActivity(PaymentAccountAct.class);
            } else {
                RDPayment.getInstance().getPayController().doPayment(null, 1, null, null);
            }
            return;
        } else {
            RDPayment.getInstance().getPayController().doPayment(null, 21, null, null);
            return;
        }
    }


    /**
     * 修改手势密码
     */
    public void onLockPwd(View v) {
        ActivityUtils.startActivity(LockModifyPwdAct.class);
    }


    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 32 && resultCode == Activity.RESULT_OK) {
            // For request 32 with RESULT_OK, data must be non-null; a missing extra counts as
            // false and sets 0.
            if (data.getBooleanExtra("isSetPayPwd", false)) {
                payPwdSet.set(1);
            } else {
                payPwdSet.set(0);
            }
        }
    }

}
