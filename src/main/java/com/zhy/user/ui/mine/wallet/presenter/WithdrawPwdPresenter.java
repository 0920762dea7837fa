/*
 * Submits a withdrawal with the amount, card details, user id and password, and passes the reply
 * to the view. It uses the same errCode mapping as the other wallet presenters: 2 asks for
 * re-login, 0 delivers the EnchashmentResponse, and anything else is toasted.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.view.WithdrawPwdView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class WithdrawPwdPresenter extends MvpRxSimplePresenter<WithdrawPwdView> {
    public void enchashment(String money,String carcBank,String cardNum,String userId,String password) {
        getView().showProgressDialog();
        // The five strings are forwarded in the order money, carcBank, cardNum, userId, password,
        // which must line up with the parameter order RetrofitUtils expects.
        Observable observable = RetrofitUtils.getInstance().enchashment(money,carcBank,cardNum,userId,password);
        getNetWork(observable, new RetrofitCallBack<EnchashmentResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(EnchashmentResponse mResponse) {
                // A null reply triggers no view method besides the dialog dismissal in onComplete.
                if (mResponse != null) {
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().enchashment(mResponse);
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
