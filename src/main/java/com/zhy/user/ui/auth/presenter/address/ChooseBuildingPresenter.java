/*
 * Requests, through the shared RetrofitUtils instance, the buildings of a community and the units
 * of a building, and hands each result to the attached ChooseBuildingView. Both calls follow the
 * same path: show a progress dialog, pass the observable to getNetWork with a callback, then route
 * the reply by its errCode. A view must be attached before either method is called, since
 * getView() is used at once.
 */
package com.zhy.user.ui.auth.presenter.address;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.address.BulidingResponse;
import com.zhy.user.ui.auth.bean.address.UnitResponse;
import com.zhy.user.ui.auth.view.address.ChooseBuildingView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ChooseBuildingPresenter extends MvpRxSimplePresenter<ChooseBuildingView> {
    public void buliding(String community_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().buliding(community_id);
        getNetWork(observable, new RetrofitCallBack<BulidingResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // A failure only logs the throwable's text and shows a fixed network-error toast;
                // the view gets no data.
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BulidingResponse mResponse) {
                // A null reply is dropped silently; errCode 2 sends msg to reLogin, 0 delivers the
                // whole response, and any other code, say 5, toasts msg.
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().buliding(mResponse);
                    }else{
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // The dialog opened at the start of buliding is closed only here, not in
                // onPostFail.
                getView().dismissProgressDialog();
            }
        });

    }

    /**
     * Same flow as buliding, keyed by building_id and delivering to the view's unit method.
     */
    public void unit(String building_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().unit(building_id);
        getNetWork(observable, new RetrofitCallBack<UnitResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(UnitResponse mResponse) {
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().unit(mResponse);
                    }else{
                        getView().showToast(mResponse.msg);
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
