/*
 * Adds and subtracts doubles through BigDecimals built from their decimal strings, then converts
 * the result back to double.
 */
package com.rd.cfx.utils;

import java.math.BigDecimal;

/**
 * Exact decimal sums, so 0.1 steps don't collect binary errors (1.1 + 0.1 = 1.2).
 */
public class ArithmeticUtils {
    public static double add(double a, double b) {
        // Double.toString gives "1.1" rather than the exact binary value, which keeps the sum
        // decimal.
        return new BigDecimal(Double.toString(a)).add(new BigDecimal(Double.toString(b))).doubleValue();
    }

    public static double subtract(double a, double b) {
        return new BigDecimal(Double.toString(a)).subtract(new BigDecimal(Double.toString(b))).doubleValue();
    }
}
