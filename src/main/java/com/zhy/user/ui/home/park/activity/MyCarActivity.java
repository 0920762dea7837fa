/*
 * Lists the signed-in user's cars and, depending on the "type" extra, lets the user either pick
 * one car to create a parking order with, or check several cars to delete. initView reads the
 * extras, wires the views and adapter, then request() asks the presenter for the car list. The
 * presenter answers through setList, which refills the shared mList and shows either the confirm
 * or the delete button. The adapter callback changes the check flags in mList and, in pick mode,
 * the chosen bean. onClick then sends either that bean's plate number or the checked cars' ids to
 * the presenter. A successful delete, and EventBus code 125, both reload the list.
 */
package com.zhy.user.ui.home.park.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.EventBusMvpSimpleActivity;
import com.zhy.user.framework.manager.UIManager;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.widget.NoSlidingListView;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.framework.widget.dialog.HintDialog;
import com.zhy.user.receiver.MessageEvent;
import com.zhy.user.ui.home.park.adapter.MyCarAdapter;
import com.zhy.user.ui.home.park.bean.CarInfoBean;
import com.zhy.user.ui.home.park.bean.ParkOrderBean;
import com.zhy.user.ui.home.park.presenter.MyCarPresenter;
import com.zhy.user.ui.home.park.view.MyCarView;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择车
 * pp_id : 预约id
 * type : 1， 选择车跳转
 *        2 车辆管理
 */

public class MyCarActivity extends EventBusMvpSimpleActivity<MyCarView, MyCarPresenter> implements MyCarView, View.OnClickListener {

    private TitleBarView titlebarView;/**顶部标题*/
    private NoSlidingListView lvContent;
    private MyCarAdapter mAdapter;
    private List<CarInfoBean> mList;
    private TextView tvConfirm;
    private TextView tvDel;

    private String ppId;
    private String poId;

    /**
     * Mode from the "type" extra. Only 1 selects single-pick mode; any other value, including the
     * 0 left when the extra or the whole bundle is missing, goes to the management branches.
     */
    private int type;
    /**
     * Car chosen in pick mode. Null means nothing is picked, and onClick then refuses to create an
     * order.
     */
    private CarInfoBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ac_park_mycar);
        initView();
    }

    @Override
    public MyCarPresenter createPresenter() {
        return new MyCarPresenter();
    }

    private void initView() {
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            ppId = extras.getString("pp_id");
            poId = extras.getString("po_id");
            type=extras.getInt("type");
        }

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvContent = (NoSlidingListView) findViewById(R.id.lv_content);
        tvConfirm = (TextView) findViewById(R.id.tv_confirm);
        tvConfirm.setOnClickListener(this);
        tvDel = (TextView) findViewById(R.id.tv_del);
        tvDel.setOnClickListener(this);

        titlebarView.setRightText("添加");
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIManager.turnToAct(MyCarActivity.this , AuthCarActivity.class);
            }
        });

        initAdapter();
        request();
    }

    /**
     * Reloads the car list for the stored user id; the result arrives later through setList.
     */
    private void request(){
        getPresenter().cars(SharedPrefHelper.getInstance().getUserId());//我的车辆
    }
    /**
     * The adapter and this activity share the same mList, so changing check flags here and then
     * calling notifyDataSetChanged redraws the rows.
     */
    public void initAdapter() {
        mAdapter = new MyCarAdapter(this);
        mList = new ArrayList<CarInfoBean>();
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);

        mAdapter.setMyCallback(new MyCarAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean isCheck) {
                if(type==1){
                    // isCheck is the row's state before the tap, so tapping an already picked car
                    // clears every flag and bean, leaving nothing picked.
                    if(isCheck){

                        bean=null;
                        for (int i = 0; i < mList.size(); i++) {
                            mList.get(i).setCheck(false);
                        }
                    }else{
                        // Otherwise exactly the tapped row is checked and becomes bean, so at most
                        // one car is picked at a time.
                        for (int i = 0; i < mList.size(); i++) {
                            if(i==pos){
                                bean=mList.get(pos);
                                mList.get(i).setCheck(true);
                            }else{
                                mList.get(i).setCheck(false);
                            }
                        }
                    }
                }else{
                    // In management mode each tap just flips that row, so several cars can be
                    // checked for deletion.
                    mList.get(pos).setCheck(isCheck?false:true);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_confirm:
                if(bean==null){
                    showToast("请先选择车辆");
                }else{
                    getPresenter().parkingorder(SharedPrefHelper.getInstance().getUserId() ,bean.getCarnum() ,ppId,poId);
                }

                break;
            case R.id.tv_del:
                cardelete();
                break;
            default:
                break;
        }
    }

    /**
     * Joins the pcId of every checked car with commas; for example, checked ids 12 and 15 give
     * "12,15". When nothing is checked the buffer stays empty and no request is sent.
     */
    public void cardelete(){
        StringBuffer sb = new StringBuffer();
        for (int i = 0; i < mList.size(); i++) {
            if(mList.get(i).isCheck()){
                if(sb.length() == 0) sb.append(mList.get(i).getPcId());
                else sb.append("," + mList.get(i).getPcId());
            }
        }

        if(sb.length() != 0) getPresenter().cardelete(sb.toString());
    }

    @Override
    public void setData(ParkOrderBean bean) {//停车订单生成成功
        if (bean != null) {
            Bundle options = new Bundle();
            options.putString("po_id", bean.getPoId());
            UIManager.turnToAct(this, ParkOrderActivity.class, options);
            finish();
        }
    }

    @Override
    public void setList(List<CarInfoBean> list) {
        mList.clear();
        // The old pick refers to an entry of the list being replaced, so it is dropped and the
        // user must pick again.
        bean=null;
        if(list!=null){
            mList.addAll(list);
        }
        // With no cars, both buttons are hidden and a dialog sends the user to AuthCarActivity to
        // add one.
        if(mList.size()==0){
            tvConfirm.setVisibility(View.GONE);
            tvDel.setVisibility(View.GONE);
            new HintDialog(this, "您暂时没有添加车辆，请先添加", new HintDialog.OnCallback() {
                @Override
                public void callback() {
                    UIManager.turnToAct(MyCarActivity.this , AuthCarActivity.class);
                }
            }).show();
        }else{
            if(type==1){
                //预约
                tvConfirm.setVisibility(View.VISIBLE);
                tvDel.setVisibility(View.GONE);
            }else{
                //车辆管理
                tvConfirm.setVisibility(View.GONE);
                tvDel.setVisibility(View.VISIBLE);
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onEventBus(MessageEvent event) {
        // Only code 125 is handled, and it reloads the list; other codes are ignored.
        switch (event.getCode()) {
            case 125:
                request();
                break;
            default:
                break;
        }
    }

    @Override
    public void delSucc() {//删除成功
        showToast("删除成功");
        request();
    }
}
