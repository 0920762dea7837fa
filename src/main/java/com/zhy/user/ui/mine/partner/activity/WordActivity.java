/*
 * Shows one of two fixed text pages, picked by the integer "type" extra of the launching intent: 0
 * gives the terms page and any other value gives the profit-sharing rules page, each setting the
 * title bar name and body text.
 */
package com.zhy.user.ui.mine.partner.activity;

import android.os.Bundle;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class WordActivity extends BaseActivity {

    private TitleBarView titlebarView;
    private TextView tvWord;
    private int type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_partner_word);
        initView();
    }

    private void initView() {
        Bundle bundle = getIntent().getExtras();

        if (bundle != null) {

            // getInt returns 0 when the key is absent, and type keeps its default 0 when there are
            // no extras, so both cases show the terms page.
            type = bundle.getInt("type");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        tvWord = (TextView) findViewById(R.id.tv_word);

        if (type == 0) {
            titlebarView.setTitleName("《北辰智慧条款》");
            tvWord.setText("这是北辰智慧条款这是北辰智慧条款这是北辰智慧条款这是北辰智慧条款这是北辰智慧条款这是北辰智慧条款");
        } else {
            titlebarView.setTitleName("分润规则");
            tvWord.setText("每一份工作都值得付出，每一件事情都值得尊重，都有它的价值体现。\n" +
                    "集团会根据每一份工作做出相应的收益比例调整。在这里没有最多，只有更多。\n" +
                    "愿我们都做出最大的努力。智慧社区，智慧城市，智慧中国。我们一起努力。\n");
        }
    }
}
