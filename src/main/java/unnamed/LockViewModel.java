/*
 * Backs the lock screen by showing the masked user name from the cached token and sending the user
 * to the auth redirect from the forgot or visitor buttons.
 */
package unnamed;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.view.View;

import com.rd.cfx.R;
import com.rd.cfx.module.user.model.OauthTokenMo;

public class LockViewModel extends BaseObservable {

    private String hiddenUserName;

    public LockViewModel() {
        OauthTokenMo oauth = CacheManager.getInstance().get(OauthTokenMo.class);
        // With no cached token, the name stays null.
        if (oauth != null) {
            hiddenUserName = oauth.getHideUserName();
        }
    }

    public void onForgotClick(View view) {
        // The two buttons differ only in prompt and flag: true here for forgot, false for visitor.
        AuthRedirect.show(view.getContext().getString(R.string.lock_forgot_prompt), true);
    }

    public void onVisitorClick(View view) {
        AuthRedirect.show(view.getContext().getString(R.string.lock_visitor_prompt), false);
    }

    @Bindable
    public String getHiddenUserName() {
        return hiddenUserName;
    }

    public void setHiddenUserName(String hiddenUserName) {
        this.hiddenUserName = hiddenUserName;
        notifyPropertyChanged(26);
    }

}
