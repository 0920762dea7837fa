/*
 * Lets the user edit a nickname and hand it back to the screen that opened this one. The field is
 * prefilled from the launching intent's "content" extra. The title bar's right button returns the
 * trimmed text as the "name" extra with RESULT_OK and closes the screen. Blank input shows a toast
 * and keeps the screen open. Tapping the root layout hides the soft keyboard, and the clear icon
 * empties the field.
 */
package com.zhy.user.ui.mine.info.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class FillNameActivity extends BaseActivity implements View.OnClickListener {


    private TitleBarView titlebarView;
    private EditText etContent;
    private ImageView ivClear;
    private LinearLayout llAll;
    /**
     * Initial text from the caller; it stays null when the intent has no extras.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_fillname);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();
        if (null != bundle) {
            content = bundle.getString("content");
        }
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etContent = (EditText) findViewById(R.id.et_content);
        ivClear = (ImageView) findViewById(R.id.iv_clear);
        ivClear.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);

        // TextUtils.isEmpty covers both null and "", so the field keeps its layout default unless
        // the caller sent real text.
        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming makes whitespace-only input count as empty: "   " becomes "" and
                // triggers the toast rather than being returned.
                String mContent = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(mContent)) {
                    showToast("请先输入昵称");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("name", mContent);
                    // The caller receives the name only through its activity result; leaving by
                    // the back button returns no data.
                    setResult(RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                SoftApplication.softApplication.hidesoft(v);
                break;
            case R.id.iv_clear:
                etContent.setText("");
                break;
        }
    }
}
