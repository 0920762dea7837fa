/*
 * Collects a feedback text and a contact phone number, validates them, and sends them through the
 * presenter as a complaint tied to the stored user ID. The activity is both the click listener and
 * the presenter's view. A tap on submit runs validation and then the request, and the presenter's
 * complaint callback confirms with a toast and closes the screen. Tapping the root layout only
 * hides the soft keyboard.
 */
package com.zhy.user.ui.mine.other.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.framework.utils.VerifyCheck;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.mine.other.presenter.FeedbackPresenter;
import com.zhy.user.ui.mine.other.view.FeedbackView;

public class FeedbackActtivity extends MvpSimpleActivity<FeedbackView, FeedbackPresenter> implements FeedbackView, View.OnClickListener {
    private TitleBarView titlebarView;
    private EditText etContent;
    private EditText etPhone;
    private Button btSubmit;
    private LinearLayout llAll;//隐藏键盘

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_help_center);
        initView();
    }

    @Override
    public FeedbackPresenter createPresenter() {
        return new FeedbackPresenter();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        etContent = (EditText) findViewById(R.id.et_content);
        etPhone = (EditText) findViewById(R.id.et_phone);
        btSubmit = (Button) findViewById(R.id.bt_submit);
        btSubmit.setOnClickListener(this);
        llAll = (LinearLayout) findViewById(R.id.ll_all);
        llAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_all:
                SoftApplication.softApplication.hidesoft(v);
                break;
            // Checks run in this order: content present, phone present, phone format. The first
            // failure shows its toast and breaks out without sending anything.
            case R.id.bt_submit:
                String content = etContent.getText().toString();
                if (!StringUtil.isNotNull(content)) {
                    showToast("请输入内容");
                    break;
                }
                String phone = etPhone.getText().toString();
                if (!StringUtil.isNotNull(phone)) {
                    showToast("请输入手机号码");
                    break;
                } else if (!VerifyCheck.isMobilePhoneVerify(phone)) {
                    showToast("手机号码输入不正确");
                    break;
                }
                // Only the user ID (first argument), the content (third) and the phone (eighth)
                // are filled; every other complaint parameter is passed as null.
                getPresenter().complaint(SharedPrefHelper.getInstance().getUserId(), null, content, null, null, null, null, phone, null, null, null);
                break;
        }
    }

    @Override
    public void complaint() {
        showToast("反馈成功");
        finish();
    }
}
