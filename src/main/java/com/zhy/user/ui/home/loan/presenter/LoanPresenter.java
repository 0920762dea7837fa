/*
 * Requests one page of loan types and passes the type list from the reply's data to a LoanView.
 * The reply is routed by errCode: 2 prompts a new login with the server message, 0 with data
 * present delivers the list, and anything else, including 0 with null data, shows the message as a
 * toast; network errors show a generic toast and completion dismisses the progress dialog.
 */
package com.zhy.user.ui.home.loan.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.loan.bean.LoanTypeResponse;
import com.zhy.user.ui.home.loan.view.LoanView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class LoanPresenter extends MvpRxSimplePresenter<LoanView> {
    public void loantype(int page) {
        Observable observable = RetrofitUtils.getInstance().loantype(page);
        getNetWork(observable, new RetrofitCallBack<LoanTypeResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(LoanTypeResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setData(mResponse.getData().getTypeList());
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
