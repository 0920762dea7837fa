/*
 * Runs the order screen's actions: loading an order's detail, cancelling, confirming completion
 * and deleting. Each public method shows a progress dialog and builds an Observable from the
 * RetrofitUtils singleton. It then hands that Observable to getNetWork with a RetrofitCallBack
 * whose onComplete hides the dialog again. Every callback reads the reply the same way: errCode 2
 * sends msg to reLogin, errCode 0 triggers that action's success method on MarketOrderView, and
 * any other code shows msg as a toast. The class keeps no state of its own between calls, and
 * results reach the view only through these callbacks.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.bean.MarketOrderResponse;
import com.zhy.user.ui.mine.order.view.MarketOrderView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MarketOrderPresenter extends MvpRxSimplePresenter<MarketOrderView> {


    //订单详情
    public void userOrderDetail(String orderCode) {
        // The dialog goes up before the request so the onComplete below has one to close.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().userOrderDetail(orderCode);

        getNetWork(observable, new RetrofitCallBack<MarketOrderResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }


            @Override
            public void onSuccess(MarketOrderResponse mResponse) {
                if (mResponse != null) {
                    // This is checked first, so errCode 2 leads to reLogin even if data is
                    // present. A null response skips every branch.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null
                            && mResponse.getData().getDetail() != null) {
                        // errCode 0 is not enough here: data and its detail must both be non-null,
                        // or the reply falls to the toast branch with the server's msg.
                        getView().orderDetail(mResponse.getData().getDetail());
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

    //取消订单
    public void cancelOrder(String orderCode, String cancelContent) {
        getView().showProgressDialog();
        // cancelContent is sent along with the order code as the reason text, and neither is
        // checked before the call.
        Observable observable = RetrofitUtils.getInstance().cancelOrder(orderCode, cancelContent);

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
                        // Cancelling returns a bare BaseResponse, so success is errCode 0 with no
                        // payload to pass on.
                        getView().productCancelSucc();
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


    //确认完成
    public void finish(String userId,String orderCode) {
        getView().showProgressDialog();
        // Unlike the other calls, finishing needs the user id as well as the order code, passed in
        // that order.
        Observable observable = RetrofitUtils.getInstance().finish(userId,orderCode);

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
                        // The view is only told that the order finished and gets no new order data
                        // from this call.
                        getView().productFinish();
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

    //删除订单
    public void produtcDeleteOrder(String orderCode) {
        getView().showProgressDialog();
        // Deleting sends only the order code.
        Observable observable = RetrofitUtils.getInstance().produtcDeleteOrder(orderCode);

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
                        // On success only productDelSucc is called, and no detail is reloaded
                        // here.
                        getView().productDelSucc();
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
