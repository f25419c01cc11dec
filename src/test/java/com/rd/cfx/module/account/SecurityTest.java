/*
 * Drives the account screens through Robolectric against the server from AppTestBase. Each test
 * logs in, walks from MainAct's account tab to a screen by clicking the text it shows, and types
 * into fields. It then checks both the screen and the server's account record. The click helpers
 * find views by their exact visible text, and pick answers the list dialogs a form opens. opened
 * hands the intent a screen started for a result to the next screen built from it.
 */
package com.rd.cfx.module.account;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MainAct;
import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.module.account.activity.EmailBindAct;
import com.rd.cfx.module.account.activity.ModfiyLoginPwdAct;
import com.rd.cfx.module.account.activity.PaymentAccountAct;
import com.rd.cfx.module.account.activity.PersonInfoAct;
import com.rd.cfx.module.account.activity.PwdManageAct;
import com.rd.cfx.module.account.activity.UpPwdPayAct;
import com.rd.cfx.module.gesturelock.activity.LockAct;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;

import stub.server.PlatformServer;
import unnamed.AccountInfoVm;
import unnamed.AccountPersonInfoBinding;
import unnamed.DownloadConfig;

/** Personal info, real-name, email binding and the lock screen, from the account tab. */
public class SecurityTest extends AppTestBase {
    private static final String NEW_USER = "13800000002";

    /**
     * DownloadConfig.useNewSystem is static and some tests turn it on, so it is reset after every
     * test; without this it would stay on for the tests that follow in the same run.
     */
    @After
    public void backToOldSystem() {
        DownloadConfig.useNewSystem = false;
    }

    /** Clicks the first row or button showing the text (a screen's title is neither). */
    private static boolean click(View v, String text) {
        // Searches depth first, skipping hidden views and everything under them. A TextView whose
        // whole text matches passes the click to the nearest view up its parent chain that has a
        // click listener, which may be the TextView itself. A match with no clickable ancestor,
        // such as a title, is passed over and the search goes on.
        if (!v.isShown()) return false;
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            // Returns true once a listener is found, whatever performClick reports.
            for (View p = v; p != null; p = p.getParent() instanceof View ? (View) p.getParent() : null)
                if (p.hasOnClickListeners()) return p.performClick() || true;
        }
        // A TextView is not a ViewGroup, so for it this loop does not run.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            if (click(((ViewGroup) v).getChildAt(i), text)) return true;
        return false;
    }

    private static void click(Activity act, String text) {
        // Fails the test, with the text as its message, when nothing showing that text could be
        // clicked.
        assertTrue(text, click(act.getWindow().getDecorView(), text));
    }

    /** Opens the first picker not yet chosen and picks the item. */
    private static void pick(Activity act, String item) {
        // Every unchosen picker shows the placeholder and the search takes the first one shown, so
        // pickers must be filled in screen order.
        click(act, "请选择");
        ListView list = ((AlertDialog) ShadowDialog.getLatestDialog()).getListView();
        int i = 0;
        while (!item.equals(list.getAdapter().getItem(i))) i++;
        shadowOf(list).performItemClick(i);
        // Lets the form react to the choice before the next picker is opened.
        settle();
    }

    /** What {@code from} (or its fragment) started last for a result, asserting its class. */
    private static Intent opened(Activity from, Class<?> cls) {
        // Takes the entry off the shadow's queue, so a later call sees the next screen started.
        Intent intent = shadowOf(from).getNextStartedActivityForResult().intent;
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Logs in as phone and opens personal info from the account tab. */
    private ActivityController<PersonInfoAct> personInfo(String phone) {
        login(phone, PlatformServer.PASSWORD);
        // The wait makes sure the session exists before MainAct starts.
        waitFor(() -> MyApplication.getInstance().isLoggedIn());
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_account).performClick();
        settle();
        click(main, "个人信息");
        // PersonInfoAct is built from the intent MainAct started, so it gets the same extras. The
        // controller is returned so a test can pause and resume the screen.
        ActivityController<PersonInfoAct> c = Robolectric.buildActivity(PersonInfoAct.class,
                opened(main, PersonInfoAct.class)).setup();
        // The masked phone appears only once the account has loaded, so callers get a filled-in
        // screen.
        waitFor(() -> screenText(c.get()).contains(server.account(phone).hidePhone()));
        return c;
    }

    /** The switch row, confirmed in its dialog; the app restarts on MainAct. */
    private static void switchSystem(PersonInfoAct info, String row, String question) {
        click(info, row);
        View dialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // The latest dialog is the confirmation, and it must ask the expected question before
        // confirm is clicked.
        assertTrue(withText(dialog, question) != null);
        assertTrue(click(dialog, info.getString(R.string.confirm)));
        assertEquals(MainAct.class.getName(), shadowOf(info).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void personInfoShowsTheMaskedPhone() {
        PersonInfoAct info = personInfo(USER).get();
        // The mask keeps the first three and last four digits of the phone.
        assertTrue(screenText(info).contains("138****0001"));
    }

    /** The switch row says where it goes, and goes there. */
    @Test
    public void switchingSystemGoesWhereTheRowSays() {
        PersonInfoAct info = personInfo(USER).get();
        switchSystem(info, "切换到新系统", "确定切换到新系统吗？");
        assertTrue(DownloadConfig.useNewSystem);
        // The first switch left this screen for MainAct, so a fresh PersonInfoAct is started; its
        // row now names the old system.
        info = start(PersonInfoAct.class, null);
        switchSystem(info, "切换到旧系统", "确定切换到老系统吗？");
        assertFalse(DownloadConfig.useNewSystem);
    }

    @Test
    public void realNameWithAValidIdCardSetsTheStatusAndABadOneIsRefused() {
        DownloadConfig.useNewSystem = true; // the real-name form is the new system's
        PersonInfoAct info = personInfo(NEW_USER).get();
        click(info, "去开通");
        PaymentAccountAct form = start(PaymentAccountAct.class, opened(info, PaymentAccountAct.class));
        type(form, R.id.et_realname, "王五");
        type(form, R.id.et_id_card, "110105198510200011");
        click(form, "提交");
        // The two ID numbers differ only in their last character: this one is refused by the
        // format check and the next one passes.
        assertEquals("身份证号格式不正确", latestToast());
        ShadowActivity.IntentForResult page = shadowOf(form).peekNextStartedActivityForResult();
        // A refused form opens no page: either nothing was started, or what was started has no
        // component.
        assertTrue(page == null || page.intent.getComponent() == null); // no gateway page
        type(form, R.id.et_id_card, "110105198510200010");
        click(form, "提交");
        // Past the page, the server records the real name and the form closes.
        assertEquals("实名认证成功", payOnPage(form, NEW_USER));
        assertTrue(server.account(NEW_USER).realNamed);
        assertEquals("王五", server.account(NEW_USER).realName);
        assertTrue(form.isFinishing());
    }

    @Test
    public void bindingAnEmailChangesTheEmailShown() {
        DownloadConfig.useNewSystem = true; // the email row is the new system's
        ActivityController<PersonInfoAct> c = personInfo(USER);
        // The new system shows the bound email masked; clicking that row opens the bind screen.
        click(c.get(), "z***@example.com");
        EmailBindAct email = next(c.get(), EmailBindAct.class);
        // Personal info is paused while the bind screen is in front and resumed once that screen
        // finishes, as the lifecycle would do. The new address is looked for only after the
        // resume.
        c.pause();
        type(email, R.id.email_input, "new@mail.com");
        click(email, "获取验证码");
        waitFor(() -> server.emailCode(USER) != null);
        // The code is read from the server once it has been sent.
        type(email, R.id.code_input, server.emailCode(USER));
        click(email, "绑定邮箱");
        waitFor(email::isFinishing);
        c.resume();
        waitFor(() -> screenText(c.get()).contains("n***@mail.com"));
        assertEquals("new@mail.com", server.account(USER).email);
    }

    /** Withdrawing without a trade password opens the card and trade password form (check 4); its page sets both. */
    @Test
    public void withdrawWithoutATradePasswordOpensTheCardForm() {
        // Cleared before login, so the account the app loads has no trade password and withdraw
        // opens UpPwdPayAct.
        server.account(USER).payPwdSet = false;
        loginUser();
        MainAct main = start(MainAct.class, null);
        main.findViewById(R.id.tab_account).performClick();
        // The balance text is the sign that the account tab has loaded.
        waitFor(() -> screenText(main).contains("22,000.00"));
        click(main, "提现");
        UpPwdPayAct form = start(UpPwdPayAct.class, opened(main, UpPwdPayAct.class));
        settle();
        // Bank, province and city are picked in screen order (see pick).
        pick(form, "建设银行");
        pick(form, "广东");
        pick(form, "深圳市");
        type(form, R.id.bank_card_input, "6227001234567890123");
        type(form, R.id.phone_input, USER);
        type(form, R.id.watched_input, "123456");
        click(form, "确认");
        assertEquals("交易密码设置成功", payOnPage(form, USER));
        assertTrue(server.account(USER).payPwdSet);
        // The card is stored as the account's first card.
        assertEquals("6227001234567890123", server.account(USER).cards.get(0).get("cardNo"));
        assertTrue(form.isFinishing());
    }

    @Test
    public void screenOffBringsUpTheLockScreenWithTheHiddenName() {
        loginUser();
        ActivityController<MainAct> c = Robolectric.buildActivity(MainAct.class).setup();
        // MainAct is paused before the broadcast. Idling the main looper delivers the broadcast,
        // and the lock screen is expected once MainAct resumes.
        c.pause();
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        shadowOf(Looper.getMainLooper()).idle();
        c.resume();
        LockAct lock = next(c.get(), LockAct.class);
        assertEquals("138****0001", ((TextView) lock.findViewById(R.id.user_name)).getText().toString());
    }

    /** The trade password rows wait for the security info, which can't load here. */
    @Test
    public void pwdManageRowsWaitForTheSecurityInfo() {
        PersonInfoAct info = personInfo(USER).get();
        click(info, "密码管理");
        // Pointed at a path that doesn't exist, so the security info PwdManageAct asks for can't
        // load.
        MyApplication.getInstance().setBaseUrl(server.baseUrl() + "gone/");
        PwdManageAct manage = next(info, PwdManageAct.class);
        settle();
        while (shadowOf(manage).getNextStartedActivity() != null) ;
        click(manage, "设置交易密码");
        click(manage, "交易密码");
        assertEquals(null, shadowOf(manage).getNextStartedActivity());
    }

    @Test
    public void changingTheLoginPasswordLetsOnlyTheNewOneLogIn() {
        PersonInfoAct info = personInfo(USER).get();
        click(info, "密码管理");
        PwdManageAct manage = next(info, PwdManageAct.class);
        click(manage, "修改登录密码");
        ModfiyLoginPwdAct form = next(manage, ModfiyLoginPwdAct.class);
        type(form, R.id.old_pwd, PlatformServer.PASSWORD);
        type(form, R.id.new_pwd, "new123456");
        type(form, R.id.confirm_pwd, "new654321");
        click(form, "确认修改");
        // A confirmation that differs from the new password is refused with a toast, and the form
        // stays open.
        assertEquals("两次输入的新密码不一致", latestToast());
        type(form, R.id.confirm_pwd, "new123456");
        click(form, "确认修改");
        waitFor(() -> "登录密码修改成功".equals(latestToast()));
        assertTrue(form.isFinishing());
        login(USER, PlatformServer.PASSWORD);
        // The old password no longer logs in.
        waitFor(() -> "密码错误".equals(latestToast()));
        // The token is captured so the new password's login can be proven by the server issuing a
        // different one.
        String token = server.account(USER).token;
        login(USER, "new123456");
        waitFor(() -> !token.equals(server.account(USER).token));
    }

    /** The album's picture and then a photo are uploaded and become the avatar that personal info loads. */
    @Test
    public void anAvatarFromTheAlbumOrTheCameraIsUploadedAndShown() throws Exception {
        PersonInfoAct info = personInfo(USER).get();
        // The view model comes from the data binding on the content view's first child; it holds
        // both the avatar popup and the loaded person info.
        AccountInfoVm vm = ((AccountPersonInfoBinding) DataBindingUtil.getBinding(
                ((ViewGroup) info.findViewById(android.R.id.content)).getChildAt(0))).getViewModel();
        click(info, "头像");
        vm.popup.getContentView().findViewById(R.id.popup_album).performClick();
        Intent pick = shadowOf(info).getNextStartedActivityForResult().intent;
        // Choosing the album starts an ACTION_PICK for a result, which is answered with a file URI
        // as a gallery would.
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File picture = File.createTempFile("picked", ".jpg");
        // Four known bytes, so the upload can be compared byte for byte on the server.
        Files.write(picture.toPath(), new byte[]{1, 2, 3, (byte) 0xff});
        shadowOf(info).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        waitFor(() -> !server.account(USER).avatarUrl.isEmpty());
        String album = server.account(USER).avatarUrl;
        assertArrayEquals(new byte[]{1, 2, 3, (byte) 0xff}, server.image(album));
        // The screen's avatar changes only after the upload, and it must equal the server's URL.
        waitFor(() -> album.equals(vm.personInfo.get().getAvatarUrl()));
        click(info, "头像");
        vm.popup.getContentView().findViewById(R.id.popup_take_photo).performClick();
        Intent camera = shadowOf(info).getNextStartedActivityForResult().intent;
        Bitmap photo = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        // A camera result that returns a thumbnail carries the Bitmap in the data extra; an 8×8
        // one is enough.
        shadowOf(info).receiveResult(camera, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        // The photo must give a URL different from the album's, and that URL must match the
        // account's latest.
        waitFor(() -> !album.equals(vm.personInfo.get().getAvatarUrl()));
        assertEquals(server.account(USER).avatarUrl, vm.personInfo.get().getAvatarUrl());
    }
}
