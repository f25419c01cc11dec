/*
 * Drives an email-binding screen: two text watchers keep the observable flags canSubmit and
 * canSendCode in step with the inputs. onClickSendCode asks the server for a code for the typed
 * email and starts the binder's countdown once it answers. onClickBindEmail sends the email and
 * code together and closes the current activity on success. The binder given to the constructor is
 * the state every handler reads.
 */
package unnamed;

import android.databinding.ObservableField;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.rd.cfx.R;
import com.rd.cfx.network.api.AccountService;
import com.rd.cfx.network.entity.HttpResult;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.EditTextUtils;
import com.rd.cfx.utils.TextWatchers.TextChangeListener;
import com.rd.cfx.utils.ToastUtils;

import java.util.LinkedList;
import java.util.TreeMap;

import retrofit2.Call;
import retrofit2.Response;

public class EmailBindViewModel
{
    public EmailBindViewModel(AccountEmailBindBinder binder)
    {
        binding = binder;
    }

    /**
     * canSubmit is computed from every EditText registered in codeInputs, so fields added to that
     * list later only count from the next text change.
     */
    public TextChangeListener codeWatcher = new TextChangeListener() {
        @Override
        public void onTextChanged(String text) {
            canSubmit.set(EditTextUtils.isAllFilled(codeInputs));
            // ObservableField.set notifies only when the value differs, so notifyChange forces
            // observers to refresh even when the flag did not change.
            canSubmit.notifyChange();
        }
    };

    /**
     * Holds the fields that canSubmit checks; nothing in this class adds to it, so it starts
     * empty.
     */
    public LinkedList<EditText> codeInputs = new LinkedList<>();

    public ObservableField<Boolean> canSubmit = new ObservableField<>(false);
    public ObservableField<Boolean> canSendCode = new ObservableField<>(false);
    private AccountEmailBindBinder binding;

    /**
     * The email watcher also recomputes canSubmit, so both flags follow every email edit.
     */
    public TextChangeListener emailWatcher = new TextChangeListener() {
        @Override
        public void onTextChanged(String text) {
            // the send button stays as it is while the countdown runs
            if (!binding.countdown.isRunning()){
                canSendCode.set(!TextUtils.isEmpty(binding.emailInput.getText()));
                canSendCode.notifyChange();
            }
            canSubmit.set(EditTextUtils.isAllFilled(codeInputs));
            canSubmit.notifyChange();
        }
    };

    public void onClickSendCode(final View view){
        String email = binding.emailInput.getText().toString();
        if (email.isEmpty()) {
            ToastUtils.showToast(view.getContext().getString(R.string.email_hint));
            return;
        }
        // A TreeMap keeps the parameters sorted by key; here it holds only the email.
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("email", email);
        Call<HttpResult> call = RetrofitClient.getService(AccountService.class)
                .getEmailCode(map);

        // The loading dialog receives the call, so it is shown as cancellable for this request.
        LoadingDialog.showCancellable(call);

        call.enqueue(new NetworkCallback<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtils.showToast(view.getContext().getString(R.string.email_get_code_success));
                // The countdown starts only on success; while it runs, emailWatcher leaves
                // canSendCode as it is.
                binding.countdown.start();
            }
        });
    }

    public void onClickBindEmail(final View view){
        String email = binding.emailInput.getText().toString();
        String code = binding.codeInput.getText().toString();
        // Email is checked before the code, so with both fields empty only the email hint is
        // shown.
        if (email.isEmpty()) {
            ToastUtils.showToast(view.getContext().getString(R.string.email_hint));
            return;
        }
        if (code.isEmpty()) {
            ToastUtils.showToast(view.getContext().getString(R.string.email_hint_err));
            return;
        }
        TreeMap<String, Object> map = new TreeMap<>();
        map.put("email", email);
        map.put("code", code);
        Call<HttpResult> call = RetrofitClient.getService(AccountService.class)
                .bindEmail(map);

        LoadingDialog.showCancellable(call);

        call.enqueue(new NetworkCallback<HttpResult>() {
            @Override
            public void onSuccess(Call<HttpResult> call, Response<HttpResult> response) {
                ToastUtils.showToast(view.getContext().getString(R.string.email_bind_success));
                // The current activity is closed only after a successful bind; on failure the
                // screen stays open.
                ActivityUtils.finishActivity(ActivityUtils.getCurrentActivity());
            }
        });
    }
}
