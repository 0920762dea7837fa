/*
 * Accepts an edit only if the whole resulting text is digits, optionally followed by a dot and at
 * most digits decimals.
 */
package com.zhy.user.framework.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：小数点后最多保留 digits 位，不能以小数点开头
 */
public class DecimalDigitsInputFilter implements InputFilter {
    private final int digits;

    public DecimalDigitsInputFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text as it would read after the edit: the part before the change, the new input and
        // the part after.
        String result = dest.subSequence(0, dstart) + source.subSequence(start, end).toString()
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty()) {
            return null;
        }
        // With digits 2, "12.34" passes while "12.345" and ".5" are rejected; an empty result is
        // allowed so everything can be deleted.
        return result.matches("\\d+(\\.\\d{0," + digits + "})?") ? null : "";
    }
}
