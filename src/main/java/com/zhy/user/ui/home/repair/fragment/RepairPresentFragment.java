/*
 * Shows one repair service type with its sub-items and lets the user pick a sub-item from a bottom
 * popup. The host calls setData with a RepairBean, which fills the name and price and asks
 * RepairDetailPresenter for the sub-items. The presenter calls back getRepairSmall, which adds
 * them to mList and preselects the first. Tapping the selection row opens SelectServicePop over
 * mList, the chosen item becomes smallBean, and the host reads it back through getData. setData
 * and getRepairSmall write to views and to mList, so they must come after onCreateView.
 */
package com.zhy.user.ui.home.repair.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.base.MvpSimpleFragment;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;
import com.zhy.user.ui.home.repair.bean.RepairBean;
import com.zhy.user.ui.home.repair.bean.SmallListBean;
import com.zhy.user.ui.home.repair.bean.SmallListResponse;
import com.zhy.user.ui.home.repair.dialog.SelectServicePop;
import com.zhy.user.ui.home.repair.presenter.RepairDetailPresenter;
import com.zhy.user.ui.home.repair.view.RepairDetailView;

import java.util.ArrayList;
import java.util.List;

/**
 *功能（默认显示为维修服务子类的第一项）
 */
public class RepairPresentFragment extends MvpSimpleFragment<RepairDetailView,RepairDetailPresenter> implements RepairDetailView,View.OnClickListener{

    private ImageView ivTop;
    private TextView tvMore;
    /**
     * 维修选项
     */
    private LinearLayout llSelect;
    private SelectServicePop servicePop;
    private TextView tvMoney,tvName,tvAdd,tvSelect;
    /**
     * Current selection; it stays null until getRepairSmall delivers a non-empty list or the user
     * picks an item in the popup.
     */
    private SmallListBean smallBean;//维修服务子类的返回参数
    public List<SmallListBean> mList;//维修服务子类的集合
    public String repairId;
    /**
     * The root view is kept so the popup can be anchored to it later in servicePop.
     */
    private View view;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fra_repair_present, container, false);
        initView(view);
        return view;
    }

    @Override
    public RepairDetailPresenter createPresenter() {
        return new RepairDetailPresenter();
    }

    public void initView(View view) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            repairId = bundle.getString("repairId");
        }
        ivTop=(ImageView)view.findViewById(R.id.iv_top);
        tvName=(TextView)view.findViewById(R.id.tv_name);
        tvMoney=(TextView)view.findViewById(R.id.tv_money);
        tvAdd=(TextView)view.findViewById(R.id.tv_add);
        tvSelect=(TextView)view.findViewById(R.id.tv_select);
        tvMore=(TextView)view.findViewById(R.id.tv_more);
        llSelect=(LinearLayout)view.findViewById(R.id.ll_select);
        llSelect.setOnClickListener(this);

        ViewGroup.LayoutParams para=ivTop.getLayoutParams();
        // The top image is made half as tall as the screen is wide, e.g. a 1080 px wide screen
        // gives a 540 px high image.
        para.height= DensityUtil.getScreenWidth(getActivity())/2;
        ivTop.setLayoutParams(para);
        // mList is created here, so a getRepairSmall callback that arrived before initView had
        // nowhere to put its items.
        mList=new ArrayList<>();
    }

    @Override
	public void onClick(View view) {
		switch (view.getId()){
            case R.id.ll_select:
                servicePop();
            default:
                break;
        }
	}

    private void servicePop() {
        // When no sub-items have arrived yet, tapping the row does nothing.
        if(mList.size()>0){
            // The popup is built on the first tap only and reused afterwards, together with its
            // selection listener.
            if (servicePop == null) {
                servicePop = new SelectServicePop(getActivity(), mList, new SelectServicePop.OnSelectListener() {
                    @Override
                    public void onItemClick(SmallListBean selectBean) {
                        // The hint label is swapped for the selected label only when the chosen
                        // item has a non-null image.
                        if (selectBean.getSmalltypeImg() != null) {
                            tvAdd.setVisibility(View.GONE);
                            tvSelect.setVisibility(View.VISIBLE);
                        }
                        // Texts are overwritten only with non-empty values, so an item without a
                        // type or price leaves the earlier text in place.
                        smallBean=selectBean;
                        if(!TextUtils.isEmpty(smallBean.getSmalltypeType())){
                            tvMore.setText(smallBean.getSmalltypeType());
                        }
                        if(!TextUtils.isEmpty(smallBean.getSmalltypePrice())){
                            tvMoney.setText(smallBean.getSmalltypePrice());
                        }
                    }
                });
            }
            // Shown at the bottom edge of the fragment's root view with no offset.
            servicePop.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }


    /*
    *功能:外部对控件赋值
    */
    public void setData(RepairBean bean) {
        // The price gets a "￥" prefix, e.g. "50" shows as "￥50", and a null price shows empty
        // text; getRepairSmall may later overwrite it with the sub-item price, which has no
        // prefix.
        tvName.setText(bean.getType_name()==null?"":bean.getType_name());
        tvMoney.setText(bean.getType_price()==null?"":"￥"+bean.getType_price());
        // The repair type of the bean selects which sub-item list the presenter requests.
        getPresenter().getRepairSmall(bean.getRepair_type());
    }

    @Override
    public void getRepairSmall(SmallListResponse smallListResponse) {
        // Items are added to what mList already holds, and the first element of the combined list
        // becomes the selection.
        mList.addAll(smallListResponse.getSmallList());
        if(mList.size()>0){
            // Preselecting the first item lets getData return a value before the user ever opens
            // the popup.
            smallBean=mList.get(0);
            if(smallBean!=null){
                if(!TextUtils.isEmpty(smallBean.getSmalltypeType())){
                    tvMore.setText(smallBean.getSmalltypeType());
                }
                if(!TextUtils.isEmpty(smallBean.getSmalltypePrice())){
                    tvMoney.setText(smallBean.getSmalltypePrice());
                }
                // The top image shows the picture of the preselected sub-item.
                GlideUtils.load(getActivity(),smallBean.getSmalltypeImg(),ivTop);
            }
         }
    }

    /**
     * 功能：对外获取选中子类的信息
     */
    public SmallListBean getData(){
            // Returns null until a sub-item is known, so callers have to check before using it.
            return smallBean;
    }
}
