/*
 * Drives the shopping cart screen: it loads the cart's products, deletes one, and changes a
 * quantity. Each is a request from RetrofitUtils run through the inherited getNetWork. Every set
 * of callbacks treats a transport failure (log plus fixed toast), errCode 2 (reLogin with the
 * server message) and completion (dismiss the progress dialog) the same way. They differ only in
 * what errCode 0 reports to ShopCarView. The presenter keeps no fields and never reloads the cart
 * after a delete or an edit; a fresh list needs a separate getProductCar call.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ConfirmOrderResponse;
import com.zhy.user.ui.home.market.view.ShopCarView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ShopCarPresenter extends MvpRxSimplePresenter<ShopCarView> {

    /**
     * Success needs both errCode 0 and non-null data. errCode 0 with null data falls through to
     * the toast branch and shows the server message.
     */
    public void getProductCar(String user_id) {
        Observable<ConfirmOrderResponse> observable = RetrofitUtils.getInstance().getProductCar(user_id);
        getNetWork(observable, new RetrofitCallBack<ConfirmOrderResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(ConfirmOrderResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {//账号被踢
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // Only the product list from the data is passed on; its other fields are
                        // not used here.
                        getView().setProducts(mResponse.getData().getProducts());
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
     * A delete needs nothing back, so errCode 0 alone is enough to call delSucc; the response is
     * read as a plain BaseResponse.
     */
    public void deleteCar(String user_id, String product_id) {
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().deleteCar(user_id, product_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {//账号被踢
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                          getView().delSucc();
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
     * quantity is sent unchanged; this method does no range check on it.
     */
    public void editCarNum(String user_id, String cart_id, int quantity) {
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().editCarNum(user_id, cart_id, quantity);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {//账号被踢
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode != 0) {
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
