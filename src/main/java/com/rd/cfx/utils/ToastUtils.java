/*
 * Shows short toasts from any thread through the application context, taking the context from
 * ActivityUtils when none is given and dropping all toasts while the shared enabled flag is off.
 * Loading the class registers activity tracking. The rest are stateless helpers for parameter
 * maps, connectivity, screen metrics, colours and bitmaps.
 */
package com.rd.cfx.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.rd.cfx.MyApplication;

import java.util.Map;
import java.util.TreeMap;

/**
 * Toasts from anywhere (on the main thread, with the top activity or the application), plus small
 * device and conversion helpers.
 */
public class ToastUtils {
    /**
     * Static, so init on any instance turns toasts on or off for the whole process.
     */
    private static boolean enabled = true;
    /**
     * Bound to the main looper so toasts from background threads can be posted to it.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    static {
        // MyApplication.onCreate uses this class first, so activities are tracked from the first one.
        ActivityUtils.register(MyApplication.getInstance());
    }

    /** Starts tracking activities from this one and turns toasts on or off. */
    public void init(Activity activity, boolean showToast) {
        ActivityUtils.add(activity);
        enabled = showToast;
    }

    public static void showToast(String message) {
        showToast(ActivityUtils.getContext(), message);
    }

    public static void showToast(int resId) {
        Context context = ActivityUtils.getContext();
        // A null context, before the application is attached, shows nothing instead of failing on
        // getString.
        if (context != null) showToast(context, context.getString(resId));
    }

    public static void showToast(Context context, final String message) {
        if (!enabled || context == null || TextUtils.isEmpty(message)) return;
        // The application context lets the toast outlive a closing activity.
        final Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        // On the main thread the toast shows at once; elsewhere it is posted, since toasts need a
        // looper thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(app, message, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /** Copies the parameters into a sorted map (the order the query string and server expect). */
    public static TreeMap<String, Object> toSortedMap(Map<String, ?> params) {
        TreeMap<String, Object> map = new TreeMap<>();
        if (params != null) {
            for (Map.Entry<String, ?> entry : params.entrySet()) {
                // TreeMap with natural ordering rejects null keys, so they are skipped; null
                // values are kept.
                if (entry.getKey() != null) map.put(entry.getKey(), entry.getValue());
            }
        }
        return map;
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service, no active network, or one that is not connected all count as
        // offline.
        if (cm == null) return false;
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    public static DisplayMetrics getDisplayMetrics(Activity activity) {
        DisplayMetrics metrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        return metrics;
    }

    /** The same hue at 80% brightness, e.g. for the status bar over a coloured header. */
    public static int darkenColor(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        // Only the value is scaled, e.g. 1.0 to 0.8; hue, saturation and alpha are kept.
        hsv[2] *= 0.8f;
        return Color.HSVToColor(Color.alpha(color), hsv);
    }

    /** Decodes a bitmap resource; other drawables (e.g. shapes) are drawn into a bitmap. */
    public static Bitmap getBitmap(Context context, int resId) {
        // decodeResource returns null for resources that are not bitmaps, such as shape or vector
        // drawables.
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resId);
        if (bitmap != null) return bitmap;
        Drawable drawable = ContextCompat.getDrawable(context, resId);
        // Drawables with no intrinsic size report -1 or 0, so a 1×1 bitmap is used; a missing
        // drawable gives an empty 1×1 bitmap.
        int w = drawable != null && drawable.getIntrinsicWidth() > 0 ? drawable.getIntrinsicWidth() : 1;
        int h = drawable != null && drawable.getIntrinsicHeight() > 0 ? drawable.getIntrinsicHeight() : 1;
        bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        if (drawable != null) {
            drawable.setBounds(0, 0, w, h);
            drawable.draw(new Canvas(bitmap));
        }
        return bitmap;
    }
}
