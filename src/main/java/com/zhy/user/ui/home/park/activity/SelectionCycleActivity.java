/*
 * Shows the seven weekdays, Sunday first, as a toggle list; tapping the title bar's right button
 * returns RESULT_OK with a "num" extra holding the indices of checked rows, so Monday and
 * Wednesday give "1,3" and no selection gives an empty string.
 */
package com.zhy.user.ui.home.park.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.park.adapter.CycleAdapter;
import com.zhy.user.ui.home.park.bean.SelectCycleBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择循环
 */
public class SelectionCycleActivity extends BaseActivity {

    private TitleBarView titlebarView;
    private ListView lvContent;
    private CycleAdapter mAdapter;
    private List<SelectCycleBean> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_cycle);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvContent = (ListView) findViewById(R.id.lv_content);

        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Indices are appended in list order, with a comma only between entries.
                StringBuffer num = new StringBuffer();
                for (int i = 0; i < mList.size(); i++) {
                    if (mList.get(i).isCheck()) {
                        if (num.length() == 0) {
                            num.append("" + i);
                        } else {
                            num.append("," + i);
                        }
                    }
                }
                intent.putExtra("num", num.toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        setAdapter();
    }

    /**
     * 设置列表
     */
    public void setAdapter() {
        // The list is handed to the adapter before it is filled, which is why notifyDataSetChanged
        // is called after the seven rows are added.
        mList = new ArrayList<>();
        mAdapter = new CycleAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        mAdapter.setMyCallback(new CycleAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean b) {
                // Stores the opposite of flag b for row pos, then redraws the list so the toggle
                // shows.
                mList.get(pos).setCheck(!b);
                mAdapter.notifyDataSetChanged();
            }
        });

        mList.add(new SelectCycleBean("星期天", false));
        mList.add(new SelectCycleBean("星期一", false));
        mList.add(new SelectCycleBean("星期二", false));
        mList.add(new SelectCycleBean("星期三", false));
        mList.add(new SelectCycleBean("星期四", false));
        mList.add(new SelectCycleBean("星期五", false));
        mList.add(new SelectCycleBean("星期六", false));
        mAdapter.notifyDataSetChanged();
    }
}
