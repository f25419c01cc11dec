/*
 * Tests auto-invest and bond transfer, both reached from the account tab's menu.
 * openFromAccountTab logs in, waits until the balance has loaded, drains the activities started so
 * far, scrolls the menu and taps one cell. Each test then takes the screen that tap started.
 * Auto-invest is switched on through AutoSetupAct and off through a page flow, and each change is
 * checked against the server account's flags. The transfer test covers rate stepping, amount
 * clamping, the fee line, the stored selling bond, and the form's behaviour when its limits fail
 * to load.
 */
package com.rd.cfx.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MainAct;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.AutoInvestAct;
import com.rd.cfx.module.account.activity.AutoInvestLogAct;
import com.rd.cfx.module.account.activity.AutoSetupAct;
import com.rd.cfx.module.account.activity.CreditorListAct;
import com.rd.cfx.module.account.activity.DoTransferAct;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import stub.server.PlatformServer;

/** Auto-invest and bond transfer, reached from the account tab's menu. */
public class AutoInvestAndTransferTest extends AppTestBase {

    /** Logs in, opens the account tab and taps the menu cell titled {@code item}. */
    private MainAct openFromAccountTab(String phone, int item) {
        // Login finishes asynchronously, so MainAct starts only once the app reports a logged-in
        // user.
        login(phone, PlatformServer.PASSWORD);
        waitFor(() -> com.rd.cfx.MyApplication.getInstance().isLoggedIn());
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_account).performClick();
        String title = main.getString(item);
        // the balance is shown once the account has loaded
        waitFor(() -> screenText(main).matches("(?s).*可用余额\\(元\\)\n[0-9].*"));
        while (shadowOf(main).getNextStartedActivity() != null) ;
        // the menu's last cells are further down the list
        RecyclerView menu = find(main.getWindow().getDecorView(), RecyclerView.class);
        // Scrolls to the last cell so cells near the end are bound before the title is searched.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        waitFor(() -> withText(menu, title) != null);
        withText(menu, title).performClick();
        return main;
    }

    /** Clicks the view showing {@code text} on the activity, or on the latest dialog when act is null. */
    private static void click(Activity act, String text) {
        // With act null, the root is the latest dialog's window, as for a confirm dialog.
        View root = (act == null ? ShadowDialog.getLatestDialog().getWindow() : act.getWindow()).getDecorView();
        withText(root, text).performClick();
        // idle runs only tasks already due on the main looper and does not advance the clock.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    @Test
    public void autoInvestOnOpensTheSetupAndOffThroughThePageClearsIt() {
        MainAct main = openFromAccountTab(USER, R.string.account_to_auto);
        // Built through a controller so pause and resume can be driven later to make the screen
        // reload.
        ActivityController<AutoInvestAct> auto = Robolectric.buildActivity(AutoInvestAct.class,
                shadowOf(main).getNextStartedActivity()).setup();
        waitFor(() -> screenText(auto.get()).contains("可用余额：22000.00元\n自动投标：未开启"));
        click(auto.get(), "开启/关闭自动投标");
        Intent setupIntent = shadowOf(auto.get()).getNextStartedActivity();
        // Switching on from the off state starts the setup with isFirst true.
        assertTrue(setupIntent.getBooleanExtra("isFirst", false));
        AutoSetupAct setup = start(AutoSetupAct.class, setupIntent);
        settle();
        // right_button submits the setup.
        setup.findViewById(R.id.right_button).performClick();
        assertEquals("自动投标设置成功", payOnPage(setup, USER));
        assertTrue(setup.isFinishing());
        assertTrue(server.account(USER).autoEnabled);
        // Pausing and resuming makes the screen reload its state from the server.
        auto.pause().resume();
        waitFor(() -> screenText(auto.get()).contains("自动投标：已开启"));

        click(auto.get(), "开启/关闭自动投标");
        assertEquals("自动投标已关闭", payOnPage(auto.get(), USER));
        auto.pause().resume();
        waitFor(() -> screenText(auto.get()).contains("自动投标：未开启"));
        assertFalse(server.account(USER).autoEnabled);
        click(auto.get(), "自动投标记录");
        Activity log = next(auto.get(), AutoInvestLogAct.class);
        waitFor(() -> screenText(log).startsWith("返回\n自动投标记录\n关闭自动投标"));
        // No field of the log row may render as "null".
        assertFalse(screenText(log), screenText(log).contains("null"));
    }

    @Test
    public void balanceUnder300ShowsTheToast() {
        // This account has a 100.00 balance, below 300.
        server.setRealNamed("13800000002", true);
        MainAct main = openFromAccountTab("13800000002", R.string.account_to_auto);
        AutoInvestAct auto = next(main, AutoInvestAct.class);
        waitFor(() -> screenText(auto).contains("100.00"));
        click(auto, "开启/关闭自动投标");
        assertEquals(auto.getString(R.string.auto_invest_toast16), latestToast());
        // Only the toast appears; no setup screen starts.
        assertEquals(null, shadowOf(auto).getNextStartedActivity());
    }

    @Test
    public void transferOfAValidAmountIsSellingAndTooMuchIsClamped() {
        MainAct main = openFromAccountTab(USER, R.string.account_to_transfer);
        CreditorListAct list = next(main, CreditorListAct.class);
        PlatformServer.Tender tender = server.account(USER).tenders.get(1);
        waitFor(() -> withText(list.getWindow().getDecorView(), tender.name()) != null);
        ((View) withText(list.getWindow().getDecorView(), tender.name()).getParent()).performClick();
        DoTransferAct transfer = next(list, DoTransferAct.class);
        EditText money = transfer.findViewById(R.id.money_input);
        waitFor(() -> tender.name().equals(((EditText) transfer.findViewById(R.id.name_input)).getText().toString()));
        EditText apr = transfer.findViewById(R.id.apr_input);
        // The rate field starts at the 1.0 minimum.
        assertEquals("1.0", apr.getText().toString());
        // the rate steps by 0.1 and never below the 1% minimum
        click(transfer, "+");
        assertEquals("1.1", apr.getText().toString());
        apr.setText("");
        // An empty field counts as the minimum, so minus stays at 1.0.
        click(transfer, "-");
        assertEquals("1.0", apr.getText().toString());
        apr.setText("0.5");
        // 0.5 is below the minimum, so plus steps from 1.0 to 1.1.
        click(transfer, "+");
        assertEquals("1.1", apr.getText().toString());
        apr.setText("1.05");
        // 1.05 - 0.1 = 0.95, which is raised to the 1.0 minimum.
        click(transfer, "-");
        assertEquals("1.0", apr.getText().toString());

        money.setText("99999");
        // 99999 is clamped to the tender's 5000.00 at once.
        assertEquals("5000.00", money.getText().toString());
        money.setText("2000");
        settle();
        // With rate 1.0, 2000 gives a deal amount of 2000 × (1 − 1/100) = 1980.00.
        assertTrue(screenText(transfer).contains("手续费：0.50元（0.5元）  成交金额：1980.00元"));
        click(transfer, "确认转让");
        click(null, "确定");
        assertEquals(transfer.getString(R.string.transfer_money_success), latestToast());
        // The screen finishes with result code 6, which is passed to the list below.
        assertEquals(6, shadowOf(transfer).getResultCode());
        PlatformServer.Bond selling = server.account(USER).selling.get(0);
        assertEquals(tender, selling.source);
        assertEquals(2000, selling.amount, 0);
        // The selling bond keeps its source tender, the 2000 amount and the 1.0 rate.
        assertEquals(1, selling.bondApr, 0);
        // back on the list, which reloads: 3000 left of that bond
        shadowOf(list).receiveResult(transfer.getIntent(), 6, new Intent());
        // The reloaded list no longer shows the full 5,000.00.
        waitFor(() -> !screenText(list).contains("5,000.00"));

        // the form takes input when its limits could not be loaded
        com.rd.cfx.MyApplication.getInstance().setBaseUrl(server.baseUrl() + "gone/");
        // Reuses the transfer intent while the URL fails, so the form's limits never load.
        DoTransferAct unloaded = start(DoTransferAct.class, transfer.getIntent());
        settle();
        ((EditText) unloaded.findViewById(R.id.money_input)).setText("100");
        click(unloaded, "+");
        // Without limits, plus leaves the rate field empty.
        assertEquals("", ((EditText) unloaded.findViewById(R.id.apr_input)).getText().toString());
    }
}
