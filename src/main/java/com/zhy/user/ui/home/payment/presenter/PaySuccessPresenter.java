/*
 * Backs the payment-result screen with four separate queries: the paid order's detail, an order's
 * item detail, a product payment result and a parking payment result. Each method shows a progress
 * dialog, builds an Observable from the shared RetrofitUtils instance and passes it to the
 * inherited getNetWork. The callback logs and shows a toast on failure, splits replies by errCode
 * and hides the dialog in onComplete. The methods keep no state, so they can be called in any
 * order, and each one reports to a different view method.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ParkPayResultResponse;
import com.zhy.user.ui.home.market.bean.ProductPayResultResponse;
import com.zhy.user.ui.home.market.view.PaySuccessView;
import com.zhy.user.ui.home.payment.bean.ItemDetailResponse;
import com.zhy.user.ui.home.payment.bean.PaySuccessResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PaySuccessPresenter extends MvpRxSimplePresenter<PaySuccessView> {

    /**
     * 支付订单详情
     */
    public void payOrderDetail(String order_num, String user_id) {
        getView().showProgressDialog();
        Observable<PaySuccessResponse> observable = RetrofitUtils.getInstance().payOrderDetail(order_num, user_id);
        getNetWork(observable, new RetrofitCallBack<PaySuccessResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                // A failed request is only logged and shown as a toast. The view gets no result
                // call, and closing the dialog is left to onComplete.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PaySuccessResponse mResponse) {
                if (null != mResponse) {
                    // errCode 2 routes the server message to reLogin, 0 hands the full
                    // PaySuccessResponse to the view, and any other code shows msg as a toast. A
                    // null response calls none of them.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().payOrderDetail(mResponse);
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

    /**
     * 订单详情
     */
    public void itemDetail(String order_num, String user_id) {
        // The request and reply handling match PayDetailsPresenter.itemDetail, but the result goes
        // to PaySuccessView.itemDetail.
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

    /**
     * 商品支付结果查询
     */
    public void getPayResult(String orderCode) {
        getView().showProgressDialog();
        // Only the order code is sent; no user id goes with this query.
        Observable<ProductPayResultResponse> observable = RetrofitUtils.getInstance().getPayResult(orderCode);
        getNetWork(observable, new RetrofitCallBack<ProductPayResultResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ProductPayResultResponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && null != mResponse.getData()) {
                        // Only the payResult value from data is passed on, not the whole response.
                        getView().setProductResult(mResponse.getData().getPayResult());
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

    /**
     * 停车缴费结果查询
     */
    public void orderinfo(String orderCode) {
        getView().showProgressDialog();
        // The parking query uses the orderinfo endpoint with the order code alone.
        Observable<ParkPayResultResponse> observable = RetrofitUtils.getInstance().orderinfo(orderCode);
        getNetWork(observable, new RetrofitCallBack<ParkPayResultResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkPayResultResponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && null != mResponse.getData()) {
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
