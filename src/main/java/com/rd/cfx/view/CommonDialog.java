/*
 * Builds a title-less white dialog in code, with a vertical body area above a horizontal row of
 * buttons that share the width equally. The body takes texts, a title or any view, added after
 * construction in call order. The nested AlertDialogBuilder collects a message, a negative and a
 * positive button, and the cancel flags. Its create() turns these into such a dialog, whose
 * buttons report DialogInterface ids and then close it.
 */
package com.rd.cfx.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A plain dialog: optional title, a body (text or any view) and a row of buttons.
 */
public class CommonDialog extends Dialog {
    /**
     * Receives the title, texts and custom views in the order they are added.
     */
    private final LinearLayout body;
    /**
     * Each button gets width 0 and weight 1, so two buttons split the row in halves and three in
     * thirds.
     */
    private final LinearLayout buttons;

    public CommonDialog(Context context) {
        super(context);
        // Must run before setContentView, because a window feature request made after content is
        // set throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = dp(16);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        root.setMinimumWidth(dp(280));
        body = new LinearLayout(context);
        body.setOrientation(LinearLayout.VERTICAL);
        body.setPadding(pad, pad, pad, pad);
        buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        root.addView(body);
        root.addView(buttons);
        setContentView(root);
        // The transparent window background removes the platform's default dialog frame, leaving
        // the white root as the visible panel.
        if (getWindow() != null) getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private int dp(int value) {
        // Converts dp to pixels, rounding to the nearest pixel: 16dp at density 2.625 gives 42.0 +
        // 0.5, so 42; 280dp at density 1.5 gives 420.
        return (int) (value * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * A title is just bold, larger text in the body, so it sits at the top only if it is added
     * first.
     */
    public TextView addTitle(CharSequence title) {
        TextView view = addText(title);
        view.setTypeface(Typeface.DEFAULT_BOLD);
        view.setTextSize(17);
        return view;
    }

    public TextView addText(CharSequence text) {
        TextView view = new TextView(getContext());
        view.setText(text);
        view.setTextSize(15);
        view.setTextColor(Color.DKGRAY);
        view.setPadding(0, dp(4), 0, dp(4));
        body.addView(view);
        return view;
    }

    public void addBody(View view) {
        // A view still attached elsewhere is detached first, since adding a view that already has
        // a parent throws.
        if (view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        body.addView(view);
    }

    public Button addButton(CharSequence text, View.OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttons.addView(button, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return button;
    }

    /** Adds a button that calls the listener with the given DialogInterface button id, then dismisses. */
    public Button addButton(CharSequence text, final DialogInterface.OnClickListener listener, final int which) {
        return addButton(text, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener runs before dismiss, so it sees the dialog still showing; with a
                // null listener the button just closes the dialog.
                if (listener != null) listener.onClick(CommonDialog.this, which);
                dismiss();
            }
        });
    }

    /**
     * Mirrors the basic AlertDialog.Builder calls; each setter returns this for chaining, and
     * nothing is built until create().
     */
    public static class AlertDialogBuilder {
        private final Context context;
        private CharSequence message;
        private CharSequence negativeText;
        private CharSequence positiveText;
        private DialogInterface.OnClickListener negativeListener;
        private DialogInterface.OnClickListener positiveListener;
        /**
         * Both flags default to true.
         */
        private boolean cancelable = true;
        private boolean canceledOnTouchOutside = true;

        public AlertDialogBuilder(Context context) {
            this.context = context;
        }

        public AlertDialogBuilder setMessage(int resId) {
            return setMessage(context.getString(resId));
        }

        public AlertDialogBuilder setMessage(String message) {
            this.message = message;
            return this;
        }

        public AlertDialogBuilder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            return setNegativeButton(context.getString(resId), listener);
        }

        public AlertDialogBuilder setNegativeButton(String text, DialogInterface.OnClickListener listener) {
            negativeText = text;
            negativeListener = listener;
            return this;
        }

        public AlertDialogBuilder setPositiveButton(int resId, DialogInterface.OnClickListener listener) {
            return setPositiveButton(context.getString(resId), listener);
        }

        public AlertDialogBuilder setPositiveButton(String text, DialogInterface.OnClickListener listener) {
            positiveText = text;
            positiveListener = listener;
            return this;
        }

        public AlertDialogBuilder setCancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public AlertDialogBuilder setCanceledOnTouchOutside(boolean canceledOnTouchOutside) {
            this.canceledOnTouchOutside = canceledOnTouchOutside;
            return this;
        }

        public CommonDialog create() {
            CommonDialog dialog = new CommonDialog(context);
            if (message != null) dialog.addText(message);
            // The negative button is added before the positive one, so it sits on the left. A
            // button with no text set is left out, and a listener given without text is ignored.
            if (negativeText != null) dialog.addButton(negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE);
            if (positiveText != null) dialog.addButton(positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE);
            dialog.setCancelable(cancelable);
            // Touching outside can cancel only when the dialog is cancelable at all, so
            // setCancelable(false) wins over setCanceledOnTouchOutside(true).
            dialog.setCanceledOnTouchOutside(cancelable && canceledOnTouchOutside);
            return dialog;
        }
    }
}
