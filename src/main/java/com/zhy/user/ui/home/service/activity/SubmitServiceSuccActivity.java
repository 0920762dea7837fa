/*
 * Displays the address, type and duration that were just submitted from the appointment form, read
 * from intent extras under the same keys that form sets. The back button closes the screen, and
 * the title bar button opens a share popup that is created on first use.
 */
package com.zhy.user.ui.home.service.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.SharePopup;
import com.zhy.user.framework.widget.TitleBarView;

/**
 * 提交服务成功界面
 */
public class SubmitServiceSuccActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titlebarView;

    private static String TEST_IMAGE;

    private String address, type, duration;
    private TextView tvAddress;
    private TextView tvType;
    private TextView tvDuration;

    private TextView tvBack;

    private LinearLayout llAll;

    private SharePopup sharePopup; //分享弹框

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_submit_service_succ);
        initView();
    }

    private void initView() {
        // Without extras, all three values stay null and none of the labels below is overwritten.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            address = bundle.getString("address");
            type = bundle.getString("type");
            duration = bundle.getString("duration");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);

        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvType = (TextView) findViewById(R.id.tv_type);
        tvDuration = (TextView) findViewById(R.id.tv_duration);

        tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setOnClickListener(this);

        llAll = (LinearLayout) findViewById(R.id.ll_all);

        // Each label is set only when its value is non-empty, so a missing or empty value leaves
        // the layout's own text showing.
        if (!TextUtils.isEmpty(address)) {
            tvAddress.setText(address);
        }
        if (!TextUtils.isEmpty(type)) {
            tvType.setText(type);
        }
        if (!TextUtils.isEmpty(duration)) {
            tvDuration.setText(duration);
        }

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showsharePop();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            // Finishing returns to whatever screen is below; the appointment form already closed
            // itself before opening this one.
            case R.id.tv_back:
                finish();
                break;
        }
    }

    /**
     * Builds the share popup once and shows it anchored on ll_all each time.
     */
    private void showsharePop() {
        if (sharePopup == null) {
            sharePopup = new SharePopup(this);
        }
        sharePopup.showView(llAll);
    }
}
