/*
 * Application-wide state reached through the static instance: login flag, token, privacy consent,
 * server base URL and display metrics. onCreate stores this object as the instance and trims the
 * base URL from resources. It also reports when no network is available and starts a screen-off
 * watcher. It marks the user logged in when a cached OAuth token exists, then configures social
 * platforms.
 */
package com.rd.cfx;

import android.app.Application;
import android.util.DisplayMetrics;

import com.rd.cfx.module.user.model.OauthTokenMo;
import com.rd.cfx.receiver.LockScreenWatcher;
import com.rd.cfx.utils.ToastUtils;
import com.umeng.socialize.PlatformConfig;

import java.util.Map;

import unnamed.CacheManager;
import unnamed.NoticeManager;
import unnamed.RetrofitClient;
import unnamed.ScreenStateManager;
import com.bumptech.glide.request.target.ViewTarget;

public class MyApplication extends Application {
    private static final String TAG = "MyApplication";

    private boolean loggedIn = false;
    private boolean privacyAccepted = false;

    public int selectedTab = -1;

    private String token;
    public static Map<String, Long> eventTimestamps;
    public DisplayMetrics displayMetrics;
    private static MyApplication instance;
    public static MyApplication getInstance() {
        if (null == instance) {
            instance = new MyApplication();
        }
        return instance;
    }

    public void updateLoginState(boolean state) {
        setLoggedIn(state);
        RetrofitClient.getInstance().initRetrofit();
    }
    private static String baseUrl;
    public static String getBaseUrl() {
        return baseUrl;
    }
    public void setBaseUrl(String s) {
        // Drops one trailing slash: "api/" becomes "api", and "api//" becomes "api/". An empty
        // string throws, because substring(-1) is out of range.
        baseUrl = s.substring(s.length() - 1).equals("/")
                ? s.substring(0, s.length() - 1)
                : s;
    }


    public LockScreenWatcher receiver;

    public boolean isLoggedIn() {
        return loggedIn;
    }

    /**
     * Private, so outside code changes the login flag only through updateLoginState.
     */
    private void setLoggedIn(boolean loggedIn) {
        this.loggedIn = loggedIn;
    }

    public boolean isPrivacyAccepted() {
        return privacyAccepted;
    }

    public void setPrivacyAccepted(boolean privacyAccepted) {
        this.privacyAccepted = privacyAccepted;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Set first so that getInstance, which checkOauthToken uses, returns this object.
        instance = this;
        setBaseUrl(getString(R.string.base_url));
        ViewTarget.setTagId(R.id.glide_tag);
        if (!ToastUtils.isNetworkAvailable(this)) {//判断网络
            NoticeManager.getInstance().show(null, getString(R.string.app_network_error));
        }
        // The watcher is kept in the public receiver field, and screen-off events are passed to
        // ScreenStateManager.
        receiver = new LockScreenWatcher(this);
        receiver.setListener(new LockScreenWatcher.WatcherListener() {
            @Override
            public void onScreenOff() {
                ScreenStateManager.getInstance().onScreenOff();
            }
        });
        receiver.start();

         checkOauthToken();

        configureSocialPlatforms();
    }

    private void checkOauthToken(){
        // Only the presence of a cached token is checked, and loggedIn is never set to false here.
        OauthTokenMo mo = CacheManager.getInstance().get(OauthTokenMo.class);
        if ( mo!= null) {
            getInstance().loggedIn = true;
        }
    }


    private void configureSocialPlatforms() {
        PlatformConfig.setSinaWeibo("", "");
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
    }
}
