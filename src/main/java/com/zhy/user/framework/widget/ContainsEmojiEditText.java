/*
 * An edit text that appends one filter to its existing ones; with a toast, it rejects any inserted
 * text that contains a surrogate, a symbol-category character, a character in 0x2600–0x27BF,
 * 0xFE0F or 0x200D.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;
import android.widget.EditText;
import android.widget.Toast;

import java.util.Arrays;

/**
 * 禁止输入表情的输入框
 */
public class ContainsEmojiEditText extends EditText {

    public ContainsEmojiEditText(Context context) {
        super(context);
        init();
    }

    public ContainsEmojiEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        InputFilter[] old = getFilters();
        // Copying the existing filters, such as a length limit, keeps them in force.
        InputFilter[] filters = Arrays.copyOf(old, old.length + 1);
        filters[old.length] = new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // One matching character rejects the whole insertion, so pasting "ab" plus an
                // emoji inserts nothing.
                for (int i = start; i < end; i++) {
                    if (isEmoji(source.charAt(i))) {
                        Toast.makeText(getContext(), "不支持输入表情", Toast.LENGTH_SHORT).show();
                        return "";
                    }
                }
                // null accepts the source unchanged.
                return null;
            }
        };
        setFilters(filters);
    }

    /**
     * Works on single chars, so characters outside the basic plane are caught by their surrogate
     * halves.
     */
    static boolean isEmoji(char c) {
        int type = Character.getType(c);
        return type == Character.SURROGATE || type == Character.OTHER_SYMBOL
                || (c >= 0x2600 && c <= 0x27BF) || c == 0xFE0F || c == 0x200D;
    }
}
