/*
 * Collects a decline reason for one visitor application and sends it, with the vid extra, through
 * DeclineToAppPresenter. A reason that is empty after trimming stops at a toast and nothing is
 * sent. On submitSucc the screen returns RESULT_OK and closes.
 */
package com.zhy.user.ui.home.visitor.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.ui.home.visitor.presenter.DeclineToAppPresenter;
import com.zhy.user.ui.home.visitor.view.DeclineToAppView;

/**
 * 拒绝访客申请 (extra "vid") with a reason. The callers reload their lists whatever the result.
 */
public class DeclineToApplyActivity extends MvpSimpleActivity<DeclineToAppView, DeclineToAppPresenter> implements DeclineToAppView {

    private EditText etContent;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_decline_apply);
        // Final so the click listener can capture it; a missing extra leaves it null, and it is
        // still sent.
        final String vid = getIntent().getStringExtra("vid");
        etContent = (EditText) findViewById(R.id.et_content);
        findViewById(R.id.bt_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed first, so a reason made only of spaces counts as empty.
                String content = etContent.getText().toString().trim();
                if (TextUtils.isEmpty(content)) {
                    showToast("请输入拒绝理由");
                    return;
                }
                getPresenter().visterRefuse(vid, content);
            }
        });
    }

    @Override
    public DeclineToAppPresenter createPresenter() {
        return new DeclineToAppPresenter();
    }

    @Override
    public void submitSucc() {
        showToast("已拒绝");
        setResult(RESULT_OK);
        finish();
    }
}
