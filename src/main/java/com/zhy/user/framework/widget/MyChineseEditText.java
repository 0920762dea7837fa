/*
 * An edit text whose appended filter removes every inserted character except Chinese characters in
 * 0x4E00–0x9FA5 and the middle dot.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;

import java.util.Arrays;

/**
 * 只能输入汉字和间隔号“·”（姓名、银行、城市等），其它字符被拒绝
 */
public class MyChineseEditText extends EditText {

    public MyChineseEditText(Context context) {
        super(context);
        init();
    }

    public MyChineseEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        // Appending rather than replacing keeps filters already set, such as a length limit,
        // working.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                StringBuilder sb = new StringBuilder();
                for (int i = start; i < end; i++) {
                    char c = source.charAt(i);
                    if ((c >= 0x4E00 && c <= 0x9FA5) || c == '·') {
                        sb.append(c);
                    }
                }
                // null when nothing was removed, so the input stays as is; pasting "张3a" inserts
                // only "张".
                return sb.length() == end - start ? null : sb.toString();
            }
        };
        setFilters(filters);
    }
}
