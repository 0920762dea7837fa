/*
 * Lets the user edit a phone number and return it to the screen that opened this one. The field is
 * prefilled from the "content" extra. The title bar's right button trims the input and checks it
 * in order: blank input gets one toast, a number failing VerifyCheck.isMobilePhoneVerify gets
 * another, and valid input is returned as the "phone" extra with RESULT_OK. The root layout hides
 * the keyboard on tap, and the clear icon empties the field.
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
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.TitleBarView;

public class FillPhoneActivity extends BaseActivity implements View.OnClickListener {


    private TitleBarView titlebarView;
    private EditText etContent;
    private ImageView ivClear;
    private LinearLayout llAll;
    /**
     * Initial number from the caller; it stays null when the intent has no extras.
     */
    private String content;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_fillphone);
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

        if (!TextUtils.isEmpty(content)) {
            etContent.setText(content);
        }

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Trimming runs before both checks, so " 13800000000 " is validated and returned
                // without its spaces.
                String mContent = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(mContent)) {
                    showToast("请先输入电话");
                } else if (!VerifyCheck.isMobilePhoneVerify(mContent)) {
                    showToast("手机号码格式不正确");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("phone", mContent);
                    // Only input that passes both checks reaches the caller, under the "phone"
                    // key; backing out returns no data.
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
