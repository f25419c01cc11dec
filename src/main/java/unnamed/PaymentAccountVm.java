/*
 * View model for a form that collects a real name and an ID card number for a payment account.
 * onSubmit validates the name and then the ID card from the bound views, stopping with a toast at
 * the first failure. It then stores both in paymentAccount and passes them, together with an ack
 * token, to the pay controller through startPayment. changeListener recomputes realnameValid
 * whenever watched text changes, using the editTexts list that the caller fills.
 */
package unnamed;

import android.content.Context;
import android.databinding.ObservableField;
import android.view.View;
import android.widget.EditText;

import com.rd.cfx.R;
import com.rd.cfx.module.account.model.AreaMo;
import com.rd.cfx.module.account.model.BankListMo;
import com.rd.cfx.module.account.model.LoginingMo;
import com.rd.cfx.module.account.model.PaymentAccountMo;
import com.rd.cfx.module.account.model.ProvMo;
import com.rd.cfx.payment.RDPayment;
import com.rd.cfx.utils.AckTokenUtils;
import com.rd.cfx.utils.EditTextUtils;
import com.rd.cfx.utils.IdCardTransformation;
import com.rd.cfx.utils.TextWatchers.TextChangeListener;
import com.rd.cfx.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;

public class PaymentAccountVm {

    /**
     * Supplies the entered text, and the root view's context is used for the error strings.
     */
    private AccountPaymentAccountActBinder binding;
    private Context context;
    private LoginingMo loginInfo;
    private ArrayList<BankListMo> bankList;
    private ArrayList<ProvMo> provinceList;
    private ArrayList<AreaMo> areaList;
    public OptionPicker firstPicker;
    public OptionPicker secondPicker;
    public OptionPicker thirdPicker;
    /**
     * Checks only that the fields are filled; the format checks happen in onSubmit.
     */
    public TextChangeListener changeListener = new TextChangeListener() {
        @Override
        public void onTextChanged(String afterText) {
            realnameValid.set(EditTextUtils.isAllFilled(editTexts));
            // Makes sure observers are notified even when the stored value did not change.
            realnameValid.notifyChange();
        }
    };
    /**
     * Filled by the caller; these are the fields that changeListener checks.
     */
    public LinkedList<EditText> editTexts = new LinkedList<>();
    /**
     * Starts false, so the form begins in the not-filled state.
     */
    public ObservableField<Boolean> realnameValid = new ObservableField<>(false);
    public ObservableField<Boolean> editable = new ObservableField<>(true);
    public PaymentAccountMo paymentAccount = new PaymentAccountMo();

    public ObservableField<String> provinceName = new ObservableField<>("请选择");
    public ObservableField<String> areaName = new ObservableField<>("请选择");
    public ObservableField<String> bankName = new ObservableField<>("请选择");

    public PaymentAccountVm(Context context, AccountPaymentAccountActBinder binding) {
        // The ID field is displayed through IdCardTransformation, while onSubmit trims and
        // validates the raw getText value.
        binding.etIdCard.setTransformationMethod(new IdCardTransformation());
        this.binding = binding;
        this.context = context;
    }

    /**
     * 提交事件的处理。
     */
    public void onSubmit(View view) {
        // Trimmed before checking, so a name made only of spaces is treated as empty.
        String realname = binding.etRealname.getText().toString().trim();
        if (realname.isEmpty()) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.payment_account_input_realname));
            return;
        } else if (!EditTextUtils.isRealname(realname)) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.payment_account_input_realname_err));
            return;
        }

        // The ID card is checked only after the name has passed both of its checks.
        String cardId = binding.etIdCard.getText().toString().trim();
        if (cardId.isEmpty()) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.payment_account_input_id_card));
            return;
        } else if (!EditTextUtils.isIdCard(cardId)) {
            ToastUtils.showToast(binding.getRoot().getContext().getString(R.string.payment_account_input_id_card_err));
            return;
        }

        // The token is fetched from the view's context right before the values are stored and
        // sent.
        String token = AckTokenUtils.getAckToken(view.getContext());
        paymentAccount.setRealname(realname);
        paymentAccount.setCardId(cardId);
        startPayment(token);
    }

    private void startPayment(String token) {
        // Reads the realname and cardId that onSubmit has just stored in paymentAccount, which is
        // the only caller.
        HashMap<String, Object> params = new HashMap<>();
        params.put("realname", paymentAccount.getRealname());
        params.put("cardId", paymentAccount.getCardId());
        params.put("ackToken", token);
        params.put("ackAppkey", "YOUR_ACK_APP_KEY");

        // Runs doPayment type 1 with the four params; no result is handled here.
        RDPayment.getInstance().getPayController().doPayment(null, 1, params, null);
    }
}
