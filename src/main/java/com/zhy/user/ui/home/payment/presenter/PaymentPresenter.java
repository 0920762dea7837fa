/*
 * Loads the payment records for one user and passes them to the payment view. The single method
 * shows a progress dialog, builds the request from the shared RetrofitUtils instance and hands the
 * Observable to the inherited getNetWork. The callback hides the dialog in onComplete.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.view.PaymentView;
import com.zhy.user.ui.home.payment.bean.PaymentRecordResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PaymentPresenter extends MvpRxSimplePresenter<PaymentView> {

    /**
     * 缴费
     */
    public void payment(String user_id) {
        getView().showProgressDialog();
        Observable<PaymentRecordResponse> observable = RetrofitUtils.getInstance().payment(user_id);
        getNetWork(observable, new RetrofitCallBack<PaymentRecordResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PaymentRecordResponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().payment(mResponse.getPaymentList());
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
