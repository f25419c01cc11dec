/*
 * Base for Robolectric tests that drive the app end to end. Before each test it starts
 * PlatformServer, points MyApplication at the server's URL and rebuilds RetrofitClient. After each
 * test it stops the server and clears static state that would otherwise leak into the next test.
 * Network answers arrive on other threads and are posted to the main looper, so tests call settle
 * or waitFor to let them run. start, next and payOnPage open screens the way the system would, and
 * login, type and the view searches act on those screens as a user would.
 */
package com.rd.cfx;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.bumptech.glide.request.target.ViewTarget;
import com.rd.cfx.module.more.activity.RDWebViewAct;
import com.rd.cfx.module.user.activity.LoginAct;
import com.rd.cfx.view.WebReturnBridge;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.function.Predicate;

import stub.server.PlatformServer;
import unnamed.CacheManager;
import unnamed.RetrofitClient;

/**
 * Starts the platform's stand-in server and points the app at it; helpers to wait for answers, log in through LoginAct
 * and play the payment gateway's page the way the WebView would.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    /**
     * The phone number that loginUser logs in with; PlatformServer.PASSWORD is its password.
     */
    protected static final String USER = "13800000001";
    protected PlatformServer server;

    @Before
    public void startServer() {
        server = PlatformServer.start();
        MyApplication.getInstance().setBaseUrl(server.baseUrl());
        // Rebuilt explicitly, so the client targets this test's server even when the URL string
        // matches the previous test's.
        RetrofitClient.getInstance().initRetrofit();
    }

    @After
    public void stopServer() throws Exception {
        server.shutdown();
        resetGlideTag();
        // The next test is a new process: the cache's memory goes with it.
        Field cache = CacheManager.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        // ... and so does a loading dialog still up when the test ended.
        Field dialog = unnamed.LoadingDialog.class.getDeclaredField("dialog");
        dialog.setAccessible(true);
        dialog.set(null, null);
    }

    /** Robolectric keeps static state between tests, but the app sets Glide's view tag id once per process. */
    protected static void resetGlideTag() throws Exception {
        Field tagId = ViewTarget.class.getDeclaredField("tagId");
        tagId.setAccessible(true);
        tagId.set(null, null);
        Field used = ViewTarget.class.getDeclaredField("isTagUsedAtLeastOnce");
        used.setAccessible(true);
        used.set(null, false);
    }

    /** Runs the main looper until the condition holds (the network answers on other threads). */
    protected static void waitFor(Callable<Boolean> condition) {
        // Gives up after 10 seconds of wall time. fail throws an AssertionError, which the catch
        // below does not catch, so only exceptions from condition are wrapped.
        long end = System.currentTimeMillis() + 10000;
        try {
            while (!condition.call()) {
                if (System.currentTimeMillis() > end) fail("timed out");
                // The sleep gives the network threads time to post their answers before the looper
                // is idled.
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** Lets the pending calls answer and the main looper run them. */
    protected static void settle() {
        // Runs a fixed 30 rounds of 10 ms, about 300 ms in all, with no condition; use waitFor
        // when a specific result must arrive.
        for (int i = 0; i < 30; i++) {
            try {
                Thread.sleep(10);
            } catch (InterruptedException ignored) {
            }
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent == null ? new Intent() : intent);
        // setup takes the activity through create, start and resume and makes it visible, so the
        // returned activity is on screen.
        return c.setup().get();
    }

    /** Opens the screen that {@code from} started last (as the system would), asserting its class. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T next(Activity from, Class<T> cls) {
        // getNextStartedActivity also takes the intent off the shadow's queue, so each started
        // screen is returned only once.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        return start(cls, intent);
    }

    /** Logs in through the login screen, as a user would. */
    protected void login(String phone, String password) {
        LoginAct act = start(LoginAct.class, null);
        type(act, R.id.phone_input, phone);
        type(act, R.id.password_input, password);
        // Returns without waiting for the answer; loginUser waits for the logged-in state.
        act.findViewById(R.id.login_button).performClick();
    }

    protected void loginUser() {
        login(USER, PlatformServer.PASSWORD);
        waitFor(() -> MyApplication.getInstance().isLoggedIn());
    }

    protected static void type(Activity act, int id, String text) {
        ((TextView) act.findViewById(id)).setText(text);
    }

    protected static String latestToast() {
        // Waits until any toast has been shown; a toast from earlier in the same test also counts.
        waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Every text shown on the activity's screen, top to bottom. */
    protected static String screenText(Activity act) {
        StringBuilder b = new StringBuilder();
        collect(act.getWindow().getDecorView(), b);
        return b.toString();
    }

    private static void collect(View v, StringBuilder b) {
        // An invisible or gone view hides its whole subtree, so its children are not visited.
        if (v.getVisibility() != View.VISIBLE) return;
        // Depth-first, so a parent's own text comes before its children's; empty texts are
        // skipped.
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) b.append(((TextView) v).getText()).append('\n');
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), b);
        }
    }

    /** The first shown view of the class under {@code root} (root included), or null. */
    protected static <T extends View> T find(View root, Class<T> cls) {
        // The predicate always holds, so the first shown instance wins.
        return find(root, cls, v -> true);
    }

    /** The first shown TextView under {@code root} whose text is {@code text}, or null. */
    protected static TextView withText(View root, String text) {
        return find(root, TextView.class, v -> text.contentEquals(v.getText()));
    }

    private static <T extends View> T find(View v, Class<T> cls, Predicate<T> match) {
        // isShown needs this view and all its ancestors to be visible, so a hidden view cuts off
        // its whole subtree.
        if (!v.isShown()) return null;
        // A view is tested before its children, so an outer match wins over one nested inside it.
        if (cls.isInstance(v) && match.test(cls.cast(v))) return cls.cast(v);
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            T found = find(((ViewGroup) v).getChildAt(i), cls, match);
            if (found != null) return found;
        }
        return null;
    }

    /**
     * Plays the gateway page that {@code caller} opened: the page is posted to the stand-in as the WebView posts it, its
     * outcome goes through RDWebViewAct's WebReturnBridge, and the page's result returns to {@code caller}.
     * Returns the page's message.
     */
    protected String payOnPage(Activity caller, String phone) {
        // Takes the last screen that caller started for a result. It must be RDWebViewAct, whose
        // intent carries the page's url and params.
        ShadowActivity.IntentForResult opened = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(RDWebViewAct.class.getName(), opened.intent.getComponent().getClassName());
        // postPage sends the url and params with phone as the WebView would, and pageResult turns
        // the server's answer into the two values that webReturn receives.
        String[] outcome = PlatformServer.pageResult(server.postPage(opened.intent.getStringExtra("url"),
                opened.intent.getStringExtra("params"), phone));
        // The page activity is started with the same intent, so it sees the url and params the
        // caller chose.
        RDWebViewAct page = start(RDWebViewAct.class, opened.intent);
        new WebReturnBridge(page).webReturn(outcome[0], outcome[1]);
        // Idling runs anything webReturn posted to the main looper, so the page's result is set
        // before it is read.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowActivity shadowPage = shadowOf(page);
        // Hands the page's result code and intent back to caller, as the system does when a screen
        // started for a result finishes.
        shadowOf(caller).receiveResult(opened.intent, shadowPage.getResultCode(), shadowPage.getResultIntent());
        return outcome[1];
    }
}
