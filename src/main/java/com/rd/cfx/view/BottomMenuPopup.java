/*
 * Shows a full-width white popup with three stacked buttons: take a photo, pick from the album, or
 * cancel. The constructor builds the layout in code. It wraps the caller's listener so every tap
 * first dismisses the popup and then forwards the tapped button, whose id tells the caller which
 * choice was made.
 */
package com.rd.cfx.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.rd.cfx.R;

/**
 * Bottom menu for choosing a picture: take photo (R.id.popup_take_photo), album
 * (R.id.popup_album), cancel (R.id.popup_cancel). Each tap dismisses the popup and passes the
 * button to the listener.
 */
public class BottomMenuPopup extends PopupWindow {

    public BottomMenuPopup(Context context, final View.OnClickListener listener) {
        super(context);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismissing before forwarding means the listener can open a camera or gallery
                // screen without the popup still showing; with a null listener a tap only closes
                // the popup.
                dismiss();
                if (listener != null) listener.onClick(v);
            }
        };
        addButton(root, R.id.popup_take_photo, context.getString(R.string.utils_take_photo), click);
        addButton(root, R.id.popup_album, context.getString(R.string.utils_album), click);
        addButton(root, R.id.popup_cancel, context.getString(R.string.utils_cancel), click);
        setContentView(root);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being focusable and outside-touchable, with a non-null background, lets a tap outside or
        // the back key dismiss the popup.
        setFocusable(true);
        setOutsideTouchable(true);
        // The background is transparent so the white button column stays the only visible surface.
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    private static void addButton(LinearLayout root, int id, String text, View.OnClickListener click) {
        Button button = new Button(root.getContext());
        // These fixed ids are what the listener compares against to tell the three choices apart.
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(click);
        root.addView(button, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }
}
