/*
 * Detail screen opened from PharmacyActivity rows, showing a banner, name, address, time and
 * rating fields, two sections and a non-scrolling comment list. initView binds each widget and
 * registers this activity as the click listener for most of them, including the banner. onClick
 * reacts only to rl_describe, which opens PharmacyDescribeActivity, and rl_drug, which opens
 * DrugListActivity. initListData then fills the comment list with ten copies of one fixed label
 * through PharmacyAdapter.
 */
package com.zhy.user.ui.home.pharmacy.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.banner.SimpleImageBanner;
import com.zhy.user.ui.home.pharmacy.adapter.PharmacyAdapter;

import java.util.ArrayList;
import java.util.List;

public class PharmacyDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;
    private SimpleImageBanner banner;
    private TextView tvName,tvAddress,tvStreet,tvTime;

    private TextView tvGrade,tvRank,tvNum;

    private RelativeLayout rlDescribe,rlDrug;

    private NoSlidingListView lvComment;
    private PharmacyAdapter mAdapter;
    private List<String> mList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_pharmacy_details);
        initView();
    }

    private void initView() {
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        // The title bar, banner and text views send clicks to onClick but have no matching case
        // there, so tapping them does nothing.
        titlebarView.setOnClickListener(this);
        banner = (SimpleImageBanner) findViewById(R.id.banner);
        banner.setOnClickListener(this);
        tvName = (TextView) findViewById(R.id.tv_name);
        tvName.setOnClickListener(this);
        tvAddress = (TextView) findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        tvStreet = (TextView) findViewById(R.id.tv_street);
        tvStreet.setOnClickListener(this);
        tvTime = (TextView) findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this);
        rlDescribe = (RelativeLayout) findViewById(R.id.rl_describe);
        rlDescribe.setOnClickListener(this);
        rlDrug = (RelativeLayout) findViewById(R.id.rl_drug);
        rlDrug.setOnClickListener(this);
        tvGrade = (TextView) findViewById(R.id.tv_grade);
        tvGrade.setOnClickListener(this);
        tvRank = (TextView) findViewById(R.id.tv_rank);
        tvRank.setOnClickListener(this);
        tvNum = (TextView) findViewById(R.id.tv_num);
        tvNum.setOnClickListener(this);
        // Bound last because initListData, called next, sets its adapter and item listener.
        lvComment = (NoSlidingListView) findViewById(R.id.lv_comment);
        initListData();
    }

    @Override
    public void onClick(View view) {
        // Switching on the view id lets one listener serve every registered widget; ids not listed
        // here fall through silently.
        switch (view.getId()) {
            case R.id.rl_describe:
                UIManager.turnToAct(this, PharmacyDescribeActivity.class);
                break;
            case R.id.rl_drug:
                UIManager.turnToAct(this, DrugListActivity.class);
                break;
        }

    }

    private void initListData() {
        mList = new ArrayList<>();
        // Ten rows with the same text; the adapter receives this list through setItemList.
        for (int i = 0; i < 10; i++) {
            mList.add("华商大药店");
        }
        mAdapter = new PharmacyAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvComment.setAdapter(mAdapter);
        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            }
        });
    }
}
