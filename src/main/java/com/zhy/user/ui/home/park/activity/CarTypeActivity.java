/*
 * Shows vehicle types loaded through CarTypePresenter as a single-choice list and returns the
 * chosen type. Rows arrive through setData into a list that starts empty. A tap unchecks every
 * row, checks the tapped one and stores it in bean. The right title-bar button puts bean under
 * "bean", sets RESULT_OK and finishes, and AuthCarActivity then stores it as that row's car type.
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
import com.zhy.user.ui.home.park.adapter.CarTypeAdapter;
import com.zhy.user.ui.home.park.bean.CarTypeBean;
import com.zhy.user.ui.home.park.presenter.CarTypePresenter;
import com.zhy.user.ui.home.park.view.CarTypeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 车辆类型
 */
public class CarTypeActivity extends MvpSimpleActivity<CarTypeView, CarTypePresenter> implements CarTypeView {

    private TitleBarView titlebarView;
    private ListView lvContent;

    private List<CarTypeBean> mList;
    private CarTypeAdapter mAdapter;
    /**
     * Stays null until a row is tapped, yet the right button still returns it; the caller skips a
     * null value.
     */
    private CarTypeBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_cycle);
        initView();
    }

    @Override
    public CarTypePresenter createPresenter() {
        return new CarTypePresenter();
    }

    private void initView() {
        titlebarView = findViewById(R.id.titlebar_view);
        lvContent = findViewById(R.id.lv_content);

        titlebarView.setTitleName("车辆类型");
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
        // The type list is requested after the adapter is attached, so setData can append straight
        // away.
        getPresenter().cartype();
    }

    public void setAdapter() {
        mList = new ArrayList<>();
        mAdapter = new CarTypeAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        mAdapter.setMyCallback(new CarTypeAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean isCheck) {
                // The isCheck argument is ignored; the loop clears all flags before pos is set, so
                // a single row stays checked.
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
    public void setData(List<CarTypeBean> list) {
        // New types are appended to any already shown instead of replacing them.
        mList.addAll(list);
        mAdapter.notifyDataSetChanged();
    }
}
