/*
 * Holds the switches that gate the pay-password flow and reports login state from MyApplication.
 * The three flags are public, mutable static fields read on every call, so changing one takes
 * effect at once for all callers.
 */
package com.rd.cfx.utils;

import com.rd.cfx.MyApplication;

/**
 * The user's state and the app's password rules.
 */
public class UserUtils {
    /** Payments ask for the pay password in the app's own password dialog. */
    public static boolean payPasswordEnabled = true;
    /** The password dialog offers the "forgot password" link. */
    public static boolean forgetPasswordEnabled = true;
    /** A pay password must be set before withdrawing, investing, buying flow products or bonds. */
    public static boolean payPasswordRequired = true;

    public static boolean isLogin() {
        return MyApplication.getInstance().isLoggedIn();
    }

    public static boolean isPayPasswordEnabled() {
        return payPasswordEnabled;
    }

    public static boolean isForgetPasswordEnabled() {
        // The forgot-password link is offered only while the pay password dialog itself is
        // enabled.
        return payPasswordEnabled && forgetPasswordEnabled;
    }

    public static boolean isPayPwdRequired() {
        // Follows payPasswordEnabled, not payPasswordRequired, unlike the four checks below it.
        return payPasswordEnabled;
    }

    public static boolean isWithdrawPwdRequired() {
        return payPasswordRequired;
    }

    public static boolean isInvestPwdRequired() {
        return payPasswordRequired;
    }

    public static boolean isFlowPwdRequired() {
        return payPasswordRequired;
    }

    public static boolean isBondPwdRequired() {
        return payPasswordRequired;
    }
}
