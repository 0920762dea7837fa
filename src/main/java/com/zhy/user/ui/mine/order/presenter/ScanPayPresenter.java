/*
 * Starts an in-person scan payment for a repair order by sending the amount, order number, repair
 * id and user id to f2fpayBegin. It shows the progress dialog before the request and dismisses it
 * in onComplete. A successful reply's data goes to the view's sacnResult, and login expiry and
 * server errors are reported the same way as in the other order presenters.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.bean.ScanPayResponse;
import com.zhy.user.ui.mine.order.view.ScanPayView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ScanPayPresenter extends MvpRxSimplePresenter<ScanPayView> {
    /**
     * money is a String and is passed to the request unparsed, so its format is whatever the
     * caller builds.
     */
    public void f2fpayBegin(String money, String orderNum, String repairId, String userId) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().f2fpayBegin(money,orderNum,repairId,userId);
        getNetWork(observable, new RetrofitCallBack<ScanPayResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ScanPayResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0) {
                    // errCode 0 alone selects this branch, and getData() is forwarded without a
                    // null check, so sacnResult must handle a missing payload.
                    getView().sacnResult(mResponse.getData());
                } else {
                    getView().showToast(mResponse.msg);
                }
            }


            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });

    }
}
