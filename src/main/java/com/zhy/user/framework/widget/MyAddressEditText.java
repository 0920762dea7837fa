/*
 * An edit text whose appended filter keeps only ASCII letters and digits, Chinese characters in
 * 0x4E00–0x9FA5 and the listed symbols, dropping every other inserted character.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 地址输入框：只收汉字、字母、数字和地址常用符号，表情及其它特殊字符被拒绝
 */
public class MyAddressEditText extends EditText {
    private static final String SYMBOLS = "-#()（）,，.。·/ _号";

    public MyAddressEditText(Context context) {
        super(context);
        init();
    }

    public MyAddressEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    // c < 0x80 limits letters and digits to ASCII, so full-width digits are
                    // dropped.
                    if ((c < 0x80 && Character.isLetterOrDigit(c)) || (c >= 0x4E00 && c <= 0x9FA5)
                            || SYMBOLS.indexOf(c) >= 0) {
                        sb.append(c);
                    }
                }
                // null keeps the input as typed; otherwise the stripped text goes in, so typing
                // "3号楼" plus an emoji inserts just "3号楼".
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        setFilters(filters);
    }
}
