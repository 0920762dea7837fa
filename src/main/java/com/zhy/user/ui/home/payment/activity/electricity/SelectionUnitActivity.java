/*
 * Single-choice list of payment units, returned to the caller as a result. The presenter's item()
 * fills the list. The adapter reports taps through MyCallback, which keeps at most one entry
 * checked and mirrors it in bean. The title bar's right button returns bean under "bean" with
 * RESULT_OK, or shows a prompt if nothing is selected.
 */
package com.zhy.user.ui.home.payment.activity.electricity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.zhy.user.R;
import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.base.MvpSimpleActivity;
import com.zhy.user.framework.widget.TitleBarView;
import com.zhy.user.ui.home.market.view.ElectricTypeView;
import com.zhy.user.ui.home.payment.adapter.SelectUnitAdapter;
import com.zhy.user.ui.home.payment.bean.ElectricResponse;
import com.zhy.user.ui.home.payment.bean.ElectricTypeResponse;
import com.zhy.user.ui.home.payment.bean.PaymentUnitBean;
import com.zhy.user.ui.home.payment.presenter.ElectricTypePresenter;

import java.util.ArrayList;
import java.util.List;

/* 选择缴费单位*/
public class SelectionUnitActivity extends MvpSimpleActivity<ElectricTypeView, ElectricTypePresenter> implements ElectricTypeView {

    private TitleBarView titlebarView;
    private ListView lvContent;
    private SelectUnitAdapter mAdapter;
    private List<PaymentUnitBean> mList;
    /**
     * The checked unit, or null once the user unchecks the selected entry.
     */
    private PaymentUnitBean bean;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_park_cycle);
        initView();
    }

    @Override
    public ElectricTypePresenter createPresenter() {
        return new ElectricTypePresenter();
    }

    private void initView() {

        titlebarView = (TitleBarView) findViewById(R.id.titlebar_view);
        lvContent = (ListView) findViewById(R.id.lv_content);
        titlebarView.setTitleName("选择缴费单位");
        titlebarView.setRightListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no selection the screen stays open, and the caller keeps its previous unit.
                if(bean == null){
                    showToast("请先选择缴费单位");
                }else{
                    Intent intent = new Intent();
                    intent.putExtra("bean",bean);
                    setResult(RESULT_OK,intent);
                    finish();
                }

            }
        });
        setAdapter();
        getPresenter().item();
    }


    /**
     * Must run before the item() request, since that callback appends into mList and redraws
     * mAdapter, both of which are created here.
     */
    public void setAdapter(){
        mList = new ArrayList<>();
        mAdapter = new SelectUnitAdapter(this);
        mAdapter.setItemList(mList);
        lvContent.setAdapter(mAdapter);
        mAdapter.setMyCallback(new SelectUnitAdapter.MyCallback() {
            @Override
            public void cb(int pos, boolean isCheck) {
                // isCheck is the entry's state before the tap. Tapping a checked entry unchecks it
                // and clears bean. Tapping an unchecked entry checks it, unchecks all others, and
                // selects it. With units A, B and C, tapping B leaves only B checked and bean set
                // to B. Tapping B again leaves none checked and bean null.
                if(isCheck){//当前是选中状态，则点击不选中
                    bean = null;
                    mList.get(pos).setCheck(isCheck ? false:true);

                }else{ // 选中状态
                    bean = mList.get(pos);
                    for (int i=0;i<mList.size();i++){
                        if(i == pos){
                            mList.get(i).setCheck(true);
                        }else{
                            mList.get(i).setCheck(false);
                        }
                    }
                }
                mAdapter.notifyDataSetChanged();

            }
        });
    }
    @Override
    public void item(ElectricTypeResponse mResponse) {
        if(mResponse!=null && mResponse.getAdmin_item_response()!=null &&
                mResponse.getAdmin_item_response().getItems()!=null){
            // Items are appended, not replaced. item() is requested once in initView, so the list
            // is filled once.
            mList.addAll(mResponse.getAdmin_item_response().getItems().getItem());
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void insertPayment(ElectricResponse response) {

    }

    @Override
    public void updateUserNum(BaseResponse baseResponse) {

    }
}
