/*
 * Screen that fills a ListView with ten copies of one fixed store name through RestaurantAdapter
 * and opens StoreDetailsActivity when any row is tapped. onCreate inflates the layout and then
 * calls initView. initView looks up the views and registers the activity as click listener on
 * three labels. initListData then builds the list and the adapter.
 */
package com.zhy.user.ui.home.food;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.car.StoreDetailsActivity;

import java.util.ArrayList;
import java.util.List;

public class FoodActivity extends BaseActivity implements View.OnClickListener {
    /**
     * 标题
     */
    private TitleBarView titlebarView;
    /** 图标 */
    private ImageView ivIcon;
    /** 综合评分 */
    private TextView tvSynthesize;
    /** 月销 */
    private TextView tvSales;
    /** 距离 */
    private TextView tvDistance;
    /** 列表 */
    private ListView lvFood;

    private RestaurantAdapter mAdapter;
    private List<String> mList;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initView runs, because findViewById returns null for ids
        // that are not in the content view, and the setOnClickListener calls would then throw.
        setContentView(R.layout.act_food);

        initView();
    }

    private void initView() {
        // 获取标题栏
        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
       
        ivIcon = (ImageView) findViewById(R.id.iv_icon);
        tvSynthesize = (TextView) findViewById(R.id.tv_synthesize);
        tvSynthesize.setOnClickListener(this);

        tvSales = (TextView) findViewById(R.id.tv_sales);
        tvSales.setOnClickListener(this);

        tvDistance = (TextView) findViewById(R.id.tv_distance);
        tvDistance.setOnClickListener(this);

        lvFood = (ListView) findViewById(R.id.lv_food);

        initListData();
    }

    @Override
    public void onClick(View view) {

        switch (view.getId()) {
            default:
                return;
        }
    }
    private void initListData() {
        mList = new ArrayList<>();
        for (int i=0;i<10;i++) {
            mList.add("华商大药店");
        }

        mAdapter = new RestaurantAdapter(getActivity());
        mAdapter.setItemList(mList);
        lvFood.setAdapter(mAdapter);

        lvFood.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                UIManager.turnToAct(getActivity(), StoreDetailsActivity.class);
            }
        });
    }
}
