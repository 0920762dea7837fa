/*
 * Shows the buildings of the chosen community in two lists, then moves on to the unit or house
 * screen once a building is picked. initView reads housrType, city and community from the intent
 * extras and asks the presenter for the community's buildings. buliding() then fills the two lists
 * from the response's glist and dlist. A tap in either list stores the building and asks for its
 * units, and unit() picks the next screen and finishes this one. back() hands city, community and
 * type to subscribers through a CHOOSE_ADDRESS EventBus event before finishing.
 */
package com.zhy.user.ui.auth.activity.address;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.auth.adapter.address.ChooseBulidAdapter;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.BulidingResponse;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.UnitResponse;
import com.zhy.user.ui.auth.presenter.address.ChooseBuildingPresenter;
import com.zhy.user.ui.auth.view.address.ChooseBuildingView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 选择楼栋
 */
public class ChooseBulidActiviy extends MvpSimpleActivity<ChooseBuildingView, ChooseBuildingPresenter> implements ChooseBuildingView {
    private TitleBarView titlebar;
    private NoSlidingListView lvSort;
    private NoSlidingListView lvSort1;
    private ChooseBulidAdapter bulidSortAdapter;
    private ChooseBulidAdapter bulidSortAdapter1;
    private TextView tvTitle;
    public CityBean citybean;
    public BuidingBean buildingBean;
    public CommunityBean communityBean;
    private String housrType;
    /**
     * Both lists start empty and are replaced, not refilled, by buliding(). The click listeners
     * read these fields at tap time, so they always index the current lists.
     */
    private List<BuidingBean> beanList = new ArrayList<>();
    private List<BuidingBean> dlistList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_bulid);
        initView();
    }

    private void initView() {

        Bundle bundle = getIntent().getExtras();
        // Without extras the beans stay null and no building request is made below, so both lists
        // stay empty.
        if(bundle != null){
            housrType =  bundle.getString("housrType");
            citybean = (CityBean) bundle.getSerializable("citybean");
            communityBean = (CommunityBean) bundle.getSerializable("communityBean");
        }

        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);
        lvSort = (NoSlidingListView) findViewById(R.id.lv_sort);
        lvSort1 = (NoSlidingListView) findViewById(R.id.lv_sort1);
        tvTitle = (TextView) findViewById(R.id.tv_title);
        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                back();
            }
        });

        // A tap both requests the units and records the tapped building; unit() later forwards
        // buildingBean, so this item is the one that reaches the next screen.
        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getPresenter().unit(beanList.get(position).getBuilding_id());
                buildingBean = beanList.get(position);
            }
        });
        lvSort1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                getPresenter().unit(dlistList.get(position).getBuilding_id());
                buildingBean = dlistList.get(position);

            }
        });

        if (communityBean != null) {
            tvTitle.setText("当前社区：" + communityBean.getCommunityName());
            getPresenter().buliding(communityBean.getCommunityId() + "");
        }

    }

    @Override
    public ChooseBuildingPresenter createPresenter() {
        return new ChooseBuildingPresenter();
    }


    @Override
    public void buliding(BulidingResponse bulidingResponse) {
        // Each list gets its own adapter instance, so the two lists are filled and redrawn
        // independently.
        beanList = bulidingResponse.getBuildList().getGlist();
        dlistList = bulidingResponse.getBuildList().getDlist();
        bulidSortAdapter = new ChooseBulidAdapter(this);
        bulidSortAdapter.setItemList(beanList);
        lvSort.setAdapter(bulidSortAdapter);
        bulidSortAdapter.notifyDataSetChanged();

        bulidSortAdapter1 = new ChooseBulidAdapter(this);
        bulidSortAdapter1.setItemList(dlistList);
        lvSort1.setAdapter(bulidSortAdapter1);
        bulidSortAdapter1.notifyDataSetChanged();

    }

    @Override
    public void unit(UnitResponse unitResponse) {
        // A first unit named "0" skips the unit screen, and that unit goes straight to the house
        // screen with noUnitType "1". Example: unitList [{unitName "0"}] opens the house screen. A
        // null or empty list, or a first name such as "1", opens the unit picker instead.
        if (unitResponse.unitList != null && unitResponse.unitList.size() > 0) {
            if (unitResponse.unitList.get(0).getUnitName().equals("0")) {
                ChooseAddressUtils.turnToHourseAct(this,housrType, citybean, communityBean, buildingBean, unitResponse.unitList.get(0), "1",null);
                // finish() drops this screen after the next one is started, so this activity does
                // not stay behind it.
                finish();
                return;
            }
        }

        ChooseAddressUtils.turnToUnitAct(this,housrType, citybean, communityBean, buildingBean);
        finish();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * No building goes into the event, only the selections this screen was started with.
     */
    public void back(){
        Bundle bundle = new Bundle();
        bundle.putSerializable("communityBean", communityBean);
        bundle.putSerializable("citybean", citybean);
        bundle.putString("housrType",housrType);
        EventBus.getDefault().post(new MessageEvent<Bundle>(MessageEvent.CHOOSE_ADDRESS, bundle));
        finish();
    }

}
