/*
 * Fetches one order by its code and passes its order details to ClearingOrderView.setParkResult.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ParkPayResultResponse;
import com.zhy.user.ui.home.park.view.ClearingOrderView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ClearingOrderPresenter extends MvpRxSimplePresenter<ClearingOrderView> {

    /**
     * The response type ParkPayResultResponse comes from the market package; only its
     * getData().getOrder() part reaches the view.
     */
    public void orderinfo(String orderCode) {
        getView().showProgressDialog();
        Observable mObservable = RetrofitUtils.getInstance().orderinfo(orderCode);
        getNetWork(mObservable, new RetrofitCallBack<ParkPayResultResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkPayResultResponse mResponse) {
                // errCode 2 goes to reLogin; errCode 0 with data calls setParkResult; any other
                // code, or errCode 0 with null data, shows the server message.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setParkResult(mResponse.getData().getOrder());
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
