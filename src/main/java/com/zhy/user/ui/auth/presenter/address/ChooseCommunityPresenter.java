/*
 * Loads the communities of a city through RetrofitUtils and hands the list to the attached
 * ChooseCommunityView, with a progress dialog shown from the request until onComplete.
 */
package com.zhy.user.ui.auth.presenter.address;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.address.CommunityResponse;
import com.zhy.user.ui.auth.view.address.ChooseCommunityView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ChooseCommunityPresenter extends MvpRxSimplePresenter<ChooseCommunityView> {
    public void community(String city_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().community(city_id);
        getNetWork(observable, new RetrofitCallBack<CommunityResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                // Failure logs the throwable and shows a fixed network-error toast; community() on
                // the view is not reached.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(CommunityResponse mResponse) {
                // errCode 2 leads to reLogin with msg, 0 passes only getCommunityList(), other
                // codes toast msg; a null reply is ignored.
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().community(mResponse.getCommunityList());
                    }else{
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // This is the only place the dialog opened in community() is dismissed.
                getView().dismissProgressDialog();
            }
        });

    }
}
