/*
 * Swaps lowercase x for X only in the displayed text; the stored text keeps what was typed, and
 * isIdCard accepts either case.
 */
package com.rd.cfx.utils;

import android.text.method.ReplacementTransformationMethod;

/**
 * Shows a typed lowercase "x" of an ID card number as "X".
 */
public class IdCardTransformation extends ReplacementTransformationMethod {
    @Override
    protected char[] getOriginal() {
        return new char[]{'x'};
    }

    @Override
    protected char[] getReplacement() {
        return new char[]{'X'};
    }
}
