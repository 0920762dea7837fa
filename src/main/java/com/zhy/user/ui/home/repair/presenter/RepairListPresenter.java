/*
 * Requests the repair list with location, paging, region and filter values, all passed as strings
 * unchanged to RetrofitUtils.repairList. Only the list inside the response reaches RepairListView.
 * No progress dialog is shown here, but onComplete dismisses one, so a dialog opened by the caller
 * is closed when the call ends.
 */
package com.zhy.user.ui.home.repair.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.RepairListResponse;
import com.zhy.user.ui.home.repair.view.RepairListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * @function 维修列表
 */
public class RepairListPresenter extends MvpRxSimplePresenter<RepairListView> {

    public void repairList(String ulat, String ulon, String offset, String limit, String province_id, String city_id,
                           String area_id, String order_num, String distance, String star, String type_name, String person_type) {
        Observable observable = RetrofitUtils.getInstance().repairList(ulat,ulon,offset,limit,province_id,city_id,area_id,
                order_num,distance,star,type_name,person_type);
        getNetWork(observable, new RetrofitCallBack<RepairListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // A network failure is logged and shown as a fixed toast; the view gets no list.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RepairListResponse mResponse) {
                if (mResponse != null) {
                    // errCode 2 triggers re-login and 0 with a non-null list delivers it; any
                    // other code, or a null list, leads to no callback at all and no toast.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        if (mResponse.getRepairList() != null) {
                            getView().repairList(mResponse.getRepairList());
                        }
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }
}
