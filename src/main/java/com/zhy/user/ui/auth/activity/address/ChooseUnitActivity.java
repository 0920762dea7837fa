/*
 * Lists the units of a building chosen earlier and hands the chosen unit on to the room chooser.
 * initView reads the route type, city, community and building from the extras, wires the
 * listeners, sets the header and asks the presenter for units of that building. unit() shows the
 * response. A tap opens the room chooser with the whole chain and closes this screen. Back posts a
 * CHOOSE_ADDRESS EventBus message with the beans received and a noUnitType flag.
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
import com.zhy.user.ui.auth.adapter.address.ChooseUnitAdapter;
import com.zhy.user.ui.auth.bean.address.BuidingBean;
import com.zhy.user.ui.auth.bean.address.CityBean;
import com.zhy.user.ui.auth.bean.address.CommunityBean;
import com.zhy.user.ui.auth.bean.address.UnitBean;
import com.zhy.user.ui.auth.bean.address.UnitResponse;
import com.zhy.user.ui.auth.presenter.address.ChooseUnitPresenter;
import com.zhy.user.ui.auth.view.address.ChooseUnitView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChooseUnitActivity extends
        MvpSimpleActivity<ChooseUnitView, ChooseUnitPresenter> implements ChooseUnitView {
    private TitleBarView titlebar;
    private ListView lvSort;
    private ChooseUnitAdapter chooseUnitAdapter;
    private BuidingBean buildingBean;
    private CommunityBean communityBean;
    private CityBean citybean;
    private String housrType;
    private TextView tvTitle;

    /**
     * Replaced by each unit() response; the item click handler reads the chosen unit from it by
     * position.
     */
    private List<UnitBean> mList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_choose_unit);
        initView();
    }

    @Override
    public ChooseUnitPresenter createPresenter() {
        return new ChooseUnitPresenter();
    }

    private void initView() {

        // Any of these may be missing; then the header and the request below are skipped.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            housrType = bundle.getString("housrType");
            citybean = (CityBean) bundle.getSerializable("citybean");
            communityBean = (CommunityBean) bundle.getSerializable("communityBean");
            buildingBean = (BuidingBean) bundle.getSerializable("buildingBean");
        }

        titlebar = (TitleBarView) findViewById(R.id.titlebar_view);

        lvSort = (ListView) findViewById(R.id.lv_sort);
        tvTitle = (TextView) findViewById(R.id.tv_title);

        // Listeners are set before the request, so the list is already clickable when unit() fills
        // it.
        setListerner();



        titlebar.setTitleName("选择单元/号");

        // The header is shown only when both the community and the building are known.
        if (communityBean != null && buildingBean != null) {

            tvTitle.setText("当前楼栋/弄："+communityBean.getCommunityName()+" "+buildingBean.getBuilding_name());
        }

        // Units are requested only by building id; without a building the list stays empty.
        if (buildingBean != null) {
            getPresenter().unit(buildingBean.getBuilding_id());
        }
    }

    public void setListerner() {

        titlebar.setLeftListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                back();
            }
        });


        lvSort.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long l) {

                // The road argument is null because this is the community route; the chosen unit
                // and the literal "0" go to the room chooser.
                ChooseAddressUtils.turnToHourseAct(ChooseUnitActivity.this, housrType, citybean, communityBean, buildingBean, mList.get(position), "0",null);
                finish();
            }
        });
    }

    @Override
    public void unit(UnitResponse unitResponse) {

        // Each response replaces the list and gets a new adapter, keeping the click positions in
        // line with the shown rows.
        mList = unitResponse.getUnitList();
        chooseUnitAdapter = new ChooseUnitAdapter(ChooseUnitActivity.this);
        chooseUnitAdapter.setItemList(mList);
        lvSort.setAdapter(chooseUnitAdapter);
        chooseUnitAdapter.notifyDataSetChanged();

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        back();
    }

    /**
     * Returns the beans this screen received, without a unit, and sets noUnitType to "0" each
     * time.
     */
    public void back() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("buildingBean", buildingBean);
        bundle.putSerializable("communityBean", communityBean);
        bundle.putSerializable("citybean", citybean);
        bundle.putString("housrType", housrType);
        bundle.putString("noUnitType", "0");
        EventBus.getDefault().post(
                new MessageEvent<>(MessageEvent.CHOOSE_ADDRESS, bundle));
        finish();
    }
}
