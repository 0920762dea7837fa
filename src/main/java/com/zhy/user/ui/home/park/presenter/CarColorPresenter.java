/*
 * Loads the list of car colours and passes it to CarColorView.setData, with a progress dialog
 * around the call.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.CarColorResponse;
import com.zhy.user.ui.home.park.view.CarColorView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class CarColorPresenter extends MvpRxSimplePresenter<CarColorView> {


    public void carcolor() {
        getView().showProgressDialog();
        Observable mObservable = RetrofitUtils.getInstance().carcolor();
        getNetWork(mObservable, new RetrofitCallBack<CarColorResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(CarColorResponse mResponse) {
                // errCode 2 goes to reLogin; errCode 0 with data calls setData; anything else,
                // including errCode 0 with null data, shows the server message.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setData(mResponse.getData().getList());
                    } else {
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
