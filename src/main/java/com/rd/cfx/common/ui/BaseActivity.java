/*
 * Base for the app's screens: it registers each screen with ActivityUtils when it is created and,
 * when a screen resumes after a lock request, opens the lock screen for a logged-in user. Whenever
 * content is set, onContentChanged finds the app bar through the title view, wires the back button
 * and shows the current title. Later title changes and the right button go to the same views, and
 * NavigationBar colors the bar found there.
 */
package com.rd.cfx.common.ui;

import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.StateListDrawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import com.rd.cfx.MyApplication;
import com.rd.cfx.R;
import com.rd.cfx.module.gesturelock.activity.LockAct;
import com.rd.cfx.utils.ActivityUtils;

import unnamed.ScreenStateManager;

/**
 * Base of the app's screens. When the layout includes the app bar (ids title, right_button, back),
 * the title goes into it, back finishes the screen and a right button can be set.
 */
public class BaseActivity extends AppCompatActivity {
    /** The app bar (the title's parent); its calls do nothing when the layout has none. */
    protected final NavigationBar navigationBar = new NavigationBar();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityUtils.add(this);
    }

    /** After the screen went off, a logged-in user's next screen is the lock screen. */
    @Override
    protected void onResume() {
        super.onResume();
        // The lock request is consumed before the login check, so a request made while logged out
        // is discarded, not kept for later.
        if (ScreenStateManager.getInstance().consumeLockRequest() && MyApplication.getInstance().isLoggedIn()) {
            ActivityUtils.startActivity(LockAct.class);
        }
    }

    @Override
    public void onContentChanged() {
        super.onContentChanged();
        View title = findViewById(R.id.title);
        // The bar is taken from the title's parent; with no title view it becomes null and every
        // NavigationBar call does nothing.
        navigationBar.bar = title == null ? null : (View) title.getParent();
        View back = findViewById(R.id.back);
        if (back != null) {
            back.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onBackPressed();
                }
            });
        }
        // Shows the title that may have been set before the content existed, when showTitle had no
        // view to fill.
        showTitle(getTitle());
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        showTitle(title);
    }

    private void showTitle(CharSequence title) {
        View view = findViewById(R.id.title);
        if (view instanceof TextView) ((TextView) view).setText(title);
    }

    /** Shows the app bar's right button with the given text and click action. */
    public void setRightButton(int stringRes, View.OnClickListener listener) {
        // Does nothing when the layout has no right button or it is not a TextView.
        View view = findViewById(R.id.right_button);
        if (view instanceof TextView) {
            ((TextView) view).setText(stringRes);
            view.setOnClickListener(listener);
            view.setVisibility(View.VISIBLE);
        }
    }

    /** Colors of the app bar. */
    public static class NavigationBar {
        private View bar;

        public void setBackgroundColor(int color) {
            if (bar != null) bar.setBackgroundColor(color);
        }

        /** The bar's buttons show color, and pressedColor while pressed. */
        public void setColors(int color, int pressedColor) {
            // Works only after the content is set, because bar is filled in onContentChanged.
            if (bar == null) return;
            for (int id : new int[]{R.id.back, R.id.right_button}) {
                View button = bar.findViewById(id);
                if (button == null) continue;
                StateListDrawable background = new StateListDrawable();
                // The pressed state is added first because a StateListDrawable uses the first
                // state that matches; the empty state list matches every state, so it must come
                // last as the default.
                background.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(pressedColor));
                background.addState(new int[0], new ColorDrawable(color));
                button.setBackground(background);
            }
        }
    }
}
