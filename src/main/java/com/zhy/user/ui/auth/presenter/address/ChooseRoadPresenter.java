/*
 * Fetches the roads for a city through RetrofitUtils and delivers the full RoadResponse to the
 * attached ChooseRoadView, with a progress dialog around the request.
 */
package com.zhy.user.ui.auth.presenter.address;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.RoadResponse;
import com.zhy.user.ui.auth.view.address.ChooseRoadView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ChooseRoadPresenter extends MvpRxSimplePresenter<ChooseRoadView> {
    public void road(String city_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().road(city_id);
        getNetWork(observable, new RetrofitCallBack<RoadResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // Failure logs the throwable and shows a fixed network-error toast without
                // touching road data.
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RoadResponse mResponse) {
                // With a non-null reply, errCode 2 routes msg to reLogin, 0 delivers the response,
                // and any other value toasts msg.
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().road(mResponse);
                    }else{
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Closes the dialog opened at the start of road().
                getView().dismissProgressDialog();
            }
        });
    }
}
