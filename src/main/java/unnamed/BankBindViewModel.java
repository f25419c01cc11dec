/*
 * Drives a bank-card binding form in which three cascading pickers (bank, province, city) are
 * filled from account-service calls. Their choices, plus the typed card number, phone and SMS
 * code, are gathered into one UpPwdPayMo and handed to the payment controller. Picking a province
 * clears the city and fetches that province's cities, so the city picker only holds useful data
 * after a province is chosen. Submit enablement is recomputed by inputWatcher, which each picker
 * selection triggers by re-setting the watched input's text.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.EditText;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AreaMo;
import com.rd.cfx.module.account.model.BankArrayListMo;
import com.rd.cfx.module.account.model.BankListMo;
import com.rd.cfx.module.account.model.ProvMo;
import com.rd.cfx.module.account.model.UpPwdPayMo;
import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.AckTokenUtils;
import com.rd.cfx.utils.EditTextUtils;
import com.rd.cfx.utils.TextWatchers;
import com.rd.cfx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

import retrofit2.Call;
import retrofit2.Response;

public class BankBindViewModel {

    /**
     * Every field in this list must have text before submit is enabled; no method here adds to it.
     */
    public LinkedList<EditText> editTexts = new LinkedList<>();
    public ObservableField<Boolean> canSubmit = new ObservableField<>(false);

    public TextWatchers.TextChangeListener inputWatcher = new TextWatchers.TextChangeListener() {
        @Override
        public void onTextChanged(String s) {
            // Submit is enabled only when every tracked field has text and none of the three
            // picker labels still shows its starting placeholder; e.g. all fields filled but the
            // city still at the placeholder gives false.
            if (EditTextUtils.isAllFilled(editTexts) && !"请选择".equals(bankName.get()) && !"请选择".equals(provinceName.get())&& !"请选择".equals(cityName.get())) {
                canSubmit.set(true);
                // notifyChange is called explicitly so bindings refresh even when set receives the
                // same Boolean instance it already holds.
                canSubmit.notifyChange();
            } else {
                canSubmit.set(false);
                canSubmit.notifyChange();
            }
        }
    };

    public ObservableField<Boolean> codeEnabled = new ObservableField<>(true);
    /**
     * Labels start at the placeholder text that inputWatcher and showCityPicker compare against to
     * mean nothing has been chosen yet.
     */
    public ObservableField<String> bankName = new ObservableField<>("请选择");
    public ObservableField<String> provinceName = new ObservableField<>("请选择");
    public ObservableField<String> cityName = new ObservableField<>("请选择");

    private Context context;
    private AccountUpPwdPayActBinder binding;
    private ArrayList<BankListMo> bankList;
    private ArrayList<ProvMo> provinceList;
    private ArrayList<AreaMo> cityList;
    /**
     * Accumulates the bank code, province id and area id from the pickers, then the typed values
     * at submit time.
     */
    private UpPwdPayMo payParams = new UpPwdPayMo();

    public OptionPicker<BankListMo> bankPicker;
    public OptionPicker<ProvMo> provincePicker;
    public OptionPicker<AreaMo> cityPicker;

    /**
     * initPickers must run before the loads, because the load callbacks call setPicker on the
     * pickers it creates.
     */
    public BankBindViewModel(Context context, AccountUpPwdPayActBinder binding) {
        this.context = context;
        this.binding = binding;
        initPickers();
        loadBankList();
        loadProvinceList();
    }

    public void initPickers() {
        bankPicker = new OptionPicker<BankListMo>(context);
        bankPicker.setTitle("开户银行");
        bankPicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int option1, int option2, int option3) {
                // option1 indexes the list last given to setPicker, so bankList must be that same
                // list for the name and code to match what was shown.
                bankName.set(bankList.get(option1).getName());
                payParams.setBankCode(bankList.get(option1).getValue());
                // Re-setting the text re-runs the form validation
                binding.watchedInput.setText(binding.watchedInput.getText().toString());
            }
        });

        provincePicker = new OptionPicker<ProvMo>(context);
        provincePicker.setTitle("开户省份");
        provincePicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int option1, int option2, int option3) {
                provinceName.set(provinceList.get(option1).getName());
                // A new province makes any earlier city choice invalid, so the label falls back to
                // the placeholder and submit turns off until a city is picked again.
                cityName.set("请选择");
                // The city list arrives asynchronously; until it does, cityPicker still holds the
                // previous province's cities.
                loadCityList(provinceList.get(option1).getNid());
                payParams.setProvId(provinceList.get(option1).getNid());
                binding.watchedInput.setText(binding.watchedInput.getText().toString());
            }
        });

        cityPicker = new OptionPicker<AreaMo>(context);
        cityPicker.setTitle("开户城市");
        cityPicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int option1, int option2, int option3) {
                cityName.set(cityList.get(option1).getName());
                payParams.setAreaId(cityList.get(option1).getNid());
                binding.watchedInput.setText(binding.watchedInput.getText().toString());
            }
        });
    }

    private void loadBankList() {
        RetrofitClient.getService(AccountService.class)
                .depoBankList()
                .enqueue(new NetworkCallback<BankArrayListMo<BankListMo>>() {
                    @Override
                    public void onSuccess(Call<BankArrayListMo<BankListMo>> call, Response<BankArrayListMo<BankListMo>> response) {
                        // The response list replaces bankList and goes to the picker as the same
                        // reference, keeping picker indexes and list indexes in step.
                        bankList = response.body().getList();
                        bankPicker.setPicker(bankList);
                        bankPicker.setCyclic(false);
                    }
                });
    }

    private void loadProvinceList() {
        RetrofitClient.getService(AccountService.class)
                .depoBankProvList()
                .enqueue(new NetworkCallback<BankArrayListMo<ProvMo>>() {
                    @Override
                    public void onSuccess(Call<BankArrayListMo<ProvMo>> call, Response<BankArrayListMo<ProvMo>> response) {
                        provinceList = response.body().getList();
                        provincePicker.setPicker(provinceList);
                        provincePicker.setCyclic(false);
                    }
                });
    }

    /**
     * Runs on each province pick with that province's nid; the result replaces the city list and
     * the picker data wholesale.
     */
    private void loadCityList(String provId) {
        RetrofitClient.getService(AccountService.class)
                .depoBankAreaList(provId)
                .enqueue(new NetworkCallback<BankArrayListMo<AreaMo>>() {
                    @Override
                    public void onSuccess(Call<BankArrayListMo<AreaMo>> call, Response<BankArrayListMo<AreaMo>> response) {
                        cityList = response.body().getList();
                        cityPicker.setPicker(cityList);
                        cityPicker.setCyclic(false);
                    }
                });
    }

    public void showBankPicker(View view) {
        bankPicker.show();
    }

    public void showProvincePicker(View view) {
        provincePicker.show();
    }
    /**
     * While the province label is still the placeholder, a toast is shown instead of the picker,
     * since no city list has been requested yet.
     */
    public void showCityPicker(View view) {
        if("请选择".equals(provinceName.get())){
            ToastUtils.showToast("请选择银行卡所在省份！");
        }else{
            cityPicker.show();
        }
    }

    /**
     * Checks the trimmed card number, then the trimmed phone, toasting on the first empty one;
     * when both are present only the untrimmed card number is stored.
     */
    public void onNextClick(View view) {
        String cardNo = binding.bankCardInput.getText().toString().trim();
        String mobile = binding.phoneInput.getText().toString().trim();
        if (cardNo.isEmpty()) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.payment_account_input_bank_code));
        } else if (mobile.isEmpty()) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.payment_account_input_phone));
        } else {
            payParams.setBankCardId(binding.bankCardInput.getText().toString());
        }
    }

    /**
     * Copies phone, SMS code and card number from the inputs into payParams, then flattens it
     * together with the cached user id and the ack token into a map for the payment controller.
     * smsSeq is sent as whatever payParams holds, since nothing here sets it. No result callback
     * is passed.
     */
    public void submitPayment(View view) {
        payParams.setPhone(binding.phoneInput.getText().toString());
        payParams.setSmsCode(binding.watchedInput.getText().toString());
        payParams.setBankCardId(binding.bankCardInput.getText().toString());
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankCode", payParams.getBankCode());
        params.put("bankCardId", payParams.getBankCardId());
        params.put("phone", payParams.getPhone());
        params.put("provId", payParams.getProvId());
        params.put("areaId", payParams.getAreaId());
        params.put("smsCode", payParams.getSmsCode());
        params.put("smsSeq", payParams.getSmsSeq());
        params.put("userId", CacheManager.getInstance().get(OauthTokenMo.class).getUserId());
        params.put("ackToken",AckTokenUtils.getAckToken(view.getContext()));
        params.put("ackAppkey","YOUR_ACK_APPKEY");
        RDPayment.getInstance().getPayController().doPayment(null, 20, params, null);
    }
}
