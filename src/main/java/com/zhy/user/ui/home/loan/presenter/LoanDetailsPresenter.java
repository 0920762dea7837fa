/*
 * Posts a check request for a user and a loan type and routes the reply to a LoanDateilsView:
 * errCode 2 asks the view to log in again with the server message, errCode 0 hands it the returned
 * order, and any other code shows the message as a toast. A thrown network error is logged and
 * shown as a generic network toast, and completion dismisses the view's progress dialog.
 */
package com.zhy.user.ui.home.loan.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.loan.bean.LoanDetailsResponse;
import com.zhy.user.ui.home.loan.view.LoanDateilsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class LoanDetailsPresenter extends MvpRxSimplePresenter<LoanDateilsView> {

    public void submitCheck(String userId, String typeId) {
        Observable observable = RetrofitUtils.getInstance().submitCheck(userId, typeId);
        getNetWork(observable, new RetrofitCallBack<LoanDetailsResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(LoanDetailsResponse mResponse) {
                // A null response triggers no view call here.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setData(mResponse.getOrder());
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
