/*
 * A vertical layout inflated from view_pass with a title bar, a prompt line, a password field and
 * six boxes. A text watcher on the field shows one dot per character in the boxes and calls the
 * finish listener when the length reaches six. clear empties the field, which empties the boxes
 * through the same watcher.
 */
package com.zhy.user.framework.widget;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;

/**
 * 六位支付密码输入页：标题栏、提示语、六个密码格；输满六位数字时回调 inputFinish
 */
public class PassView extends LinearLayout {
    private static final int LENGTH = 6;
    private final TitleBarView titleBar;
    private final TextView tvPayTitle;
    private final EditText etPwd;
    /**
     * Box i shows a dot once the field has more than i characters.
     */
    private final TextView[] boxes = new TextView[LENGTH];
    private OnPasswordInputFinish onFinishInput;

    public PassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        inflate(context, R.layout.view_pass, this);
        titleBar = (TitleBarView) findViewById(R.id.titlebar_view);
        tvPayTitle = (TextView) findViewById(R.id.tv_pay_title);
        etPwd = (EditText) findViewById(R.id.et_pwd);
        int[] ids = {R.id.tv_pass1, R.id.tv_pass2, R.id.tv_pass3, R.id.tv_pass4, R.id.tv_pass5, R.id.tv_pass6};
        for (int i = 0; i < LENGTH; i++) {
            boxes[i] = (TextView) findViewById(ids[i]);
        }
        etPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                for (int i = 0; i < LENGTH; i++) {
                    // With three characters, boxes 0–2 show a dot and boxes 3–5 are empty.
                    boxes[i].setText(i < s.length() ? "●" : "");
                }
                // Fires each time the length becomes exactly six, so it fires again after clear
                // and a new full entry; longer text does not fire it.
                if (s.length() == LENGTH && onFinishInput != null) {
                    onFinishInput.inputFinish();
                }
            }
        });
        etPwd.requestFocus();
    }

    public void setOnFinishInput(OnPasswordInputFinish onFinishInput) {
        this.onFinishInput = onFinishInput;
    }

    public void setTitle(String title) {
        titleBar.setTitleName(title);
    }

    public void setpay_title(String payTitle) {
        tvPayTitle.setText(payTitle);
    }

    /**
     * The listener is used when the title bar's left side is clicked and must be non-null by then.
     */
    public void setOnClickBackListener(final OnClickBackListener listener) {
        titleBar.setLeftListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onTitleClickRight();
            }
        });
    }

    public String getStrPassword() {
        // Returns the raw field text with no length check.
        return etPwd.getText().toString();
    }

    public void clear() {
        etPwd.setText("");
    }

    public interface OnClickBackListener {
        void onTitleClickRight();
    }
}
