/*
 * Forwards screen-off broadcasts to one listener once start has registered this receiver with the
 * given context.
 */
package com.rd.cfx.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/**
 * Reports when the screen turns off.
 */
public class LockScreenWatcher extends BroadcastReceiver {
    private final Context context;
    private WatcherListener listener;

    public interface WatcherListener {
        void onScreenOff();
    }

    public LockScreenWatcher(Context context) {
        this.context = context;
    }

    public void setListener(WatcherListener listener) {
        this.listener = listener;
    }

    public void start() {
        // Screen-off broadcasts reach only receivers registered at run time like this, so nothing
        // arrives before start is called.
        context.registerReceiver(this, new IntentFilter(Intent.ACTION_SCREEN_OFF));
    }

    @Override
    public void onReceive(Context c, Intent intent) {
        // The action is checked again and a null listener is skipped, so a broadcast before
        // setListener is dropped.
        if (Intent.ACTION_SCREEN_OFF.equals(intent.getAction()) && listener != null) {
            listener.onScreenOff();
        }
    }
}
