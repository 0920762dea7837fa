/*
 * Sends three balance-payment requests for a BalancePayView and routes each reply back to that
 * view. Each public method shows a progress dialog, builds an Observable from the shared
 * RetrofitUtils instance and passes it to getNetWork with a callback whose onComplete closes the
 * dialog. Replies are sorted by errCode: 2 asks the user to log in again with the server message,
 * 0 calls the method's own success hook, and any other code reports failure to the view and toasts
 * the message. The three methods differ only in the endpoint and the success hook.
 */
package com.zhy.user.ui.pay.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.pay.view.BalancePayView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class BalancePayPresenter extends MvpRxSimplePresenter<BalancePayView> {

    /**
     * Sends user id, amount, order number and trade password to the balance endpoint. On errCode 0
     * the whole response object goes to setBalance, so the view reads whatever fields it needs
     * from it.
     */
    public void getBalance(String user_id, String pay_Money, String order_num, String trade_password) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().balance(user_id, pay_Money, order_num, trade_password);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            // Transport or parsing errors are logged with the throwable's text and shown as a
            // generic network-error toast. The view's onPostFail is not called on this path, only
            // in the non-zero errCode branch below.
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response gets no view call here, so none of the three branches runs.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setBalance(mResponse);
                    } else {
                        getView().onPostFail();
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

    /**
     * Pays a product order from the balance. payType is forwarded unchanged to the request, and
     * success calls setProductPaySucc with no data taken from the reply.
     */
    public void balancePay(String userId, String payType, String orderCode, String password) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().balancePay(userId, payType, orderCode, password);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setProductPaySucc();
                    } else {
                        // Here the toast comes before onPostFail, the reverse of the order used in
                        // getBalance.
                        getView().showToast(mResponse.msg);
                        getView().onPostFail();
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

    /**
     * Takes the same four arguments as getBalance but calls the parkingBalance endpoint. On
     * errCode 0 it calls setParkPaySucc, again without passing any reply data.
     */
    public void parkingBalance(String user_id, String pay_Money, String order_num, String trade_password) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().parkingBalance(user_id, pay_Money, order_num, trade_password);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setParkPaySucc();
                    } else {
                        getView().showToast(mResponse.msg);
                        getView().onPostFail();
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
