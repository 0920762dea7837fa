/*
 * Loads an order's status history for MarketOrderStateView. orderStatus shows a progress dialog,
 * requests the status through the RetrofitUtils singleton and hands the reply to a
 * RetrofitCallBack. That callback routes errCode 2 to reLogin, errCode 0 with a non-null list to
 * setData, and anything else to a toast of the server message.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.bean.MarketOrderStateResponse;
import com.zhy.user.ui.mine.order.view.MarketOrderStateView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MarketOrderStatePresenter extends MvpRxSimplePresenter<MarketOrderStateView> {

    //状态详情
    public void orderStatus(String orderCode) {
        // The dialog is shown before the request so onComplete has one to hide.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().orderStatus(orderCode);

        getNetWork(observable, new RetrofitCallBack<MarketOrderStateResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }


            @Override
            public void onSuccess(MarketOrderStateResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null
                            && mResponse.getData().getList() != null) {
                        // errCode 0 needs both data and its list to be non-null. An empty list
                        // still counts as success and is passed to setData.
                        getView().setData(mResponse.getData().getList());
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
