/*
 * Tests investing in a loan from the product list tab. openDetail logs in, opens the list, lays it
 * out and clicks the first loan, and openInvest goes on from that detail to InvestmentAct. The
 * tests type an amount into the first EditText. They then either pay through the password dialog
 * and check the server's remaining amount and balance, or read the toast and the estimate lines.
 * choose runs a coupon picker, clicks its rows and hands its result back to the invest screen.
 */
package com.rd.cfx.module.product;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MainAct;
import com.rd.cfx.R;
import com.rd.cfx.module.product.activity.ChoiceCouponAct;
import com.rd.cfx.module.product.activity.ChoiceUpAct;
import com.rd.cfx.module.product.activity.FinancingDetailAct;
import com.rd.cfx.module.product.activity.InvestListAct;
import com.rd.cfx.module.product.activity.InvestmentAct;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A loan's detail and investing in it, from the product list tab, against the stand-in. */
public class InvestTest extends AppTestBase {

    /** From the product list tab: the first loan's detail. */
    FinancingDetailAct openDetail() {
        loginUser();
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_list).performClick();
        settle();
        RecyclerView list = waitForList(main.getWindow().getDecorView());
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        FinancingDetailAct detail = next(main, FinancingDetailAct.class);
        // The remaining amount being filled in marks the detail as loaded.
        waitFor(() -> ((TextView) detail.findViewById(R.id.remain_amount)).length() > 0);
        return detail;
    }

    /** The first loan's detail, then its invest screen. */
    InvestmentAct openInvest() {
        FinancingDetailAct detail = openDetail();
        detail.findViewById(R.id.invest_button).performClick();
        // Peeks without consuming, so next still finds the invest screen afterwards.
        waitFor(() -> String.valueOf(shadowOf(detail).peekNextStartedActivity().getComponent()).contains("InvestmentAct"));
        InvestmentAct invest = next(detail, InvestmentAct.class);
        settle();
        return invest;
    }

    static RecyclerView waitForList(View root) {
        // A one-element array, so the lambda can set the result.
        RecyclerView[] found = new RecyclerView[1];
        waitFor(() -> {
            found[0] = find(root, RecyclerView.class);
            // Keeps waiting while there is no list or its adapter is empty.
            if (found[0] == null || found[0].getAdapter() == null || found[0].getAdapter().getItemCount() == 0) return false;
            // RecyclerView binds rows only on layout, so it is measured and laid out at 1080×1920.
            // Without that, findViewHolderForAdapterPosition returns null.
            found[0].measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            found[0].layout(0, 0, 1080, 1920);
            return found[0].findViewHolderForAdapterPosition(0) != null;
        });
        return found[0];
    }

    static View root(Activity act) {
        return act.getWindow().getDecorView();
    }

    static void enterAmount(InvestmentAct invest, String amount) {
        find(root(invest), EditText.class).setText(amount); // the amount, the first field
        settle();
    }

    /** Taps the row, picks the items at the given positions in the picker it opens and brings the choice back. */
    private static void choose(InvestmentAct invest, String row, Class<? extends Activity> picker, int... positions) {
        withText(root(invest), row).performClick();
        // The picker is started for a result, and its class is checked before it is run.
        ShadowActivity.IntentForResult opened = shadowOf(invest).getNextStartedActivityForResult();
        assertEquals(picker.getName(), opened.intent.getComponent().getClassName());
        // Built from the same intent, so the picker gets the invest screen's extras.
        Activity choice = start(picker, opened.intent);
        RecyclerView list = waitForList(root(choice));
        // Rows are clicked in the order given.
        for (int at : positions) list.findViewHolderForAdapterPosition(at).itemView.performClick();
        choice.findViewById(R.id.confirm).performClick();
        // Returns the picker's result code and intent as the answer to the original request.
        shadowOf(invest).receiveResult(opened.intent, shadowOf(choice).getResultCode(), shadowOf(choice).getResultIntent());
        settle();
    }

    @Test
    public void investingLowersAmountLeftAndBalance() {
        InvestmentAct invest = openInvest();
        double remain = server.loanRemain("loan-1"), balance = server.balance(USER);
        enterAmount(invest, "1000");
        withText(root(invest), "立即投资").performClick();
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((EditText) pwd.findViewById(R.id.password_input)).setText("123456");
        // The password dialog's confirm text comes from the string resource.
        withText(pwd.getWindow().getDecorView(), invest.getString(R.string.utils_confirm)).performClick();
        assertEquals("投资成功", payOnPage(invest, USER));
        assertEquals(remain - 1000, server.loanRemain("loan-1"), 0.001);
        assertEquals(balance - 1000, server.balance(USER), 0.001);
        // After paying, the app goes back to MainAct.
        assertEquals(MainAct.class.getName(), shadowOf(invest).getNextStartedActivity().getComponent().getClassName());
    }

    /** The loan's investment records show their title in the app bar and the column titles above the rows. */
    @Test
    public void investListShowsTitleAndColumnTitles() {
        FinancingDetailAct detail = openDetail();
        detail.findViewById(R.id.invest_list).performClick();
        InvestListAct list = next(detail, InvestListAct.class);
        settle();
        assertTrue(screenText(list), screenText(list).startsWith("返回\n投资记录\n投资人\n投资金额\n投资时间\n"));
    }

    @Test
    public void amountUnderTheMinimumIsRefused() {
        InvestmentAct invest = openInvest();
        enterAmount(invest, "50");
        withText(root(invest), "立即投资").performClick();
        // The minimum is 100.0, so 50 is refused with that amount in the message.
        assertEquals(String.format(invest.getString(R.string.investment_less_minamount), 100.0), latestToast());
        // The payment page, RDWebViewAct, must not be the next screen started.
        assertFalse(String.valueOf(shadowOf(invest).getNextStartedActivity().getComponent()).contains("RDWebViewAct"));
    }

    /** Loan 1 pays 8.5% for 2 months: 10000 earns 141.67; the 1% up-rate coupon makes it 9.5%, 158.33. */
    @Test
    public void chosenUpRateRaisesEstimatedEarnings() {
        InvestmentAct invest = openInvest();
        enterAmount(invest, "10000");
        // 8.5% a year for 2 months on 10000: 10000 × 0.085 × 2 / 12 = 141.67.
        assertTrue(screenText(invest).contains(invest.getString(R.string.investment_estimated_earnings, "141.67")));
        choose(invest, "加息券", ChoiceUpAct.class, 0);
        // With the coupon: 10000 × 0.095 × 2 / 12 = 158.33.
        assertTrue(screenText(invest).contains(invest.getString(R.string.investment_estimated_earnings, "158.33")));
        assertTrue(screenText(invest).contains("1.0%"));
    }

    /** Red envelopes are capped at the amount times the investment's rate (1%): of 50 and 20 at 3000, only 20 fits. */
    @Test
    public void redEnvelopesAreCappedByTheInvestmentsRate() {
        InvestmentAct invest = openInvest();
        enterAmount(invest, "3000");
        // Rows 1 and 0 are chosen in that order, the 50 and the 20 between them.
        choose(invest, "红包", ChoiceCouponAct.class, 1, 0);
        // 3000 × 1% gives a cap of 30.0, which the toast reports.
        assertEquals("可使用红包额度为30.0", latestToast());
        // Only the 20 is applied: 3000 − 20 leaves 2,980.00 to pay.
        assertTrue(screenText(invest).contains(invest.getString(R.string.investment_need_pay, "2,980.00")));
    }
}
