/*
 * Turns a check code into the user's next step: the account screen, the bind-card redirect, the
 * old payment flow, the trade-password screen or a toast.
 */
package com.rd.cfx.payment;

import android.content.Intent;
import android.support.v4.app.Fragment;

import com.rd.cfx.module.account.activity.PaymentAccountAct;
import com.rd.cfx.module.account.activity.UpPwdPayAct;
import com.rd.cfx.utils.ActivityUtils;
import com.rd.cfx.utils.ToastUtils;

import unnamed.AuthRedirect;
import unnamed.DownloadConfig;

/**
 * Leads the user to the step a toX check found missing. Screens are started through the fragment
 * when there is one, so the result returns to it.
 */
public class ToPaymentCheck {
    private final Fragment fragment;

    public ToPaymentCheck(Fragment fragment) {
        this.fragment = fragment;
    }

    /**
     * @param code 1 not real-named, 3 no bank card, 4 no trade password, 5 a card is already bound
     */
    public void check(int code, Object arg) {
        // Codes other than 1, 3, 4 and 5 match no case and do nothing.
        switch (code) {
            case 1:
                // DownloadConfig.useNewSystem picks between opening PaymentAccountAct directly and
                // the payment controller's flow with code 1.
                if (DownloadConfig.useNewSystem) {
                    if (fragment != null) {
                        // Request code 1 sends the result to this fragment's onActivityResult
                        // rather than to its activity's.
                        fragment.startActivityForResult(new Intent(fragment.getActivity(), PaymentAccountAct.class), 1);
                    } else {
                        // Without a fragment the screen is started for result from the top tracked
                        // activity, or in a new task when there is none.
                        ActivityUtils.startActivity(PaymentAccountAct.class, new Intent(), 1);
                    }
                } else {
                    RDPayment.getInstance().getPayController().doPayment(fragment, 1, null, null);
                }
                break;
            case 3:
                AuthRedirect.redirectToBindCard(fragment);
                break;
            case 4:
                // the bank card and trade password screen, which then opens the payment page (20)
                if (fragment != null) {
                    // Request code 4 lets the fragment tell this screen's result apart from the
                    // case 1 one.
                    fragment.startActivityForResult(new Intent(fragment.getActivity(), UpPwdPayAct.class), 4);
                } else {
                    ActivityUtils.startActivity(UpPwdPayAct.class, new Intent(), 4);
                }
                break;
            case 5:
                ToastUtils.showToast("您已绑定银行卡");
                break;
        }
    }
}
