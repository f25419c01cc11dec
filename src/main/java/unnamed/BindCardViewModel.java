/*
 * Backs the bank card rebind form. The constructor prefills the bank code and phone from the
 * server's rebind info, builds three option pickers, and loads the bank and province lists into
 * them; picking a province loads that province's cities. Picker choices write names into the
 * observable labels and codes into a shared AddBankMo, which submitRebind completes with the typed
 * phone and SMS codes and sends as payment operation 19. onInputWatcher recomputes canSubmit and
 * showHint from two field lists and the three labels.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.EditText;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AddBankMo;
import com.rd.cfx.module.account.model.AreaMo;
import com.rd.cfx.module.account.model.BankArrayListMo;
import com.rd.cfx.module.account.model.BankListMo;
import com.rd.cfx.module.account.model.ProvMo;
import com.rd.cfx.module.account.model.ReAddBankMo;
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

public class BindCardViewModel {


    /**
     * Created in initPickers before their lists arrive; a selection reads the matching list by
     * position, so a picker is only usable once its list has loaded.
     */
    public OptionPicker bankPicker;
    public OptionPicker provincePicker;
    public OptionPicker cityPicker;




    /**
     * The list each picker last received, indexed by selected position; cityList is replaced each
     * time a province is picked.
     */
    private ArrayList<BankListMo> bankList;
    private ArrayList<ProvMo> provinceList;
    private ArrayList<AreaMo> cityList;

    /**
     * Not filled here; the owner adds the inputs that onInputWatcher checks.
     */
    public LinkedList<EditText> requiredFields = new LinkedList<>();
    public LinkedList<EditText> secondaryFields = new LinkedList<>();
    public ObservableField<Boolean> canSubmit = new ObservableField<>(false);
    public ObservableField<Boolean> showHint = new ObservableField<>(false);

    public TextWatchers.TextChangeListener onInputWatcher = new TextWatchers.TextChangeListener() {
        @Override
        public void onTextChanged(String content) {
            // Submit is enabled only when both field lists pass isAllFilled and none of the three
            // labels still reads the placeholder. Otherwise submit is disabled, and the hint
            // depends on the secondary fields alone. Example: all text filled but city unpicked
            // gives canSubmit false and showHint true.
            if(EditTextUtils.isAllFilled(requiredFields) && EditTextUtils.isAllFilled(secondaryFields)
                    &&!"请选择".equals(bankName.get())&&!"请选择".equals(provinceName.get())&&!"请选择".equals(cityName.get())){
                canSubmit.set(true);
                // notifyChange follows each set so bound views refresh even when the value did not
                // change.
                canSubmit.notifyChange();
            }else{
                if(EditTextUtils.isAllFilled(secondaryFields)) {
                    showHint.set(true);
                    showHint.notifyChange();
                }else {
                    showHint.set(false);
                    showHint.notifyChange();
                }
                canSubmit.set(false);
                canSubmit.notifyChange();
            }
        }
    };

    public ObservableField<Boolean> sendCodeEnabled = new ObservableField<>(true);
    public ObservableField<Boolean> oldCodeVisible = new ObservableField<>(true);

    public ObservableField<Boolean> phoneEditable = new ObservableField<>(true);
    /**
     * The placeholder text also serves as the "nothing chosen" marker tested in onInputWatcher and
     * showCityPicker.
     */
    public ObservableField<String> bankName = new ObservableField<>("请选择");
    public ObservableField<String> provinceName = new ObservableField<>("请选择");
    public ObservableField<String> cityName = new ObservableField<>("请选择");

    /**
     * Collects the request fields: the picker callbacks set the bank code and the province and
     * area ids, checkNewPhone sets the card number, and submitRebind sets the rest.
     */
    private AddBankMo bankInfo = new AddBankMo();

    private Context context;
    private AccountAddBankActBinder bindingView;

    public BindCardViewModel(Context context, AccountAddBankActBinder bindingView) {
        this.context = context;
        this.bindingView = bindingView;
        loadRebindInfo();
        // Pickers are built before the list requests are queued, so they exist when the callbacks
        // call setPicker.
        initPickers();
        loadBankList();
        loadProvinceList();
    }


    /**
     * 初始化各项选择器
     */
    public void initPickers() {
        bankPicker = new OptionPicker<>(context);
        bankPicker.setTitle("开户银行");
        bankPicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int position, int position2, int position3) {
                // The name goes to the label and the value becomes the bank code.
                bankName.set(bankList.get(position).getName());
                bankInfo.setBankCode(bankList.get(position).getValue());
                // Rewrites the SMS code field with its own text, which fires any text watcher on
                // it so submit state is rechecked after a pick; the other two pickers do the same.
                bindingView.smsCodeEdit.setText(bindingView.smsCodeEdit.getText().toString());
            }
        });
        provincePicker = new OptionPicker<>(context);
        provincePicker.setTitle("开户省份");
        provincePicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int position, int position2, int position3) {
                provinceName.set(provinceList.get(position).getName());
                // A new province resets the city label and fetches its cities; its nid is used
                // both for that query and as provId.
                cityName.set("请选择");
                loadAreaList(provinceList.get(position).getNid());
                bankInfo.setProvId(provinceList.get(position).getNid());
                bindingView.smsCodeEdit.setText(bindingView.smsCodeEdit.getText().toString());
            }
        });
        cityPicker = new OptionPicker<>(context);
        cityPicker.setTitle("开户城市");
        cityPicker.setOnOptionSelectListener(new OptionPicker.Listener() {
            @Override
            public void onOptionSelect(int position, int position2, int position3) {
                cityName.set(cityList.get(position).getName());
                bankInfo.setAreaId(cityList.get(position).getNid());
                bindingView.smsCodeEdit.setText(bindingView.smsCodeEdit.getText().toString());
            }
        });
    }

    /**
     * 加载可用银行列表
     */
    private void loadBankList() {
        RetrofitClient.getService(AccountService.class).depoBankList().enqueue(new NetworkCallback<BankArrayListMo<BankListMo>>() {
            @Override
            public void onSuccess(Call<BankArrayListMo<BankListMo>> call, Response<BankArrayListMo<BankListMo>> response) {
                bankList = response.body().getList();

                bankPicker.setPicker(bankList);
            }
        });
    }

    /**
     * 加载省份列表
     */
    private void loadProvinceList() {
        RetrofitClient.getService(AccountService.class).depoBankProvList().enqueue(new NetworkCallback<BankArrayListMo<ProvMo>>() {
            @Override
            public void onSuccess(Call<BankArrayListMo<ProvMo>> call, Response<BankArrayListMo<ProvMo>> response) {
                provinceList = response.body().getList();

                provincePicker.setPicker(provinceList);
            }
        });
    }

    /**
     * 加载重新绑定的银行信息
     */
    private void loadRebindInfo() {
        RetrofitClient.getService(AccountService.class).depoToRebind().enqueue(new NetworkCallback<ReAddBankMo>() {
            @Override
            public void onSuccess(Call<ReAddBankMo> call, Response<ReAddBankMo> response) {
                // Prefills the bank code from the first available bank's nid only when the list is
                // non-empty and that nid is non-empty; the phone is likewise prefilled only when
                // it is non-empty.
                if( response.body().getAvailableBankList()!=null && !response.body().getAvailableBankList().isEmpty() && response.body().getAvailableBankList().get(0).getNid()!=null && !"".equals(response.body().getAvailableBankList().get(0).getNid())){
                    bindingView.bankCodeEdit.setText(response.body().getAvailableBankList().get(0).getNid());
                }
                if( response.body().getMobilePhone()!=null && !"".equals(response.body().getMobilePhone())){
                    bindingView.phoneEdit.setText(response.body().getMobilePhone());
                }
            }
        });
    }

    /**
     * 加载城市列表
     *
     * @param provinceId 省份代码
     */
    private void loadAreaList(String provinceId) {
        RetrofitClient.getService(AccountService.class).depoBankAreaList(provinceId).enqueue(new NetworkCallback<BankArrayListMo<AreaMo>>() {
            @Override
            public void onSuccess(Call<BankArrayListMo<AreaMo>> call, Response<BankArrayListMo<AreaMo>> response) {
                cityList = response.body().getList();

                cityPicker.setPicker(cityList);
            }
        });
    }

    /**
     * 显示银行列表
     * @param v view
     */
    public void showBankPicker(View v) {
        bankPicker.show();

    }

    /**
     * 显示省份列表
     * @param v view
     */
    public void showProvincePicker(View v) {
        provincePicker.show();
    }

    public void dismissHint(View v) {
        // Only locks the phone field; showHint is not touched.
        phoneEditable.set(false);
    }

    /**
     * 显示城市列表
     * @param v view
     */
    public void showCityPicker(View v) {

        // The city picker shows a toast instead of opening until a province label is set, since
        // cities are only loaded after a province pick.
        if ("请选择".equals(provinceName.get())) {
            ToastUtils.showToast("请选择银行卡所在省份！");
            return;
        }
        cityPicker.show();
    }

    public void checkOldPhone(View v) {
        // Only validates: it shows a toast for an empty trimmed bank code, then for an empty old
        // phone, and stores nothing.
        String bankCode = bindingView.bankCodeEdit.getText().toString().trim();
        String oldPhone = bindingView.phoneEdit.getText().toString();
        if (bankCode.isEmpty()) {
            ToastUtils.showToast(bindingView.getRoot().getContext().getString(R.string.payment_account_input_bank_code));
            return;
        } else if(oldPhone.isEmpty()){
            ToastUtils.showToast("请输入您的原预留手机号码");
            return;
        }
    }

    public void checkNewPhone(View v) {
        // Reads the card number field; when it and the new phone are both non-empty, the card
        // number is stored as bankCardId exactly as typed.
        String bankCode = bindingView.bankCardEdit.getText().toString().trim();
        String newPhone = bindingView.newPhoneEdit.getText().toString();
        if (bankCode.isEmpty()) {
            ToastUtils.showToast(bindingView.getRoot().getContext().getString(R.string.payment_account_input_bank_code));
            return;
        } else if(newPhone.isEmpty()){
            ToastUtils.showToast("请输入您的新预留手机号码");
            return;
        } else{
            bankInfo.setBankCardId(bindingView.bankCardEdit.getText().toString());
        }

    }

    public void submitRebind(View v) {
        // Fixes busiType to REBIND and reads the phone and both SMS codes from the form at submit
        // time; the other fields keep whatever the pickers and checkNewPhone stored, and stay
        // unset if those never ran.
        bankInfo.setBusiType("REBIND");
        bankInfo.setPhone(bindingView.newPhoneEdit.getText().toString());
        bankInfo.setSmsCode(bindingView.smsCodeEdit.getText().toString());
        bankInfo.setOldSmsCode(bindingView.oldSmsCodeEdit.getText().toString());
        HashMap<String, Object> params = new HashMap<>();
        params.put("busiType", bankInfo.getBusiType());
        params.put("bankCode", bankInfo.getBankCode());
        params.put("bankCardId", bankInfo.getBankCardId());
        params.put("phone", bankInfo.getPhone());
        params.put("provId", bankInfo.getProvId());
        params.put("areaId", bankInfo.getAreaId());
        params.put("smsCode", bankInfo.getSmsCode());
        params.put("smsSeq", bankInfo.getSmsSeq());
        params.put("oldSmsCode", bankInfo.getOldSmsCode());
        params.put("oldSmsSeq", bankInfo.getOldSmsSeq());
        params.put("ackToken", AckTokenUtils.getAckToken(v.getContext()));
        params.put("ackAppkey", "YOUR_ACK_APPKEY");
        // Sent as operation 19 with no callback, so this method never learns the outcome.
        RDPayment.getInstance().getPayController().doPayment(null, 19, params, null);
    }

}
