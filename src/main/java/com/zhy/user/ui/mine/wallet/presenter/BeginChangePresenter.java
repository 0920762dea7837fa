/*
 * Sends a user id and an amount through RetrofitUtils.beginChange and reports to a
 * BeginChangeView, using the same flow as the other wallet presenters. The progress dialog is
 * shown first and dismissed in onComplete. errCode 2 triggers reLogin, 0 delivers the whole
 * BeginChangeResponse, and any other code toasts msg. A failure is logged and toasted with a fixed
 * network message.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.wallet.bean.BeginChangeResponse;
import com.zhy.user.ui.mine.wallet.view.BeginChangeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class BeginChangePresenter extends MvpRxSimplePresenter<BeginChangeView> {
    public void beginChange(String user_id, String money) {
        getView().showProgressDialog();
        // The amount is passed as a string without parsing or range checks.
        Observable observable = RetrofitUtils.getInstance().beginChange(user_id, money);
        getNetWork(observable, new RetrofitCallBack<BeginChangeResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BeginChangeResponse response) {
                // A null response leaves the view untouched apart from the dialog dismissal in
                // onComplete.
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        getView().beginChange(response);
                    } else {
                        getView().showToast(response.msg);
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
