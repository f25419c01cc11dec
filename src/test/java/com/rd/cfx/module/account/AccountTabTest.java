/*
 * Tests the account tab of MainAct and the screens it opens, as a logged-in USER against server.
 * accountTab logs in, starts MainAct and waits for the balance "22,000.00", which marks the
 * account as loaded. Each opened screen is taken with next(). back() feeds its finish result to
 * MainAct through receiveResult, because Robolectric does not call onActivityResult on its own.
 * payOnPage completes a server-side page flow and returns its message. Amounts are checked both on
 * screen and through server.balance.
 */
package com.rd.cfx.module.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Parcel;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MainAct;
import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.FinancialRecordsAct;
import com.rd.cfx.module.account.activity.InvestmentRecordAct;
import com.rd.cfx.module.account.activity.MyAssetsAct;
import com.rd.cfx.module.account.activity.MyCouponAct;
import com.rd.cfx.module.account.activity.RechargeAct;
import com.rd.cfx.module.account.activity.RecordDetailAct;
import com.rd.cfx.module.account.activity.ScoreLogAct;
import com.rd.cfx.module.account.activity.WithdrawAct;
import com.rd.cfx.module.account.activity.YgbAct;
import com.rd.cfx.module.account.model.AccountMo;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

import stub.server.PlatformServer;

/** The account tab and the screens it opens, each started from MainAct's account tab as a logged-in user. */
public class AccountTabTest extends AppTestBase {

    /** Clicks the text, or the row that holds it. */
    static void click(Activity act, String text) {
        // withText finds the view showing the text. Labels inside rows are often not clickable
        // themselves, so the loop climbs to the first clickable parent.
        View v = withText(act.getWindow().getDecorView(), text);
        while (!v.isClickable()) v = (View) v.getParent();
        v.performClick();
    }

    /** Hands the finished screen's result back to the activity that started it. */
    static void back(Activity caller, Activity done) {
        // The screen must have finished itself before its result is taken.
        assertTrue(done.isFinishing());
        // Passes the finished screen's own intent, result code and result data, as the system
        // would on return.
        shadowOf(caller).receiveResult(done.getIntent(), shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
    }

    private MainAct accountTab() {
        loginUser();
        MainAct main = start(MainAct.class, null);
        // The formatted balance appears only after the account request has answered.
        waitFor(() -> screenText(main).contains("22,000.00"));
        return main;
    }

    @Test
    public void showsTheServersBalanceAndRefreshesOnTheTab() {
        MainAct main = accountTab();
        // The server's balance changes after the first load, so the new figure can only come from
        // a reload.
        server.setBalance(USER, 1234.5);
        click(main, "账户");
        // 1234.5 appears with a group separator and two decimals as "1,234.50".
        waitFor(() -> screenText(main).contains("1,234.50"));
    }

    /** The menu's account actions wait for the account; its answer after MainAct is gone is dropped. */
    @Test
    public void accountActionsWaitForTheAccountAndALateAnswerIsDropped() {
        loginUser();
        MyApplication.getInstance().setBaseUrl(server.baseUrl() + "gone/"); // the account can't load
        MainAct main = start(MainAct.class, null);
        settle();
        RecyclerView menu = find(main.getWindow().getDecorView(), RecyclerView.class);
        // The last menu cells are bound only after scrolling to them.
        menu.scrollToPosition(menu.getAdapter().getItemCount() - 1);
        settle();
        while (shadowOf(main).getNextStartedActivity() != null) ;
        click(main, main.getString(R.string.account_slb));
        click(main, main.getString(R.string.account_to_auto));
        // With the account not loaded, neither action starts a screen.
        assertNull(shadowOf(main).getNextStartedActivity());
        MyApplication.getInstance().setBaseUrl(server.baseUrl());
        // A second MainAct is created and started with the URL restored. It is then stopped and
        // destroyed before settle lets its account request answer. The test passes if that late
        // answer throws nothing.
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).create().start();
        c.stop().destroy();
        settle();
    }

    @Test
    public void withdrawThroughThePageLowersTheBalance() {
        MainAct main = accountTab();
        click(main, "提现");
        WithdrawAct withdraw = next(main, WithdrawAct.class);
        waitFor(() -> screenText(withdraw).contains("可用余额：22000.00元"));
        type(withdraw, R.id.amount_input, "1500");
        click(withdraw, "确认提现");
        // The confirm tap opens the password dialog, which is the latest dialog.
        Dialog pwd = ShadowDialog.getLatestDialog();
        ((TextView) pwd.findViewById(R.id.password_input)).setText("123456");
        withText(pwd.getWindow().getDecorView(), "确定").performClick();
        // payOnPage finishes the withdrawal on the server and returns its message.
        assertEquals("提现成功", payOnPage(withdraw, USER));
        back(main, withdraw);
        // 22000 - 1500 = 20500, both on the refreshed tab and on the server.
        waitFor(() -> screenText(main).contains("20,500.00"));
        assertEquals(20500, server.balance(USER), 0.001);
    }

    @Test
    public void withdrawOverTheAllowedAmountIsClamped() {
        MainAct main = accountTab();
        click(main, "提现");
        WithdrawAct withdraw = next(main, WithdrawAct.class);
        waitFor(() -> screenText(withdraw).contains("工商银行"));
        type(withdraw, R.id.amount_input, "99999");
        // Typing more than the available balance is replaced by the available 22000.00 at once.
        assertEquals("22000.00", ((TextView) withdraw.findViewById(R.id.amount_input)).getText().toString());
    }

    @Test
    public void ygbConfirmOpensTheProductList() {
        MainAct main = accountTab();
        click(main, "员工宝");
        YgbAct ygb = next(main, YgbAct.class);
        waitFor(() -> screenText(ygb).contains("30000.00"));
        click(ygb, "确定");
        back(main, ygb);
        // Confirming Ygb leads MainAct to the product list, whose text starts with its tab titles.
        waitFor(() -> screenText(main).contains("房贷通2001期"));
        assertTrue(screenText(main).startsWith("散标\n债权转让\n"));
    }

    @Test
    public void rechargeRecordListShowsTheRechargeJustMade() {
        MainAct main = accountTab();
        click(main, "充值");
        RechargeAct recharge = next(main, RechargeAct.class);
        waitFor(() -> screenText(recharge).contains("工商银行"));
        // The first EditText on the recharge screen is the amount.
        find(recharge.getWindow().getDecorView(), EditText.class).setText("345.6"); // the amount
        click(recharge, "确认充值");
        assertEquals("充值成功", payOnPage(recharge, USER));
        back(main, recharge);
        // 22000 + 345.6 = 22345.60 after the result returns.
        waitFor(() -> screenText(main).contains("22,345.60"));
        click(main, "资金记录");
        FinancialRecordsAct records = next(main, FinancialRecordsAct.class);
        // The record just made comes first.
        waitFor(() -> screenText(records).startsWith("返回\n充值记录\n充值成功\n+345.60元\n"));
    }

    @Test
    public void myCouponsShowEachKindAndExchangeACoupon() {
        MainAct main = accountTab();
        click(main, "我的红包");
        MyCouponAct coupons = next(main, MyCouponAct.class);
        waitFor(() -> screenText(coupons).contains("兑换红包"));
        click(coupons, "兑换");
        // Exchanging shows a success toast.
        assertEquals("兑换成功", latestToast());
        // The exchange button disappears once the coupon is taken.
        waitFor(() -> withText(coupons.getWindow().getDecorView(), "兑换") == null);
        // The balance rises by 10, from 22000 to 22010.
        assertEquals(22010, server.balance(USER), 0.001);
        ((View) withText(coupons.getWindow().getDecorView(), "加息券").getParent()).performClick();
        waitFor(() -> screenText(coupons).contains("加息1.0%"));
    }

    /** 投资管理: the loan, the bought bond and the flow purchase on their pages, each record's detail from its row. */
    @Test
    public void investmentRecordsListEachKindAndOpenTheirDetails() {
        loginUser();
        PlatformServer.Bond bond = server.bonds.get(0);
        // Sets the account's SMS code so the bond purchase posted next passes its check.
        server.account(USER).smsCode = "1";
        // The bond and four flow copies are bought directly on the server before the app starts,
        // so the records load with them.
        server.postPage(server.baseUrl() + "bond/doBond.html", "id=" + bond.id + "&money=1000&sms_code=1", USER);
        server.postPage(server.baseUrl() + "flow/doFlowInvset.html", "uuid=flow-2&tCopies=4", USER);
        MainAct main = start(MainAct.class, null);
        waitFor(() -> screenText(main).contains("投资管理"));
        click(main, "投资管理");
        InvestmentRecordAct records = next(main, InvestmentRecordAct.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        String loan = server.loans.get(0).name;
        // The first loan appears with 5,000.00 in repayment and today's date.
        waitFor(() -> screenText(records).contains(loan + "\n回款中\n5,000.00\n" + today));
        click(records, loan);
        RecordDetailAct loanDetail = next(records, RecordDetailAct.class);
        waitFor(() -> screenText(loanDetail).contains("投资金额\n5000.00\n"));
        TabLayout tabs = find(records.getWindow().getDecorView(), TabLayout.class);
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(1).performClick();
        waitFor(() -> screenText(records).contains(bond.name + "\n回款中\n1,000.00\n" + today));
        click(records, bond.name);
        RecordDetailAct bondDetail = next(records, RecordDetailAct.class);
        // Discount = 1000 × bondApr / 100, to two decimals; for example, bondApr 1.5 gives
        // "15.00".
        String off = String.format("%.2f", 1000 * bond.bondApr / 100);
        waitFor(() -> screenText(bondDetail).contains("债权金额\n1000.00\n折让金额\n" + off + "\n"));
        ((ViewGroup) tabs.getChildAt(0)).getChildAt(2).performClick();
        // Tab index 2 is the flow page, where four copies show as 2000.00.
        waitFor(() -> screenText(records).contains("4份\n2000.00元\n" + today));
    }

    @Test
    public void assetStatisticsShowTheTabsAccountFigures() {
        MainAct main = accountTab();
        click(main, "资产统计");
        // the account goes to the screen through a parcel, as between processes
        Parcel parcel = Parcel.obtain();
        // Round-trips the started intent through a Parcel, so AccountMo must survive real
        // marshalling.
        shadowOf(main).getNextStartedActivity().writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        Intent sent = Intent.CREATOR.createFromParcel(parcel);
        // Without the app's class loader, getParcelableExtra could not rebuild AccountMo from the
        // parcel.
        sent.setExtrasClassLoader(AccountMo.class.getClassLoader());
        assertEquals(-1, ((AccountMo) sent.getParcelableExtra("accountMo")).getVip());
        MyAssetsAct assets = start(MyAssetsAct.class, sent);
        // MyAssetsAct shows figures taken from the passed account, with no wait.
        assertTrue(screenText(assets).contains("可用余额：22,000.00元\n冻结金额：0.00元\n"));
        assertTrue(screenText(assets).contains("投资中：8,000.00元\n"));
    }

    @Test
    public void scoreLogListsTheUsersScoreChangesNewestFirst() {
        MainAct main = accountTab();
        click(main, "积分记录");
        ScoreLogAct log = next(main, ScoreLogAct.class);
        String today = new SimpleDateFormat("yyyy-MM-dd").format(new Date());
        // The newest entry, today's +30, must appear.
        waitFor(() -> screenText(log).contains("投资奖励\n+30\n" + today));
        // (?s) lets . span newlines, so this checks that +50 comes before +100 further down the
        // log.
        assertTrue(screenText(log).matches("(?s).*投资奖励\n\\+50\n.*注册奖励\n\\+100\n.*"));
    }
}
