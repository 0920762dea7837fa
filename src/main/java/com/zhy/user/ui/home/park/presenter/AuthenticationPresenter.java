/*
 * Submits the user's identity details and car list for parking authentication and reports the
 * result to AuthenticationView.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.view.AuthenticationView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class AuthenticationPresenter extends MvpRxSimplePresenter<AuthenticationView> {


    /**
     * carlist is sent as a single string next to the personal fields; the progress dialog opens
     * before the request is built.
     */
    public void parkingcar(String user_id, String username, String phone, String cardnum, String nation, String carlist) {
        getView().showProgressDialog();
        Observable mObservable = RetrofitUtils.getInstance().parkingcar(user_id, username, phone, cardnum, nation, carlist);
        getNetWork(mObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // errCode 2 goes to reLogin, any other nonzero code shows the server message, and
                // only errCode 0 reaches authSucc.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode != 0) {
                        getView().showToast(mResponse.msg);
                    } else {
                        getView().authSucc();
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
