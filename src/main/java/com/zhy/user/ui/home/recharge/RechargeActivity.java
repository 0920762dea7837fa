/*
 * Recharge screen that wires its title bar and scan icon to navigation: tapping the title bar
 * opens RechargeHelpActivity and tapping the scan icon opens CapturePayActivity. Views are looked
 * up once in initView, which onCreate calls after setContentView so findViewById can resolve them.
 */
package com.zhy.user.ui.home.recharge;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.mine.order.activity.CapturePayActivity;

public class RechargeActivity extends BaseActivity implements View.OnClickListener {
    private TitleBarView titlebarView;
    private ImageView ivScan;
    private TextView tvRecharge;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_recharge);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        ivScan = (ImageView) findViewById(R.id.iv_scan);
        ivScan.setOnClickListener(this);
        tvRecharge = (TextView) findViewById(R.id.tv_recharge);
        tvRecharge.setOnClickListener(this);
        titlebarView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(getActivity(), RechargeHelpActivity.class);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // The activity listens to both the scan icon and the recharge text, but only iv_scan has a
        // branch; any other id, tv_recharge included, reaches default and does nothing.
        switch (v.getId()) {
            case R.id.iv_scan: // 扫一扫付款
                UIManager.turnToAct(getActivity(), CapturePayActivity.class);

                break;
            default:
                break;
        }
    }

}
