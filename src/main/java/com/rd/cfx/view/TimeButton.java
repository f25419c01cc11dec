/*
 * Turns a button into a 60-second resend countdown. start() remembers the idle text once, disables
 * the button and runs a CountDownTimer that rewrites the text every second. stop() cancels the
 * timer and restores the text and enabled state. It runs when the timer ends, on restart() and
 * when the view leaves the window. The running flag keeps start and stop from acting twice.
 */
package com.rd.cfx.view;

import android.content.Context;
import android.os.CountDownTimer;
import android.util.AttributeSet;
import android.widget.Button;

import com.rd.cfx.R;

/**
 * A "send code" button that counts 60 seconds down after start(), disabled meanwhile, then shows
 * its own text again.
 */
public class TimeButton extends Button {
    private static final long TOTAL = 60000;
    private CountDownTimer timer;
    private CharSequence idleText;
    private boolean running;

    public TimeButton(Context context) {
        super(context);
    }

    public TimeButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TimeButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Starts the countdown; does nothing while one runs. */
    public void start() {
        if (running) return;
        running = true;
        if (idleText == null) {
            // The idle text is captured only on the first start, and later starts reuse it; empty
            // text falls back to utils_send_code.
            idleText = getText().length() > 0 ? getText() : getContext().getString(R.string.utils_send_code);
        }
        setEnabled(false);
        timer = new CountDownTimer(TOTAL, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Rounds up so the label never reads 0 while time is left: 59001 ms shows 60, and
                // 58001 ms shows 59.
                setText(getContext().getString(R.string.utils_countdown, (int) ((millisUntilFinished + 999) / 1000)));
            }

            @Override
            public void onFinish() {
                stop();
            }
        };
        // Shows the full count at once, before the first tick arrives.
        setText(getContext().getString(R.string.utils_countdown, (int) (TOTAL / 1000)));
        timer.start();
    }

    /** Starts a new 60 seconds, dropping any countdown in progress. */
    public void restart() {
        stop();
        start();
    }

    public boolean isRunning() {
        return running;
    }

    private void stop() {
        if (timer != null) timer.cancel();
        timer = null;
        // Text and enabled state are reset only if a countdown was running, so stopping an idle
        // button leaves its text alone.
        if (running) {
            running = false;
            setText(idleText);
            setEnabled(true);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancels the timer so it stops calling setText once the view is detached.
        stop();
        super.onDetachedFromWindow();
    }
}
