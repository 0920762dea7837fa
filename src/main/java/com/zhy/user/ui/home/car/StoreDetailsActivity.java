/*
 * Store detail screen: initView binds the title bar, banner, text fields, two clickable rows and a
 * non-scrolling comment list, registering this activity as the click listener on most of them,
 * then fills the comment list. onClick acts on only two ids: the describe row opens
 * PharmacyDescribeActivity and the drug row opens DrugListActivity, while every other registered
 * view reaches the default branch. The comment list shows ten identical labels through a
 * PharmacyAdapter, and tapping any entry opens NoticeDetailsActivity.
 */
package com.zhy.user.ui.home.car;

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
import com.zhy.user.ui.home.notice.NoticeDetailsActivity;
import com.zhy.user.ui.home.pharmacy.activity.DrugListActivity;
import com.zhy.user.ui.home.pharmacy.activity.PharmacyDescribeActivity;
import com.zhy.user.ui.home.pharmacy.adapter.PharmacyAdapter;

import java.util.ArrayList;
import java.util.List;

public class StoreDetailsActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;
    private SimpleImageBanner banner;
    private TextView tvName, tvAddress, tvStreet, tvTime, tvGrade, tvRank, tvNum;
    private NoSlidingListView lvComment;
    private RelativeLayout rlDescribe, rlDrug;

    private List<String> mList;
    private PharmacyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_store_details);
        initView();
    }

    private void initView() {
        titlebarView = findViewById(R.id.titlebar_view);
        titlebarView.setOnClickListener(this);
        banner = findViewById(R.id.banner);
        tvName = findViewById(R.id.tv_name);
        tvName.setOnClickListener(this);
        tvAddress = findViewById(R.id.tv_address);
        tvAddress.setOnClickListener(this);
        tvStreet = findViewById(R.id.tv_street);
        tvStreet.setOnClickListener(this);
        tvTime = findViewById(R.id.tv_time);
        tvTime.setOnClickListener(this);
        rlDescribe = findViewById(R.id.rl_describe);
        rlDescribe.setOnClickListener(this);
        rlDrug = findViewById(R.id.rl_drug);
        rlDrug.setOnClickListener(this);
        tvGrade = findViewById(R.id.tv_grade);
        tvGrade.setOnClickListener(this);
        tvRank = findViewById(R.id.tv_rank);
        tvRank.setOnClickListener(this);
        tvNum = findViewById(R.id.tv_num);
        tvNum.setOnClickListener(this);
        lvComment = findViewById(R.id.lv_comment);
        // Runs last so that lvComment is already bound when its adapter and listener are set.
        initListData();
    }

    @Override
    public void onClick(View v) {
        // Ids are the layout ids of the clicked views; only rl_describe and rl_drug lead to
        // another screen.
        switch (v.getId()) {
            case R.id.rl_describe:
                UIManager.turnToAct(this, PharmacyDescribeActivity.class);
                break;
            case R.id.rl_drug:
                UIManager.turnToAct(this, DrugListActivity.class);
                break;
            default:
                break;
        }
    }

    private void initListData() {
        mList = new ArrayList<>();
        // Ten copies of one label produce ten comment rows.
        for (int i = 0; i < 10; i++) {
            mList.add("画上大药店");
        }
        mAdapter = new PharmacyAdapter(getActivity());
        // Items are given to the adapter before it is attached to the list.
        mAdapter.setItemList(mList);
        lvComment.setAdapter(mAdapter);

        lvComment.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The clicked position is ignored; every entry opens the same
                // NoticeDetailsActivity.
                UIManager.turnToAct(getActivity(), NoticeDetailsActivity.class);
            }
        });
    }
}
