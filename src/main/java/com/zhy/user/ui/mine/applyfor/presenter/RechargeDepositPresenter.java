/*
 * Sends a deposit top-up of phone, money and userId through getNetWork. errCode 2 goes to reLogin,
 * errCode 0 passes the response's user to the view, and other codes or network failures become
 * toasts.
 */
package com.zhy.user.ui.mine.applyfor.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.view.RechargeDepositView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RechargeDepositPresenter extends MvpRxSimplePresenter<RechargeDepositView> {

    public void deposit(String phone,String money,String userId){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().deposit(phone,money,userId);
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
                        getView().deposit(mResponse.getUser());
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
