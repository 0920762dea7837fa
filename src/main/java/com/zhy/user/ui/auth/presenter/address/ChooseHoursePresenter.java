/*
 * Requests the hourse list for a unit and road pair through RetrofitUtils and reports the outcome
 * to the attached ChooseHourseView, holding a progress dialog open until onComplete.
 */
package com.zhy.user.ui.auth.presenter.address;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.address.HourseResponse;
import com.zhy.user.ui.auth.view.address.ChooseHourseView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ChooseHoursePresenter extends MvpRxSimplePresenter<ChooseHourseView> {
    public void hourse(String unit_id,String road_id) {
        getView().showProgressDialog();
        // Both ids go to the request in the order unit_id, road_id.
        Observable observable = RetrofitUtils.getInstance().hourse(unit_id,road_id);
        getNetWork(observable, new RetrofitCallBack<HourseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HourseResponse mResponse) {
                // Null replies are skipped; errCode 2 calls reLogin with msg, 0 hands the full
                // HourseResponse to the view, any other code toasts msg.
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().hourse(mResponse);
                    }else{
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Dismissal happens only here, not in onPostFail.
                getView().dismissProgressDialog();
            }
        });
    }
}
