/*
 * Converts loosely typed values to BigDecimal in one place, toDecimal, and builds every money,
 * rate and amount string on its two-decimal HALF_UP rounding, so null, blank or unparsable input
 * shows as 0.00 rather than failing. Times go through dateToMillis, which formatWith uses for text
 * before applying a fixed pattern in the device's time zone.
 */
package com.rd.cfx.utils;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Number and date formatting for display. Amounts are yuan with two decimals; server times are
 * epoch seconds or milliseconds (digits) or "yyyy-MM-dd[ HH:mm[:ss]]" text.
 */
public class MoneyUtils {
    /**
     * Matches an optional minus, digits with commas and an optional fraction, e.g. "-1,200.50";
     * digits inside words match too.
     */
    private static final Pattern NUMBER = Pattern.compile("-?[0-9][0-9,]*(\\.[0-9]+)?");

    /** Parses a number ("1,000.5", " 12 "); null, empty or unparsable text gives 0. */
    public static double toDouble(String value) {
        BigDecimal d = toDecimal(value);
        return d == null ? 0 : d.doubleValue();
    }

    private static BigDecimal toDecimal(Object value) {
        if (value == null) return null;
        if (value instanceof BigDecimal) return (BigDecimal) value;
        if (value instanceof Number) {
            // NaN and infinities have no BigDecimal form and become null, which callers treat as
            // 0.
            double d = ((Number) value).doubleValue();
            // String.valueOf keeps 0.1 as "0.1" instead of the long binary expansion that new
            // BigDecimal(0.1) would give.
            return Double.isNaN(d) || Double.isInfinite(d) ? null : new BigDecimal(String.valueOf(value));
        }
        // Commas are dropped before parsing, so "1,000.5" reads as 1000.5; text such as "abc"
        // reaches the catch and gives null.
        String text = value.toString().replace(",", "").trim();
        if (text.isEmpty()) return null;
        try {
            return new BigDecimal(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static BigDecimal scale2(Object value) {
        BigDecimal d = toDecimal(value);
        // HALF_UP rounds 2.345 to 2.35 and -2.345 to -2.35; null becomes 0.00.
        return (d == null ? BigDecimal.ZERO : d).setScale(2, RoundingMode.HALF_UP);
    }

    /** Two decimals, no grouping, so the result parses back: 12.345 -> "12.35", null -> "0.00". */
    public static String format(Object value) {
        return scale2(value).toPlainString();
    }

    public static String format(double value) {
        return format((Object) value);
    }

    public static String toMoneyString(double value) {
        return format(value);
    }

    public static String toMoneyString(String value) {
        return format(value);
    }

    /** Money for display, grouped: 12345.6 -> "12,345.60". */
    public static String formatMoney(Object value) {
        // Locale.US fixes "," and "." as the separators whatever the device locale.
        DecimalFormat df = new DecimalFormat("#,##0.00", DecimalFormatSymbols.getInstance(Locale.US));
        return df.format(scale2(value));
    }

    /** Amounts of 10000 and more in 万: 25000 -> "2.50万", 800 -> "800.00". */
    public static String formatAmount(Double value) {
        BigDecimal d = scale2(value);
        // abs lets large negatives switch too: -25000 gives "-2.50万"; 12345 gives 1.2345, rounded
        // to "1.23万".
        if (d.abs().compareTo(new BigDecimal(10000)) >= 0) {
            return d.divide(new BigDecimal(10000), 2, RoundingMode.HALF_UP).toPlainString() + "万";
        }
        return d.toPlainString();
    }

    /** The text as a rate with a smaller "%" sign: "12.5" -> "12.50%". */
    public static Spannable formatRate(String rate) {
        String text = format(rate) + "%";
        SpannableString span = new SpannableString(text);
        // Only the last character, the "%", gets the 0.6 size.
        span.setSpan(new RelativeSizeSpan(0.6f), text.length() - 1, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return span;
    }

    /** A rate in percent: "12.5" -> "12.50%". */
    public static String toPercent(Object rate) {
        return format(rate) + "%";
    }

    /** Colours every number in the text. */
    public static Spannable colorize(String text, int color) {
        SpannableString span = new SpannableString(text == null ? "" : text);
        // The span is scanned as a CharSequence, and each match gets its own colour span.
        Matcher m = NUMBER.matcher(span);
        while (m.find()) {
            span.setSpan(new ForegroundColorSpan(color), m.start(), m.end(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    /** Shows only the last four digits: "6222020012345678" -> "**** 5678". */
    public static String formatCardNumber(String cardNumber) {
        if (TextUtils.isEmpty(cardNumber)) return "";
        // Spaces are removed before counting, so four or fewer characters are returned whole.
        String card = cardNumber.replace(" ", "");
        return card.length() <= 4 ? card : "**** " + card.substring(card.length() - 4);
    }

    /** Hides the middle of a phone number: "13812345678" -> "138****5678". */
    public static String formatPhone(String phone) {
        if (TextUtils.isEmpty(phone)) return "";
        // Below 7 characters the number is returned unmasked; at exactly 7, "1234567" gives
        // "123****4567" with the digits overlapping.
        if (phone.length() < 7) return phone;
        return phone.substring(0, 3) + "****" + phone.substring(phone.length() - 4);
    }

    /** Drops leading zeros of typed text: "05" -> 5, "00.5" -> 0.5. */
    public static BigDecimal normalize(String value) {
        BigDecimal d = toDecimal(value);
        return d == null ? BigDecimal.ZERO : d;
    }

    public static BigDecimal parseAmount(String value) {
        return normalize(value);
    }

    /** The value itself, or "--" when there is none. */
    public static String toDisplay(Object value) {
        return value == null || value.toString().trim().isEmpty() ? "--" : value.toString();
    }

    /** Epoch time of a server time; 0 when it can't be read. */
    public static long dateToMillis(String time) {
        if (time == null) return 0;
        String text = time.trim();
        // All-digit text of up to 10 digits is taken as seconds and multiplied by 1000; longer
        // text is already milliseconds.
        if (text.matches("\\d+")) {
            long t = Long.parseLong(text);
            return text.length() <= 10 ? t * 1000 : t;
        }
        String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
        // parse accepts a leading match and ignores the rest, so the longest pattern must come
        // first or the time part would be dropped; non-lenient parsing rejects out-of-range
        // fields.
        for (String pattern : patterns) {
            try {
                SimpleDateFormat sdf = new SimpleDateFormat(pattern, Locale.CHINA);
                sdf.setLenient(false);
                return sdf.parse(text).getTime();
            } catch (ParseException ignored) {
            }
        }
        return 0;
    }

    private static String formatWith(Object time, String pattern) {
        if (time == null) return "";
        long millis;
        if (time instanceof Date) {
            millis = ((Date) time).getTime();
        } else if (time instanceof Number) {
            long t = ((Number) time).longValue();
            // Numbers below 100000000000 are taken as seconds: 1500000000 becomes 1500000000000
            // ms.
            millis = t < 100000000000L ? t * 1000 : t;
        } else {
            millis = dateToMillis(time.toString());
            // Text that no pattern reads is returned as given rather than formatted.
            if (millis == 0) return time.toString();
        }
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    public static String formatTime(Object time) {
        return formatWith(time, "yyyy-MM-dd HH:mm");
    }

    public static String formatDateTime(Object time) {
        return formatWith(time, "yyyy-MM-dd HH:mm:ss");
    }

    public static String formatDate(Object time) {
        return formatWith(time, "yyyy-MM-dd");
    }
}
