/*
 * Overlays a page with a white loading or prompt screen driven by an observable EmptyState.
 * setEmptyState subscribes to the state's property changes, and each change posts update().
 * update() hides the view when not loading, shows a spinner while there is no prompt, and shows
 * the prompt text and optional image once one is set. Taps on the centred content reach
 * EmptyState.onClick only while a prompt is shown.
 */
package com.rd.cfx.view;

import android.content.Context;
import android.databinding.Observable;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.rd.cfx.view.entity.EmptyState;

/**
 * Covers a page while its EmptyState is "loading": a spinner until a prompt is set, then the
 * prompt's image and text (tapping them calls EmptyState.onClick). Hidden when loading is false.
 */
public class PageLoadingView extends FrameLayout {
    private final ProgressBar progressBar;
    private final ImageView imageView;
    private final TextView promptView;
    private EmptyState emptyState;

    /**
     * The refresh is posted to the view's message queue, so update() runs on the UI thread
     * whichever thread changed the state.
     */
    private final Observable.OnPropertyChangedCallback callback = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            post(new Runnable() {
                @Override
                public void run() {
                    update();
                }
            });
        }
    };

    public PageLoadingView(Context context) {
        this(context, null);
    }

    public PageLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.WHITE);
        // Being clickable makes touches stop here, so they don't reach the page underneath while
        // it is covered.
        setClickable(true);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER_HORIZONTAL);
        progressBar = new ProgressBar(context);
        imageView = new ImageView(context);
        promptView = new TextView(context);
        promptView.setTextColor(Color.GRAY);
        promptView.setGravity(Gravity.CENTER);
        content.addView(progressBar);
        content.addView(imageView);
        content.addView(promptView);
        addView(content, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        content.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without a prompt only the spinner shows, so taps are ignored while loading is
                // still in progress.
                if (emptyState != null && emptyState.getPrompt() != null) emptyState.onClick(v);
            }
        });
    }

    public void setEmptyState(EmptyState state) {
        // Setting the same state again does nothing, which avoids registering the callback twice.
        if (emptyState == state) return;
        // Unsubscribes from the old state so it no longer drives this view.
        if (emptyState != null) emptyState.removeOnPropertyChangedCallback(callback);
        emptyState = state;
        if (state != null) state.addOnPropertyChangedCallback(callback);
        // Refreshes at once rather than waiting for the next property change.
        update();
    }

    public EmptyState getEmptyState() {
        return emptyState;
    }

    private void update() {
        if (emptyState == null || !emptyState.isLoading()) {
            setVisibility(GONE);
            return;
        }
        setVisibility(VISIBLE);
        boolean hasPrompt = emptyState.getPrompt() != null;
        progressBar.setVisibility(hasPrompt ? GONE : VISIBLE);
        imageView.setImageDrawable(emptyState.getImage());
        // The image shows only alongside a prompt and only when one is set, though the drawable is
        // assigned either way.
        imageView.setVisibility(hasPrompt && emptyState.getImage() != null ? VISIBLE : GONE);
        promptView.setText(emptyState.getPrompt());
        promptView.setVisibility(hasPrompt ? VISIBLE : GONE);
    }
}
