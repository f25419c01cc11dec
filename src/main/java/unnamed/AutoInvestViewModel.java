/*
 * Drives the auto-tender switch screen. The constructor fetches the usable balance.
 * loadTenderDetail fetches whether auto-tender is on and keeps the detail for later authorization
 * checks. toggleAutoInvest either turns auto-tender off through the payment controller, or, when
 * it is off, gates the setup screen on balance and authorization. Turning it off and setAutoStatus
 * both reload the detail afterwards, so autoEnabled follows the server rather than the requested
 * value.
 */
package unnamed;

import android.content.Intent;
import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.AutoDetaiAct;
import com.rd.cfx.module.account.activity.AutoInvestLogAct;
import com.rd.cfx.module.account.activity.AutoSetupAct;
import com.rd.cfx.module.account.model.AccountMo;
import com.rd.cfx.module.account.model.AutoTenderDetailMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.payment.PayCallBack;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.payment.ToPaymentCheck;
import com.rd.cfx.payment.ToPaymentMo;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.MoneyUtils;
import com.rd.cfx.utils.ToastUtils;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 自动投标
 */
public class AutoInvestViewModel{

    //autoEnabled是否开启自动投标
    public ObservableField<Boolean> autoEnabled = new ObservableField<>(false);
    /**
     * Usable balance as text, filled from the basic account request; it is null until that request
     * returns.
     */
    public ObservableField<String> balance = new ObservableField<>();
    /**
     * Last tender detail; while it is null, toggleAutoInvest skips the authorization check.
     */
    private AutoTenderDetailMo tenderDetail;
    

    /**
     * The tender detail is not loaded here, so autoEnabled stays false until loadTenderDetail is
     * called.
     */
    public AutoInvestViewModel() {
        loadBalance();
    }

    public void loadTenderDetail() {
        Call<AutoTenderDetailMo> call = RetrofitClient.getService(AccountService.class).autoTenderDetail();
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<AutoTenderDetailMo>(){
            @Override
            public void onSuccess(Call<AutoTenderDetailMo> call, Response<AutoTenderDetailMo> response) {
                autoEnabled.set(response.body().isEnable());
                tenderDetail = response.body();
                ToPaymentMo toPaymentMo = new ToPaymentMo();
                toPaymentMo.setAuthorize(tenderDetail.isAuthorizated());
                toPaymentMo.setAuthorizeType(tenderDetail.getAuthorizeType());
                // Runs the authorization state through toAuth on each successful load, with no
                // fragment given to ToPaymentCheck.
                if (!RDPayment.getInstance().getPayController().toAuth(toPaymentMo, new ToPaymentCheck(null), true))
                    return;
            }
        });
    }

    public void loadBalance(){
        RetrofitClient.getService(AccountService.class).basic().enqueue(new NetworkCallback<AccountMo>(){
            @Override
            public void onSuccess(Call<AccountMo> call, Response<AccountMo> response) {
                balance.set(response.body().getUseMoney());
            }
        });
    }

    /**
     * 设置自动投标状态
     */
    public void setAutoStatus(boolean status){
        // The flag is sent as given; on success the detail is reloaded instead of assuming the new
        // state.
        Call<HttpResult> call = RetrofitClient.getService(AccountService.class).autoStatus(status);
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<HttpResult>(){
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                loadTenderDetail();
            }
        });
    }

    /**
     * 打开投资记录
     */
    public void openInvestLog(View v){
        ActivityUtils.startActivity(AutoInvestLogAct.class);
    }

    /**
     * 打开自动投标详情
     */
    public void openAutoDetail(View v){
        ActivityUtils.startActivity(AutoDetaiAct.class);
    }

    /**
     * 自动投标开关
     */
    public void toggleAutoInvest(View v){
        // autoEnabled starts false, so before the first detail load the switch takes the enabling
        // branch.
        if (autoEnabled.get()) {
            HashMap<String, Object> params = new HashMap<>();
            params.put("enable", false);
            // Turning off goes through doPayment operation 9 with enable set to false, and the
            // detail is reloaded whatever success flag the callback receives.
            RDPayment.getInstance().getPayController().doPayment(null, 9, params, new PayCallBack() {
                @Override
                public void callBack(boolean isSucess) {
                    loadTenderDetail();
                }
            });
        }else{
            // The balance text is parsed by MoneyUtils; below 300 only a toast is shown. Example:
            // "299.99" shows the toast, "300" goes on to the checks.
            if(MoneyUtils.toDouble(balance.get())<300){
                ToastUtils.showToast(R.string.auto_invest_toast16);
            }else{
                if (tenderDetail != null) {
                    ToPaymentMo toPaymentMo = new ToPaymentMo();
                    toPaymentMo.setAuthorize(tenderDetail.isAuthorizated());
                    toPaymentMo.setAuthorizeType(tenderDetail.getAuthorizeType());
                    // When the detail has loaded, authorization must pass before setup opens.
                    if (!RDPayment.getInstance().getPayController().toAuth(toPaymentMo, new ToPaymentCheck(null), true))
                        return;
                }
                Intent intent = new Intent();
                intent.putExtra("isFirst",true);
                ActivityUtils.startActivity(AutoSetupAct.class, intent);
            }
        }
    }
}
