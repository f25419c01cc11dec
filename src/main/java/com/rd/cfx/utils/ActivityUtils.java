/*
 * Tracks live activities in a static list ordered by recency, fed by lifecycle callbacks on the
 * application, and uses the newest unfinished one as the context for starting screens, finishing
 * with results and handling back. Registration runs in the static block and again before reads and
 * adds; it does nothing for the same application, and switching to a new Application clears the
 * list. A caller without a fragment gets results delivered to whatever activity is on top.
 */
package com.rd.cfx.utils;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.rd.cfx.MainAct;
import com.rd.cfx.MyApplication;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the live activities (last = top) through Application.ActivityLifecycleCallbacks, registered
 * once when the class is first used or by ToastUtils.init, and starts/finishes screens from the top one.
 */
public class ActivityUtils {
    /**
     * Order follows the last add, so the last element is the most recently created or resumed
     * activity.
     */
    private static final List<Activity> activities = new ArrayList<>();
    private static Application registeredApp;

    private static final Application.ActivityLifecycleCallbacks CALLBACKS = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            add(activity);
        }

        @Override
        public void onActivityStarted(Activity activity) {
            // Started does not reorder, so an activity already in the list keeps its place until
            // it is resumed.
            if (!activities.contains(activity)) add(activity);
        }

        @Override
        public void onActivityResumed(Activity activity) {
            // Resumed always moves the activity to the end, which is what makes the last element
            // the one in front.
            add(activity);
        }

        @Override
        public void onActivityPaused(Activity activity) {
        }

        @Override
        public void onActivityStopped(Activity activity) {
        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(Activity activity) {
            // Without this removal destroyed activities would stay in the list and could be
            // returned as the top.
            activities.remove(activity);
        }
    };

    static {
        register(MyApplication.getInstance());
    }

    /** Registers the lifecycle callbacks on the (running) application once. */
    public static synchronized void register(Application app) {
        // A null app, one whose base context is not attached yet, or the one already registered
        // leaves everything unchanged, so repeated calls do nothing.
        if (app == null || app.getBaseContext() == null || registeredApp == app) return;
        if (registeredApp != null) registeredApp.unregisterActivityLifecycleCallbacks(CALLBACKS);
        // a new application (a new process, or a new test) has none of the old activities
        activities.clear();
        registeredApp = app;
        app.registerActivityLifecycleCallbacks(CALLBACKS);
    }

    /** Moves the activity to the top of the list. */
    public static void add(Activity activity) {
        if (activity == null) return;
        register(activity.getApplication());
        // Removing before adding keeps each activity at most once in the list.
        activities.remove(activity);
        activities.add(activity);
    }

    public static Activity getCurrentActivity() {
        register(MyApplication.getInstance());
        // Scanning from the end skips finishing activities, e.g. [A, B finishing] returns A; an
        // empty list returns null.
        for (int i = activities.size() - 1; i >= 0; i--) {
            Activity activity = activities.get(i);
            if (!activity.isFinishing()) return activity;
        }
        return null;
    }

    /** The top activity, else the application context. */
    public static Context getContext() {
        Activity activity = getCurrentActivity();
        if (activity != null) return activity;
        MyApplication app = MyApplication.getInstance();
        // Before the application is attached there is no usable context and null is returned.
        return app.getBaseContext() != null ? app : null;
    }

    public static void startActivity(Class<?> cls) {
        startActivity(cls, new Intent());
    }

    public static void startActivity(Class<?> cls, Intent intent) {
        Context context = getContext();
        Intent data = intent == null ? new Intent() : intent;
        data.setClass(context, cls);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a non-activity
        // context.
        if (!(context instanceof Activity)) data.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(data);
    }

    /** Starts for result from the top activity; without one it starts in a new task. */
    public static void startActivity(Class<?> cls, Intent intent, int requestCode) {
        Activity activity = getCurrentActivity();
        if (activity == null) {
            startActivity(cls, intent);
            return;
        }
        Intent data = intent == null ? new Intent() : intent;
        data.setClass(activity, cls);
        activity.startActivityForResult(data, requestCode);
    }

    public static void startActivityForResult(Activity activity, Class<?> cls, int requestCode) {
        activity.startActivityForResult(new Intent(activity, cls), requestCode);
    }

    /** Sets the result code and data, then finishes the activity. */
    public static void finishWithResult(Activity activity, int resultCode, Intent data) {
        if (activity == null) return;
        activity.setResult(resultCode, data);
        activity.finish();
    }

    public static void finishWithResult(Activity activity, Intent data) {
        finishWithResult(activity, Activity.RESULT_OK, data);
    }

    public static void finishActivity(Activity activity) {
        if (activity != null) activity.finish();
    }

    /** Closes the paying screen and brings MainAct forward on the account tab, refreshed. */
    public static void handlePaySuccess(Activity activity) {
        Intent intent = new Intent(activity, MainAct.class);
        // CLEAR_TOP with SINGLE_TOP removes the screens above an existing MainAct and hands it the
        // extras through onNewIntent instead of creating a new one.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("isShow", true);
        intent.putExtra("isUpdata", true);
        activity.startActivity(intent);
        activity.finish();
    }

    /** Back on the main screen: the task goes to the background instead of being destroyed. */
    public static void onBackPressed() {
        Activity activity = getCurrentActivity();
        if (activity == null) return;
        if (activity.isTaskRoot()) {
            // moveTaskToBack(true) returns false when it cannot move the task, and then the
            // activity is finished instead.
            if (!activity.moveTaskToBack(true)) activity.finish();
        } else {
            activity.finish();
        }
    }
}
