/*
 * Shows one of several rule texts chosen by the string extra "type". onCreate inflates the layout,
 * then initView reads the extra and sets the title bar text and which of the two content blocks is
 * visible.
 */
package com.zhy.user.ui.main.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class HelpActivity extends BaseActivity {

    private TitleBarView titlebarView;
    private TextView singHelpTv;
    String type;
    private LinearLayout invitLl;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_help);
        initView();
    }

    private void initView() {
        type = getIntent().getStringExtra("type");

        titlebarView = findViewById(R.id.titlebar_view);
        singHelpTv = findViewById(R.id.sing_help_tv);
        invitLl = findViewById(R.id.invit_ll);

        // Values 1, 0 and 4 each pick a title and show at most one block. Any other value,
        // including a missing extra, leaves the title and both blocks as the layout declares them.
        if ("1".equals(type)) {
            titlebarView.setTitleName("活动规则");
            singHelpTv.setVisibility(View.GONE);
            invitLl.setVisibility(View.GONE);


        } else if ("0".equals(type)) {
            titlebarView.setTitleName("签到规则");
            singHelpTv.setVisibility(View.VISIBLE);
            invitLl.setVisibility(View.GONE);

        } else if ("4".equals(type)) {
            titlebarView.setTitleName("邀请好友金币规则");
            singHelpTv.setVisibility(View.GONE);
            invitLl.setVisibility(View.VISIBLE);

        }
    }
}
