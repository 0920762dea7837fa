/*
 * Shows vehicle colors loaded through CarColorPresenter as a single-choice list and returns the
 * chosen one to the caller. The list starts empty and is filled when the presenter calls setData.
 * Tapping a row unchecks all rows, checks that one and keeps it in bean. The title bar's right
 * button returns bean under "bean" with RESULT_OK and closes the screen, and AuthCarActivity reads
 * it from that extra.
 */
package com.zhy.user.ui.home.park.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.park.adapter.CarColorAdapter;
import com.zhy.user.ui.home.park.bean.CarColorBean;
import com.zhy.user.ui.home.park.presenter.CarColorPresenter;
import com.zhy.user.ui.home.park.view.CarColorView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆颜色
 */
public class CarColorActivity extends MvpSimpleActivity<CarColorView, CarColorPresenter> implements CarColorView{

    private TitleBarView titlebarView;
    private ListView lvContent;

    private List<CarColorBean> mList;
    private CarColorAdapter mAdapter;
    /**
     * Null until a row is tapped; the right button returns it even then, and AuthCarActivity
     * ignores a null bean.
     */
    private CarColorBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_cycle);
        initView();
    }

    @Override
    public CarColorPresenter createPresenter() {
        return new CarColorPresenter();
    }

    private void initView() {
        titlebarView = findViewById(R.id.titlebar_view);
        lvContent = findViewById(R.id.lv_content);

        titlebarView.setTitleName("车辆颜色");
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.putExtra("bean", bean);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        setAdapter();
        // The request is made after the adapter exists, so setData always has a list to add to.
        getPresenter().carcolor();
    }

    public void setAdapter() {
        mList = new ArrayList<>();
        mAdapter = new CarColorAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        mAdapter.setMyCallback(new CarColorAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean isCheck) {
                // isCheck is not used; clearing every row and then checking pos leaves exactly one
                // row checked.
                bean = mList.get(pos);
                for (int i = 0; i < mList.size(); i++) {
                    mList.get(i).setCheck(false);
                }
                mList.get(pos).setCheck(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void setData(List<CarColorBean> list) {
        // Adds to the existing rows rather than replacing them, so a second call would list items
        // twice.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
