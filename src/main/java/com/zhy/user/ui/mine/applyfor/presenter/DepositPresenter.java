/*
 * Presenter for the deposit screen. selectDeposit fetches the deposit user record and reback sends
 * an order number, both through getNetWork. Both callbacks route errCode 2 to reLogin, success to
 * DepositView, and other codes to a toast of the server message, and they dismiss the progress
 * dialog in onComplete.
 */
package com.zhy.user.ui.mine.applyfor.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.view.DepositView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class DepositPresenter extends MvpRxSimplePresenter<DepositView> {

    public void selectDeposit(String phone,String userId){
        getView().showProgressDialog();
        // The arguments go to RetrofitUtils as phone first and then userId, the same order this
        // method takes them in.
        Observable observable = RetrofitUtils.getInstance().selectDeposit(phone,userId);
        getNetWork(observable, new RetrofitCallBack<DepositResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(DepositResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 &&  mResponse.getUser() != null) {
                        getView().getDeposit(mResponse.getUser());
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

    /**
     * Sends a single order number and uses the same errCode routing as selectDeposit.
     */
    public void reback(String order_num){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().reback(order_num);
        getNetWork(observable, new RetrofitCallBack<DepositResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(DepositResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The whole DepositResponse is handed to the view, not just its user.
                        getView().reback(mResponse);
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
