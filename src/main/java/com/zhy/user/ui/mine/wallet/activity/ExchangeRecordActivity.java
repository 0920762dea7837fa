/*
 * Binds the exchange-record layout's title bar, pull-to-refresh list and empty view to fields; it
 * attaches no adapter or listeners and request() sends nothing.
 */
package com.zhy.user.ui.mine.wallet.activity;

import android.os.Bundle;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.zhy.user.R;
import com.zhy.user.framework.base.BaseView;
import com.zhy.user.framework.base.ListViewActivity;
import com.zhy.user.framework.widget.TitleBarView;

public class ExchangeRecordActivity extends ListViewActivity implements BaseView {

    private PullToRefreshListView lv_content;
    private LinearLayout layout_empty;
    private TitleBarView titlebar_view;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_me_exchange_record_u);
        initView();
    }

    private void initView() {

        titlebar_view = (TitleBarView) findViewById(R.id.titlebar_view);
        lv_content = (PullToRefreshListView) findViewById(R.id.lv_content);
        layout_empty = (LinearLayout) findViewById(R.id.layout_empty);
    }

    @Override
    public void request() {

    }
}
