/*
 * Validates mobile numbers, ID card numbers and real names by trimming the input and matching
 * fixed patterns; null always fails.
 */
package com.zhy.user.framework.utils;

import java.util.regex.Pattern;

public class VerifyCheck {

    /**
     * Eleven digits: a 1, then 3 to 9, then nine more.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");
    /**
     * Either 17 digits plus a digit or X/x, or 15 digits.
     */
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$|^\\d{15}$");
    /**
     * Two to twenty Chinese characters or middle dots, or a Latin letter followed by 1 to 39
     * letters, spaces or dots.
     */
    private static final Pattern REAL_NAME = Pattern.compile("^[\\u4e00-\\u9fa5·]{2,20}$|^[A-Za-z][A-Za-z .]{1,39}$");

    public static boolean isMobilePhoneVerify(String phone) {
        return phone != null && MOBILE.matcher(phone.trim()).matches();
    }

    /**
     * 18-digit numbers must also carry the right check character.
     */
    public static boolean isIDCardVerify(String id) {
        if (id == null || !ID_CARD.matcher(id.trim()).matches()) {
            return false;
        }
        // The pattern was matched on trimmed text, so trimming here keeps surrounding spaces from
        // shifting the character positions below.
        id = id.trim();
        // 15-digit numbers have no check character and pass on the pattern alone.
        if (id.length() == 15) {
            return true;
        }
        // The weighted sum of the first 17 digits, mod 11, indexes the check-character string, so
        // a remainder of 2 expects 'X' and 0 expects '1'.
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (id.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(id.charAt(17));
    }

    public static boolean isRealnameVerify(String name) {
        return name != null && REAL_NAME.matcher(name.trim()).matches();
    }
}
