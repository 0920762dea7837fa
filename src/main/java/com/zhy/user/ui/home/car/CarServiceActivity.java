/*
 * Screen showing a ListView of ten identical placeholder labels through a PharmacyAdapter, with
 * three label views registered to this activity's click handler. initView binds the views first
 * and then calls initListData, which builds the list, attaches the adapter and installs a row
 * listener. Tapping any row opens StoreDetailsActivity.
 */
package com.zhy.user.ui.home.car;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.pharmacy.adapter.PharmacyAdapter;

import java.util.ArrayList;
import java.util.List;

public class CarServiceActivity extends BaseActivity implements View.OnClickListener {

    private TitleBarView titlebarView;
    private TextView tvAll, tvNearby, tvCapacity;
    private ListView lvCar;

    private List<String> mList;
    private PharmacyAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_car_service);
        initView();
    }

    private void initView() {
        titlebarView = findViewById(R.id.titlebar_view);
        tvAll = findViewById(R.id.tv_all);
        tvAll.setOnClickListener(this);
        tvNearby = findViewById(R.id.tv_nearby);
        tvNearby.setOnClickListener(this);
        tvCapacity = findViewById(R.id.tv_capacity);
        tvCapacity.setOnClickListener(this);
        lvCar = findViewById(R.id.lv_car);
        // Must run after lvCar is bound, because initListData sets its adapter and item listener.
        initListData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
        }
    }

    private void initListData() {
        mList = new ArrayList<>();
        // Ten copies of one label give the list ten rows.
        for (int i = 0; i < 10; i++) {
            mList.add("华商大药店");
        }
        mAdapter = new PharmacyAdapter(getActivity());
        // Items are handed to the adapter before the adapter is attached to the ListView.
        mAdapter.setItemList(mList);
        lvCar.setAdapter(mAdapter);

        lvCar.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Position and id are ignored, so every row opens the same StoreDetailsActivity.
                UIManager.turnToAct(getActivity(), StoreDetailsActivity.class);
            }
        });
    }
}
