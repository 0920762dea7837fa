/*
 * Sends a new trade password for a user and turns the reply into one of four view calls. Unlike
 * the other wallet presenters, it gives errCode 1 its own branch and reports other server errors
 * through the view's onPostFail instead of a toast. Network failures still end in a fixed toast.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.wallet.view.SetPayPwdView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class SetPayPwdRresenter extends MvpRxSimplePresenter<SetPayPwdView> {
    public void updateTradePassword(String user_id, String trade_password) {
        getView().showProgressDialog();
        // user_id and trade_password go to the request exactly as received; nothing here changes
        // or checks them.
        Observable observable = RetrofitUtils.getInstance().updateTradePassword(user_id, trade_password);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // For example, errCode 1 calls pwdRepetition with msg, errCode 5 calls onPostFail
                // with msg, and 0 calls updateTradePassword with no arguments. A null reply calls
                // nothing.
                if (mResponse != null) {
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 1) {
                        getView().pwdRepetition(mResponse.msg);
                    }else if (mResponse.errCode == 0){
                        getView().updateTradePassword();
                    }else {
                        getView().onPostFail(mResponse.msg);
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
