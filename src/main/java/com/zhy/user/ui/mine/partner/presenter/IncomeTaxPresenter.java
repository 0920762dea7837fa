/*
 * Loads a user's income records and income search history through RetrofitUtils, passing each
 * observable to getNetWork with a callback that routes the result to the attached IncomeTaxView.
 * Both methods use the same scheme: errCode 2 triggers re-login, errCode 0 with data passes the
 * list on, and any other outcome shows the server message.
 */
package com.zhy.user.ui.mine.partner.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxResponse;
import com.zhy.user.ui.mine.partner.bean.IncomeTaxSearchResponse;
import com.zhy.user.ui.mine.partner.view.IncomeTaxView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class IncomeTaxPresenter extends MvpRxSimplePresenter<IncomeTaxView> {
    /**
     * All filters and the offset go straight into the request; nothing here checks them or fills
     * in defaults.
     */
    public void feeRecord(String user_id, String desc, String type, String ctime, int offset) {
        Observable<IncomeTaxResponse> observable = RetrofitUtils.getInstance().feeRecord(user_id, desc, type, ctime, offset);
        getNetWork(observable, new RetrofitCallBack<IncomeTaxResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(IncomeTaxResponse mResponse) {
                // A null response is dropped silently, so no view callback runs from this branch.
                if (mResponse != null) {
                    //token失效
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // Only the list is passed on; errCode 0 with null data falls to the toast
                        // branch instead.
                        getView().setData(mResponse.getData().getList());
                    } else
                        getView().showToast(mResponse.msg);
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

    public void feeSearch(String user_id) {
        Observable<IncomeTaxSearchResponse> observable = RetrofitUtils.getInstance().feeSearch(user_id);
        getNetWork(observable, new RetrofitCallBack<IncomeTaxSearchResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(IncomeTaxSearchResponse mResponse) {
                if (mResponse != null) {
                    //token失效
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // Handled the same way as feeRecord, except that the list goes to
                        // setHistory.
                        getView().setHistory(mResponse.getData().getList());
                    } else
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
