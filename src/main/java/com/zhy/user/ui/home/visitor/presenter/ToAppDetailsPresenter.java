/*
 * Fetches the details of one visit application by vid and splits them into the QR code, the
 * visitor and the visit content for ToAppNotPassView. Dialog handling and errCode routing match
 * the other visitor presenters: 2 leads to re-login, 0 to success, anything else to a toast.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.bean.ToApplyDeatilsResponse;
import com.zhy.user.ui.home.visitor.view.ToAppNotPassView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ToAppDetailsPresenter extends MvpRxSimplePresenter<ToAppNotPassView> {

    //申请详情
    public void visterContent(String vid) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().visterContent(vid);
        getNetWork(observable, new RetrofitCallBack<ToApplyDeatilsResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ToApplyDeatilsResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        ToApplyDeatilsResponse.DateBean date = mResponse.getDate();
                        // A success reply without a date block updates nothing and shows no
                        // message, so the screen keeps whatever it showed before.
                        if (date != null) {
                            // The three values come from the same DateBean and are passed in this
                            // order. None of them is checked for null here.
                            getView().setData(date.getQrcode(), date.getVister(), date.getVisitor_content());
                        }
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
