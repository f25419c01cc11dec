/*
 * Loads the auto-tender configuration at construction and publishes it through autoTenderDetail
 * for binding; a click opens the setup screen, and calling loadAutoTenderDetail again refreshes
 * the data.
 */
package unnamed;

import android.databinding.ObservableField;
import android.view.View;

import com.rd.cfx.module.account.activity.AutoSetupAct;
import com.rd.cfx.module.account.model.AutoTenderDetailMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.utils.ActivityUtils;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 自动投标配置
 */
public class AutoTenderViewModel{

    public ObservableField<AutoTenderDetailMo> autoTenderDetail = new ObservableField<>();


    public AutoTenderViewModel() {

        loadAutoTenderDetail();
    }

    public void loadAutoTenderDetail() {
        Call<AutoTenderDetailMo> call = RetrofitClient.getService(AccountService.class).autoTenderDetail();
        LoadingDialog.showCancellable(call);
        call.enqueue(new NetworkCallback<AutoTenderDetailMo>(){
            @Override
            public void onSuccess(Call<AutoTenderDetailMo> call, Response<AutoTenderDetailMo> response) {
                autoTenderDetail.set(response.body());
                // ObservableField.set only notifies when the reference changes, so notifyChange
                // makes bound views refresh even if the same instance comes back.
                autoTenderDetail.notifyChange();
            }
        });
    }


    /**
     * 打开配置页面
     */
    public void openAutoSetup(View v){
        ActivityUtils.startActivity(AutoSetupAct.class);
    }
}
