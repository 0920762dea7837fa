/*
 * Last step of address selection: shows the rooms for a unit or a road and returns the pick.
 * initView reads the earlier choices from the extras, sets the header text and asks the presenter
 * for rooms. When housrType is "1" the request uses the unit; for any other type it uses the road.
 * hourse() shows the result, and a tap, the title-bar back button or the Back key calls back(),
 * which posts a CHOOSE_ADDRESS EventBus message and closes the screen.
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
import com.zhy.user.ui.auth.adapter.address.ChooseHourseAdapter;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.HourseBean;
import com.zhy.user.ui.auth.bean.address.HourseResponse;
import com.zhy.user.ui.auth.bean.address.RoadBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;
import com.zhy.user.ui.auth.presenter.address.ChooseHoursePresenter;
import com.zhy.user.ui.auth.view.address.ChooseHourseView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * title:房号
 */

public class ChooseHourseActivity extends
        MvpSimpleActivity<ChooseHourseView, ChooseHoursePresenter> implements ChooseHourseView {


    public ChooseHourseAdapter mAdapter;
    public String housrType;
    public CityBean citybean;
    public CommunityBean communityBean;
    public RoadBean roadbean;
    public UnitBean unitbean;
    public TextView tvTitle;
    private TitleBarView titlebar;
    public ListView lvSort;
    private BuidingBean buildingBean;
    /**
     * Replaced by the list in each presenter response; item taps index into it, so it must be the
     * same list the adapter shows.
     */
    public List<HourseBean> mList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_unit);
        initView();

    }

    @Override
    public ChooseHoursePresenter createPresenter() {
        return new ChooseHoursePresenter();
    }

    private void initView() {

        // These extras hold the beans chosen on earlier screens; any of them may be missing.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            housrType = bundle.getString("housrType");
            citybean= (CityBean)bundle.getSerializable("citybean");
            communityBean= (CommunityBean)bundle.getSerializable("communityBean");
            buildingBean= (BuidingBean)bundle.getSerializable("buildingBean");
            unitbean= (UnitBean)bundle.getSerializable("unitbean");
            roadbean= (RoadBean)bundle.getSerializable("roadbean");
        }
        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);

        lvSort = (ListView) findViewById(R.id.lv_sort);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back(null);
            }
        });

        // Community route: the header joins the community and building names, plus the unit name
        // if there is one. Rooms are requested only when a unit is present.
        if ("1".equals(housrType)){

            if (unitbean==null){

                if (communityBean!=null&&buildingBean!=null)
                    tvTitle.setText("当前房号："+communityBean.getCommunityName()+" "+buildingBean.getBuilding_name());


            }else {

                if (communityBean!=null&&buildingBean!=null&&unitbean!=null)
                    tvTitle.setText("当前房号："+communityBean.getCommunityName()+" "+buildingBean.getBuilding_name()+" "+unitbean.getUnitName());


            }


            if (unitbean!=null){
                // The unit id is sent and the road id is left empty.
                getPresenter().hourse(unitbean.getUnitId(),"");

            }



        }  else {


            // Road route: the road name becomes the header and rooms are requested by road id with
            // an empty unit id. With no road, nothing is requested.
            if (roadbean!=null){
                tvTitle.setText("当前房号："+roadbean.getRoadName());
                getPresenter().hourse("",roadbean.getRoadId()+"");
            }

        }

        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {


                // The position matches mList because hourse() gives the adapter that same list.
                back(mList.get(position));

            }
        });


    }

    @Override
    public void hourse(HourseResponse hourseResponse) {
        // A new adapter is built for each response, replacing the previous one.
        mList = hourseResponse.getHourseList();
        mAdapter = new ChooseHourseAdapter(ChooseHourseActivity.this);
        mAdapter.setItemList(mList);
        lvSort.setAdapter(mAdapter);
        mAdapter.notifyDataSetChanged();
    }


    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back(null);



    }

    /**
     * The bundle depends on housrType. "1" sends the city, community, building, unit and room; "2"
     * sends the city, road and room; any other value posts an empty bundle. A null room means the
     * user left without picking.
     */
    public void back(HourseBean hoursebean) {
        Bundle bundle = new Bundle();
        if (housrType.equals("1")){

            bundle.putSerializable("citybean", citybean);
            bundle.putSerializable("communityBean", communityBean);
            bundle.putSerializable("buildingBean", buildingBean);
            bundle.putSerializable("hoursebean", hoursebean);
            bundle.putSerializable("unitbean", unitbean);

        }else if (housrType.equals("2")){

            bundle.putSerializable("citybean", citybean);
            bundle.putSerializable("roadbean", roadbean);
            bundle.putSerializable("hoursebean", hoursebean);




        }

        EventBus.getDefault().post(
                new MessageEvent<>(MessageEvent.CHOOSE_ADDRESS, bundle));
        finish();
    }
}
