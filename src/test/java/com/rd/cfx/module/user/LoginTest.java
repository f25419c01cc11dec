package com.rd.cfx.module.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.rd.cfx.AppTestBase;
import com.rd.cfx.MyApplication;
import com.rd.cfx.module.user.model.OauthTokenMo;

import org.junit.Test;

import stub.server.PlatformServer;
import unnamed.CacheManager;

public class LoginTest extends AppTestBase {

    @Test
    public void logsInAndKeepsTheToken() {
        loginUser();
        OauthTokenMo token = CacheManager.getInstance().get(OauthTokenMo.class);
        // The server makes a new random token on every login, so a match shows the cache holds
        // this login's token and not an earlier one.
        assertEquals(server.account(USER).token, token.getAccessToken());
    }

    /** A new process finds the stored token and starts logged in. */
    @Test
    public void tokenSurvivesARestart() throws Exception {
        loginUser();
        settle();
        // Nulling the CacheManager singleton through reflection drops everything held in memory,
        // so the new MyApplication can only learn of the login from what was stored; settle() runs
        // first so that pending work is finished before the reset.
        java.lang.reflect.Field cache = CacheManager.class.getDeclaredField("instance");
        cache.setAccessible(true);
        cache.set(null, null);
        MyApplication restarted = new MyApplication();
        org.robolectric.util.ReflectionHelpers.callInstanceMethod(android.content.ContextWrapper.class, restarted,
                "attachBaseContext", org.robolectric.util.ReflectionHelpers.ClassParameter.from(android.content.Context.class,
                        MyApplication.getInstance().getBaseContext()));
        resetGlideTag();
        restarted.onCreate();
        assertEquals(restarted, MyApplication.getInstance());
        assertTrue(restarted.isLoggedIn());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() {
        login(USER, "wrong" + PlatformServer.PASSWORD);
        assertEquals("密码错误", latestToast());
        assertFalse(MyApplication.getInstance().isLoggedIn());
    }
}
