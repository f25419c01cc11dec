/*
 * Tests recharge through the gateway page from end to end: log in, open the account tab, start
 * RechargeAct for a result, enter an amount, and confirm. Robolectric's shadows record the started
 * intents, and each activity result is handed back by hand with receiveResult. Balances are
 * checked both on the server and as text on the tab. The last test calls PayController directly to
 * check which screen's check accepts a given request code.
 */
package com.rd.cfx.payment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.EditText;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.common.ui.BaseActivity;
import com.rd.cfx.MainAct;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.RechargeAct;
import com.rd.cfx.module.more.activity.RDWebViewAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import stub.server.PlatformServer;

/** Payments through the gateway page: recharge from the account tab, its cancel, and the real-name check. */
public class PaymentTest extends AppTestBase {

    /** The account tab of MainAct, logged in as {@code phone}, once it shows the balance. */
    private MainAct accountTab(String phone, String balance) {
        login(phone, PlatformServer.PASSWORD);
        // The tab is started only once login has finished, so it loads as a logged-in user.
        waitFor(() -> com.rd.cfx.MyApplication.getInstance().isLoggedIn());
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_account).performClick();
        // The balance text arrives after an asynchronous load, so the helper waits for it rather
        // than reading the screen at once.
        waitFor(() -> screenText(main).contains(balance));
        return main;
    }

    /** Opens RechargeAct from the account tab and asks the page for {@code amount}. */
    private RechargeAct openRechargeAndConfirm(MainAct main, ShadowActivity.IntentForResult[] opened, String amount) {
        withText(main.getWindow().getDecorView(), "充值").performClick();
        // The caller passes a one-slot array so that it keeps this IntentForResult; backToTab
        // later needs its intent to deliver RechargeAct's result to MainAct.
        opened[0] = shadowOf(main).getNextStartedActivityForResult();
        RechargeAct recharge = start(RechargeAct.class, opened[0].intent);
        // Lets pending work on the new screen run before the amount is typed into its first
        // EditText.
        settle();
        find(recharge.getWindow().getDecorView(), EditText.class).setText(amount);
        withText(recharge.getWindow().getDecorView(), "确认充值").performClick();
        return recharge;
    }

    /** RechargeAct closes (or is left with Back) and its result returns to the account tab. */
    private void backToTab(MainAct main, ShadowActivity.IntentForResult opened, RechargeAct recharge) {
        // After a successful payment RechargeAct has already finished itself; only when it is
        // still open does Back close it, so its result is set in both cases.
        if (!recharge.isFinishing()) recharge.onBackPressed();
        // Robolectric does not deliver results between activities by itself; this passes
        // RechargeAct's code and data to MainAct as if Android had.
        shadowOf(main).receiveResult(opened.intent, shadowOf(recharge).getResultCode(), shadowOf(recharge).getResultIntent());
    }

    @Test
    public void rechargePaidOnThePageRaisesTheBalanceShown() {
        // 22,000.00 is the tab's text before paying; after 500 is paid it should read 22,500.00,
        // matching the server's balance of 22500.
        MainAct main = accountTab(USER, "22,000.00");
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        RechargeAct recharge = openRechargeAndConfirm(main, opened, "500");
        assertEquals("充值成功", payOnPage(recharge, USER));
        assertTrue(recharge.isFinishing());
        // This checks the server's balance before any result reaches the tab, so the payment is
        // shown to have landed on the server first.
        assertEquals(22500, server.balance(USER), 0.001);
        backToTab(main, opened[0], recharge);
        waitFor(() -> screenText(main).contains("22,500.00"));
    }

    @Test
    public void cancelledPageLeavesTheBalance() {
        MainAct main = accountTab(USER, "22,000.00");
        ShadowActivity.IntentForResult[] opened = new ShadowActivity.IntentForResult[1];
        RechargeAct recharge = openRechargeAndConfirm(main, opened, "500");
        // This is the gateway page that RechargeAct opened for a result after the confirm click.
        ShadowActivity.IntentForResult pageOpened = shadowOf(recharge).getNextStartedActivityForResult();
        RDWebViewAct page = start(RDWebViewAct.class, pageOpened.intent);
        page.onBackPressed();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(page).getResultCode());
        // The cancelled result goes back to RechargeAct, which must stay open and must not finish
        // as it does after a payment.
        shadowOf(recharge).receiveResult(pageOpened.intent, shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        settle();
        assertFalse(recharge.isFinishing());
        backToTab(main, opened[0], recharge);
        settle();
        assertEquals(22000, server.balance(USER), 0.001);
        assertTrue(screenText(main).contains("22,000.00"));
    }

    /** toPayment(3) refuses a user who isn't real-named: check 1 opens the real-name page, not RechargeAct. */
    @Test
    public void rechargeRefusedForUserNotRealNamed() {
        // 13800000002 is seeded with 100 and is never marked real-named, so the tab shows 100.00
        // and any payment is refused.
        MainAct main = accountTab("13800000002", "100.00");
        withText(main.getWindow().getDecorView(), "充值").performClick();
        ShadowActivity.IntentForResult opened = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(RDWebViewAct.class.getName(), opened.intent.getComponent().getClassName());
        assertTrue(opened.intent.getStringExtra("url").contains("account/realnameIdentify.html"));
        // This drains every other intent started from MainAct, so none of them may be RechargeAct.
        for (ShadowActivity.IntentForResult o; (o = shadowOf(main).getNextStartedActivityForResult()) != null; ) {
            assertFalse(String.valueOf(o.intent.getComponent()).contains("RechargeAct"));
        }
    }

    /**
     * The result of a tender's page fires only the tender's check of its screen, not the authorisation check beside
     * it (InvestmentAct 2/5, FlowInvestmentAct 2/18, BondTenderAct 258/262), and an authorisation (258) only that one.
     */
    @Test
    public void pageResultFiresOnlyItsScreensOwnCheck() {
        // The request code of the page is read from this activity's started intents.
        Activity top = start(BaseActivity.class, null);
        PayController pay = RDPayment.getInstance().getPayController();
        // Each row is {first check, second check, payment type}. For {2, 5, 5}, doPayment with
        // type 5 starts a page; check 5 accepts that page's code and check 2 rejects it, while
        // code 258 is accepted by check 2 and rejected by check 5.
        int[][] screens = {{2, 5, 5}, {2, 18, 18}, {258, 262, 6}};
        for (int[] s : screens) {
            pay.doPayment(null, s[2], new java.util.HashMap<String, Object>(), null);
            int code = shadowOf(top).getNextStartedActivityForResult().requestCode;
            assertFalse(pay.resultCheck(s[0], code, Activity.RESULT_OK, null, null));
            assertTrue(pay.resultCheck(s[1], code, Activity.RESULT_OK, null, null));
            assertTrue(pay.resultCheck(s[0], 258, Activity.RESULT_OK, null, null));
            assertFalse(pay.resultCheck(s[1], 258, Activity.RESULT_OK, null, null));
        }
    }
}
