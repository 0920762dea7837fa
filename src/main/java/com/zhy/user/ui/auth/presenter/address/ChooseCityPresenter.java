/*
 * Loads the cities of a province through RetrofitUtils and delivers them to the attached
 * ChooseCityView, keeping a progress dialog up while the request runs.
 */
package com.zhy.user.ui.auth.presenter.address;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.address.CityListResponse;
import com.zhy.user.ui.auth.view.address.ChooseCityView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ChooseCityPresenter extends MvpRxSimplePresenter<ChooseCityView> {
    public void city(String province_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().city(province_id);
        getNetWork(observable, new RetrofitCallBack<CityListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                // On failure the throwable is logged and a fixed network-error toast shown;
                // citySucc is not called.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(CityListResponse mResponse) {
                // A null reply shows nothing; errCode 2 triggers reLogin with msg, 0 passes only
                // getCityList() to the view, and other codes toast msg.
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().citySucc(mResponse.getCityList());
                    }else{
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // The progress dialog from city() is dismissed only here.
                getView().dismissProgressDialog();
            }
        });

    }
}
