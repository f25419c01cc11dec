/*
 * Buys bonds and flow products as a user would. The helpers log in, open the product list tab,
 * pick its bond or flow page and click the product's row, then follow its detail to the buy
 * screen. The tests enter an amount or a number of shares and pay through the trade password
 * dialog. They then check the server's remaining amounts and the balance. drain empties the
 * shadow's queue of started screens so next sees only the one just opened, and text and clickText
 * read or click by text inside dialogs.
 */
package com.rd.cfx.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MainAct;
import com.rd.cfx.R;
import com.rd.cfx.module.product.activity.BondDetailAct;
import com.rd.cfx.module.product.activity.BondTenderAct;
import com.rd.cfx.module.product.activity.FlowDetailAct;
import com.rd.cfx.module.product.activity.FlowInvestListAct;
import com.rd.cfx.module.product.activity.FlowInvestmentAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stub.server.PlatformServer;

/** Bonds and flow products from the product list's bond and flow pages. */
public class BondAndFlowTest extends AppTestBase {

    @Test
    public void bondTenderOfValidAmountLowersBondLeftAndBalance() {
        PlatformServer.Bond bond = server.bonds.get(0);
        BondTenderAct tender = openBondTender(bond);
        // Read before buying, so the payment can be checked against it.
        double balance = server.balance(USER);
        // Asking for a code makes the server produce one, which is then typed in.
        tender.findViewById(R.id.code_timer).performClick();
        waitFor(() -> server.smsCode(USER) != null);
        type(tender, R.id.code_input, server.smsCode(USER));
        // A bare point is entered first; the checks use only the amount typed after it.
        type(tender, R.id.amount_input, ".");
        type(tender, R.id.amount_input, "1000");
        settle();
        // 实付金额: the principal less the seller's discount (bondApr percent)
        String pay = ((TextView) tender.findViewById(R.id.receive_money)).getText().toString();
        // For example, a bondApr of 2 makes 1000 cost 980.00.
        assertEquals(1000 * (1 - bond.bondApr / 100), Double.parseDouble(pay), 0.001);
        tender.findViewById(R.id.submit_button).performClick();
        payWithPassword();
        assertEquals("购买成功", payOnPage(tender, USER));
        // The bond's remaining amount drops by the principal, 1000, while the balance drops by
        // what was actually paid.
        assertEquals(bond.amount - 1000, server.bondRemain(bond.uuid), 0.001);
        assertEquals(balance - Double.parseDouble(pay), server.balance(USER), 0.001);
        assertTrue(tender.isFinishing());
    }

    @Test
    public void amountOverBalanceShowsRechargeDialog() {
        // 500 is below the 1000 entered, so submitting must stop at the recharge dialog.
        server.setBalance(USER, 500);
        BondTenderAct tender = openBondTender(server.bonds.get(0));
        type(tender, R.id.amount_input, "1000");
        type(tender, R.id.code_input, "123456");
        tender.findViewById(R.id.submit_button).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(text(dialog.getWindow().getDecorView()).contains("可用余额不足，请先充值"));
        // Nothing was started: the purchase never reached payment.
        assertEquals(null, shadowOf(tender).peekNextStartedActivity());
    }

    /** A bond repaid in one sum (repay type "1") is bought whole: the amount is all that is left, locked. */
    @Test
    public void bondRepaidInOneSumIsBoughtWhole() {
        PlatformServer.Bond bond = null;
        // Takes the last bond with repay type 1, and the server's list must hold one.
        for (PlatformServer.Bond b : server.bonds) if ("1".equals(b.loan.repayType)) bond = b;
        BondTenderAct tender = openBondTender(bond);
        TextView amount = tender.findViewById(R.id.amount_input);
        // The field holds all that is left and is disabled, so the amount can't be changed.
        assertEquals(String.valueOf(bond.remain), amount.getText().toString());
        assertFalse(amount.isEnabled());
    }

    @Test
    public void flowInvestmentOfNSharesCostsNTimesSharePrice() {
        PlatformServer.Flow flow = server.flow("flow-3");
        // The three shares bought below rely on this flow's maxCount being 0; the cap itself is
        // checked on flow-1 at the end.
        assertEquals(0, flow.maxCount);
        FlowDetailAct detail = openFlow(flow.uuid, flow.name);
        detail.findViewById(R.id.invest_button).performClick();
        // The invest screen starts asynchronously, so the test waits for it.
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        FlowInvestmentAct invest = next(detail, FlowInvestmentAct.class);
        settle();
        TextView money = invest.findViewById(R.id.invest_money);
        assertEquals(flow.eachMoney + "元", money.getText().toString());
        double balance = server.balance(USER);
        int left = flow.remainCount;
        // The count starts at one, so two taps on increase make three.
        for (int i = 0; i < 2; i++) invest.findViewById(R.id.increase).performClick();
        settle();
        assertEquals("3", ((TextView) invest.findViewById(R.id.count_input)).getText().toString());
        // The price follows the count: 3 × eachMoney.
        assertEquals(3 * flow.eachMoney + "元", money.getText().toString());
        invest.findViewById(R.id.invest_button).performClick();
        payWithPassword();
        assertEquals("投资成功", payOnPage(invest, USER));
        // remainCount is read from the same Flow object the server updated.
        assertEquals(left - 3, flow.remainCount);
        assertEquals(balance - 3 * flow.eachMoney, server.balance(USER), 0.001);
        // Posting 21 copies of flow-1 straight to the server must be refused, naming its limit of
        // 20.
        String capped = server.postPage(server.baseUrl() + "flow/doFlowInvset.html", "uuid=flow-1&tCopies=21", USER);
        assertTrue(capped, capped.contains("最多购买20份"));
    }

    @Test
    public void flowRecordListShowsTheRecords() {
        loginUser();
        // Four copies are bought directly on the server, so the record list has a row for this
        // user.
        server.postPage(server.baseUrl() + "flow/doFlowInvset.html", "uuid=flow-2&tCopies=4", USER);
        FlowDetailAct detail = openFlow("flow-2", "同投宝2号");
        detail.findViewById(R.id.invest_list).performClick();
        FlowInvestListAct list = next(detail, FlowInvestListAct.class);
        // The awaited 2000.00元 is the record's amount for the four copies; the row also shows the
        // masked phone and the count.
        waitFor(() -> screenText(list).contains("2000.00元"));
        String shown = screenText(list);
        assertTrue(shown, shown.contains("138****0001") && shown.contains("4"));
    }

    /** From the product list's bond page: the bond's row, its detail, invest. */
    private BondTenderAct openBondTender(PlatformServer.Bond bond) {
        loginUser();
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_list).performClick();
        settle();
        // Discards the screens started while MainAct came up.
        drain(main);
        TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> screenText(main).contains(bond.name));
        clickRow(main.getWindow().getDecorView(), bond.name);
        BondDetailAct detail = next(main, BondDetailAct.class);
        // The detail is loaded once it shows the bond's remaining amount with two decimals.
        waitFor(() -> screenText(detail).contains(String.format("%.2f元", bond.remain)));
        detail.findViewById(R.id.invest_button).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        BondTenderAct tender = next(detail, BondTenderAct.class);
        settle();
        return tender;
    }

    /** From the product list's flow page: the flow's row opens its detail. */
    private FlowDetailAct openFlow(String uuid, String name) {
        // Logs in only if needed, because flowRecordListShowsTheRecords logs in before posting its
        // purchase.
        if (!com.rd.cfx.MyApplication.getInstance().isLoggedIn()) loginUser();
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_list).performClick();
        settle();
        drain(main);
        TabLayout tabs = find(main.getWindow().getDecorView(), TabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        waitFor(() -> screenText(main).contains(name));
        clickRow(main.getWindow().getDecorView(), name);
        FlowDetailAct detail = next(main, FlowDetailAct.class);
        // The row passes the flow's uuid to the detail.
        assertEquals(uuid, detail.getIntent().getStringExtra("uuid"));
        waitFor(() -> screenText(detail).contains("元"));
        // Clears what the detail started while loading, so next finds the invest screen.
        drain(detail);
        return detail;
    }

    /** Types the trade password into the code's password dialog and confirms. */
    private static void payWithPassword() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog the buy button opened must be up; 123456 is the trade password the server
        // accepts.
        assertTrue(dialog.isShowing());
        ((TextView) dialog.findViewById(R.id.password_input)).setText("123456");
        clickText(dialog.getWindow().getDecorView(), "确定");
        settle();
    }

    /** Drops the screens started so far (login's MainAct, the storage permission asked at start). */
    private static void drain(Activity act) {
        while (shadowOf(act).getNextStartedActivity() != null) ;
    }

    /**
     * Kept local so shadowOf(Activity) gives a ShadowActivity without a static import.
     */
    private static org.robolectric.shadows.ShadowActivity shadowOf(Activity act) {
        return org.robolectric.Shadows.shadowOf(act);
    }

    private static String text(View v) {
        // Collects every TextView's text, each followed by a newline, depth first and without
        // regard to visibility.
        if (v instanceof TextView) return ((TextView) v).getText() + "\n";
        StringBuilder b = new StringBuilder();
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) b.append(text(((ViewGroup) v).getChildAt(i)));
        }
        return b.toString();
    }

    private static void clickText(View root, String text) {
        // The click goes to the view that shows the text itself, not to a parent, and withText
        // must find one.
        withText(root, text).performClick();
    }

    /** Clicks the list row that shows the text. */
    private static void clickRow(View root, String text) {
        // Climbs from the matching text to the view directly under the RecyclerView, the row, and
        // clicks that, since the row carries the click.
        View v = withText(root, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
    }
}
