/*
 * Validates form input: all fields non-blank, a name of Chinese characters, and an ID card number
 * checked by a weighted checksum.
 */
package com.rd.cfx.utils;

import android.text.TextUtils;
import android.widget.EditText;

import java.util.List;

/**
 * Checks on form input.
 */
public class EditTextUtils {
    private static final int[] ID_WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String ID_CHECK = "10X98765432";

    /** true when every field has non-blank text (an empty list counts as filled). */
    public static boolean isAllFilled(List<EditText> fields) {
        for (EditText field : fields) {
            // A null field counts as unfilled, and trim makes text of only spaces blank.
            if (field == null || TextUtils.isEmpty(field.getText().toString().trim())) return false;
        }
        return true;
    }

    /** 2 to 20 Chinese characters, "·" allowed between name parts. */
    public static boolean isRealname(String name) {
        return name != null && name.matches("[\\u4e00-\\u9fa5·]{2,20}");
    }

    /** 18-character Chinese ID with a valid check character (x or X), or the old 15-digit form. */
    public static boolean isIdCard(String id) {
        if (id == null) return false;
        // 15-digit numbers are accepted without a checksum.
        if (id.matches("\\d{15}")) return true;
        if (!id.matches("\\d{17}[\\dXx]")) return false;
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * ID_WEIGHTS[i];
        }
        // Each of the first 17 digits is multiplied by its weight and summed; sum % 11 indexes
        // ID_CHECK, so a remainder of 2 needs "X", and a typed "x" passes too.
        return Character.toUpperCase(id.charAt(17)) == ID_CHECK.charAt(sum % 11);
    }
}
