/*
 * Lists the streets or roads of the city given in the extras, so a road-based address can be
 * chosen. initView reads the city and the route type, sets the header and asks the presenter for
 * the roads; road() then shows them. Tapping a road opens the room chooser with that road and
 * closes this screen. Backing out posts a CHOOSE_ADDRESS EventBus message that carries only the
 * city and the type.
 */
package com.zhy.user.ui.auth.activity.address;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.adapter.address.ChooseRoatAdapter;
import com.zhy.user.ui.auth.bean.RoadResponse;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.presenter.address.ChooseRoadPresenter;
import com.zhy.user.ui.auth.view.address.ChooseRoadView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * title:街道/路
 */

public class ChooseRoadActivity extends
        MvpSimpleActivity<ChooseRoadView, ChooseRoadPresenter> implements ChooseRoadView {
    private TitleBarView titlebar;
    private ListView lvSort;
    /**
     * Replaced by the list in each road() response; the item click handler indexes into it.
     */
    private List<RoadBean> mList = new ArrayList<>();
    private CityBean citybean;
    private ChooseRoatAdapter mAdapter;
    private String housrType;

    private TextView tvTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_unit);
        initView();

    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Without extras, citybean stays null, so no title is set and no roads are requested.
            citybean = (CityBean) bundle.getSerializable("citybean");
            housrType = bundle.getString("housrType");
        }
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);

        lvSort = (ListView) findViewById(R.id.lv_sort);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // Community, building and unit are passed as null because this route goes through
                // a road. mList.get(position) works because the adapter shows this same list.
                ChooseAddressUtils.turnToHourseAct(ChooseRoadActivity.this, housrType, citybean, null, null,null, "2",mList.get(position));
                finish();
            }
        });


        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });
        titlebar.setTitleName("街道/路");
        // Without a city the list stays empty, because no request is sent.
        if (citybean != null) {

            tvTitle.setText("当前城市："+citybean.getCityName());
            getPresenter().road(citybean.getCityId()+"");
        }
    }



    @Override
    public ChooseRoadPresenter createPresenter() {
        return new ChooseRoadPresenter();
    }

    @Override
    public void road(RoadResponse roadResponse) {

        // Each response replaces the list and builds a new adapter, so rows never carry over from
        // an earlier response.
        mList=roadResponse.getAreaList();
        mAdapter = new ChooseRoatAdapter(ChooseRoadActivity.this);

        mAdapter.setItemList(mList);
        lvSort.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * The bundle carries only the city and the type and no road, so listeners get nothing chosen
     * from this screen.
     */
    public void back() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("citybean", citybean);
        bundle.putString("housrType", housrType);
        EventBus.getDefault().post(
                new MessageEvent<>(MessageEvent.CHOOSE_ADDRESS, bundle));
        finish();
    }
}
