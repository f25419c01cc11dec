/*
 * Adapts TextWatcher so subclasses implement one method that receives the whole text after each
 * edit.
 */
package com.rd.cfx.utils;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Text watchers that only want the whole new text.
 */
public class TextWatchers {
    /** A TextWatcher that hands the full text to onTextChanged(String) after every change. */
    public abstract static class TextChangeListener implements TextWatcher {
        public abstract void onTextChanged(String text);

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The String overload differs from TextWatcher's onTextChanged by its parameters; it
            // runs in afterTextChanged, once the Editable holds the new text.
            onTextChanged(s.toString());
        }
    }
}
