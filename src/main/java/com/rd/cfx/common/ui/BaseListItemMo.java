/*
 * Immutable row of a detail list, holding a row type, a label, a value and an optional click
 * listener.
 */
package com.rd.cfx.common.ui;

import android.view.View;

/**
 * One row of a detail list: a label and its value, of a given row type, optionally clickable.
 */
public class BaseListItemMo {
    private final int type;
    private final String label;
    private final String value;
    private final View.OnClickListener onClickListener;

    public BaseListItemMo(int type, String label, String value, View.OnClickListener onClickListener) {
        this.type = type;
        this.label = label;
        this.value = value;
        this.onClickListener = onClickListener;
    }

    /**
     * Builds a row that is not clickable; the listener is null.
     */
    public BaseListItemMo(int type, String label, String value) {
        this(type, label, value, null);
    }

    public int getType() {
        return type;
    }

    public String getLabel() {
        return label;
    }

    public String getValue() {
        return value;
    }

    public View.OnClickListener getOnClickListener() {
        return onClickListener;
    }
}
