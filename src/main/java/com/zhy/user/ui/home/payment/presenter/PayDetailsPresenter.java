/*
 * Loads one order's item details for the payment-details screen and routes the server reply to the
 * view. The method shows a progress dialog and builds the itemDetail Observable from the shared
 * RetrofitUtils instance. It then passes that Observable to the inherited getNetWork with a
 * callback that sorts replies by errCode and hides the dialog in onComplete.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;
import com.zhy.user.ui.home.payment.view.PayDetailsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * 付款详情界面
 */
public class PayDetailsPresenter extends MvpRxSimplePresenter<PayDetailsView> {


    /**
     * 订单详情
     */
    public void itemDetail(String order_num, String user_id) {
        // The dialog opened here is closed in onComplete; onPostFail only logs and shows a toast.
        getView().showProgressDialog();
        Observable<ItemDetailResponse> observable = RetrofitUtils.getInstance().itemDetail(order_num, user_id);
        getNetWork(observable, new RetrofitCallBack<ItemDetailResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ItemDetailResponse mResponse) {
                // errCode 2 sends the server message to reLogin, 0 passes the whole response to
                // the view, and any other code is shown as a toast. A null response reaches none
                // of these view methods.
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().itemDetail(mResponse);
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
