/*
 * Explains the gold rules on three tabs, each a TextView heading with an underline view beneath it
 * and a content panel. A click on a heading shows its own underline and panel, hides the other two
 * and colours only that heading blue. The starting tab comes from the layout, since nothing is set
 * until the first click.
 */
package com.zhy.user.ui.mine.gold.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;

/**
 * @action 金币规则页面
 */

public class MeGoldRuleActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Tab headings: rb1, rb2 and rb3 pair with line1/content_ll, line2/content_ll1 and
     * line3/content_tv2 respectively.
     */
    private TextView rb1, rb2, rb3;
    private RadioGroup rg;
    /**
     * Hidden underlines use INVISIBLE rather than GONE, so each keeps its space in the layout
     * while hidden.
     */
    private View line1, line2, line3;
    private TextView content_tv2;
    /**
     * Panels are hidden with GONE, so only the chosen panel takes up room.
     */
    private LinearLayout content_ll;
    private LinearLayout content_ll1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_megoldrule);
        initView();
    }

    private void initView() {
        rb1 = (TextView) findViewById(R.id.rb1);
        rb2 = (TextView) findViewById(R.id.rb2);
        rb3 = (TextView) findViewById(R.id.rb3);
        rg = (RadioGroup) findViewById(R.id.rg);
        line1 = (View) findViewById(R.id.line1);
        line2 = (View) findViewById(R.id.line2);
        line3 = (View) findViewById(R.id.line3);
        content_ll = (LinearLayout) findViewById(R.id.content_ll);
        content_ll1 = (LinearLayout) findViewById(R.id.content_ll1);

        content_tv2 = (TextView) findViewById(R.id.content_tv2);

        // Listeners go on each heading rather than through the RadioGroup, so selection is handled
        // only in onClick.
        rb1.setOnClickListener(this);
        rb2.setOnClickListener(this);
        rb3.setOnClickListener(this);
    }


    @Override
    public void onClick(View v) {
        // Each case sets all nine views: three underlines, three panels and three heading colours.
        // The result therefore never depends on which tab was shown before, and a new tab needs
        // its own case plus an extra line in every existing case.
        switch (v.getId()) {
            case R.id.rb1:
                line1.setVisibility(View.VISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.INVISIBLE);
                content_ll.setVisibility(View.VISIBLE);
                content_ll1.setVisibility(View.GONE);
                content_tv2.setVisibility(View.GONE);
                rb1.setTextColor(getResources().getColor(R.color.blue));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.rb2:
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.VISIBLE);
                line3.setVisibility(View.INVISIBLE);
                content_ll.setVisibility(View.GONE);
                content_ll1.setVisibility(View.VISIBLE);
                content_tv2.setVisibility(View.GONE);
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.blue));
                rb3.setTextColor(getResources().getColor(R.color.black));
                break;
            case R.id.rb3:
                line1.setVisibility(View.INVISIBLE);
                line2.setVisibility(View.INVISIBLE);
                line3.setVisibility(View.VISIBLE);
                content_ll.setVisibility(View.GONE);
                content_ll1.setVisibility(View.GONE);
                content_tv2.setVisibility(View.VISIBLE);
                rb1.setTextColor(getResources().getColor(R.color.black));
                rb2.setTextColor(getResources().getColor(R.color.black));
                rb3.setTextColor(getResources().getColor(R.color.blue));
                break;
        }
    }
}
