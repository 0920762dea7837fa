/*
 * Fetches a page of hot-selling products for one business and lets the user add a SKU from that
 * list to the cart, reporting both to HotSaleProductView. Each method builds its request from the
 * RetrofitUtils singleton and passes it to getNetWork with a callback whose onSuccess branches on
 * errCode: 2 goes to reLogin, 0 delivers the result, anything else shows msg. A null response
 * produces no view call.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.HotProductsResponse;
import com.zhy.user.ui.home.market.view.HotSaleProductView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class HotSaleProductPresenter extends MvpRxSimplePresenter<HotSaleProductView> {
    public HotSaleProductPresenter() {
    }

    /**
     * page and pageSize are forwarded unchanged; MarketHomePresenter calls the same endpoint with
     * the fixed values 1 and 6, while here the caller chooses both.
     */
    public void gerHotProducts(String businessId, int page, int pageSize) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().gerHotProducts(businessId,page,pageSize);
        getNetWork(observable, new RetrofitCallBack<HotProductsResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HotProductsResponse hotProductsResponse) {
                if (hotProductsResponse != null) {
                    if(hotProductsResponse.errCode == 2){
                        getView().reLogin(hotProductsResponse.msg);
                    }else if(hotProductsResponse.errCode == 0 && hotProductsResponse.getData() != null){
                        // Only getData().getList() is passed on, so the view receives the items of
                        // this page and nothing else from the data object.
                        getView().setHotProducts(hotProductsResponse.getData().getList());
                    }else{
                        getView().showToast(hotProductsResponse.msg);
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
     * The quantity is passed as a String exactly as received, together with the user and SKU ids.
     */
    public void addCar(String userId,String skuId,String number){
        Observable observable = RetrofitUtils.getInstance().addCar(userId,skuId,number);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if(response.errCode == 2){
                        getView().reLogin(response.msg);
                    }else if(response.errCode == 0){
                        getView().addSucc();
                    }else{
                        getView().showToast(response.msg);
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
