/*
 * Submits a loan application built from eight string fields and reports the outcome to a
 * ToApplyLoanView: errCode 0 calls submitSucc, errCode 2 asks for a fresh login, other codes toast
 * the server message, and network errors toast a generic notice.
 */
package com.zhy.user.ui.home.loan.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.loan.view.ToApplyLoanView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ToApplyLoanPresenter extends MvpRxSimplePresenter<ToApplyLoanView> {
    public void loanSave(String userId, String loanTypeId, String userName, String userAge,
                         String loanMoney, String loanMonth, String loanIdentityType, String loanPhone) {

        // All values go to the request as strings; amount, months and age are not parsed or
        // checked here.
        Observable observable = RetrofitUtils.getInstance().loanSave(userId, loanTypeId, userName, userAge,
                loanMoney, loanMonth, loanIdentityType, loanPhone);

        // The submitting dialog is shown before getNetWork starts the request; onComplete is where
        // it is dismissed.
        getView().showProgressDialog("正在提交...");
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
                        getView().submitSucc();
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
