/*
 * Backs the product detail screen: loads one product for a user, sends a flow request for that
 * product, and adds a SKU to the cart, reporting each result to ProcuctDetailsView. Each method
 * builds its request from the RetrofitUtils singleton and passes it to getNetWork with a callback
 * that handles errCode the same way: 2 goes to reLogin, 0 delivers the result, anything else shows
 * msg; onComplete calls dismissProgressDialog. The three methods share no fields, so they can run
 * independently.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ProductDetailsResponse;
import com.zhy.user.ui.home.market.view.ProcuctDetailsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ProductDetailsPresenter extends MvpRxSimplePresenter<ProcuctDetailsView> {
    public ProductDetailsPresenter() {
    }

    /**
     * Both ids are sent; on errCode 0 with non-null data the single product object from
     * getData().getProduct() is passed to setData.
     */
    public void getProductDetailById(String userId,String productId){
        Observable observable = RetrofitUtils.getInstance().getProductDetailById(userId,productId);
        getNetWork(observable, new RetrofitCallBack<ProductDetailsResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ProductDetailsResponse response) {
                if (response != null) {
                    if(response.errCode == 2){
                        getView().reLogin(response.msg);
                    }else if(response.errCode == 0 && response.getData() != null){
                        getView().setData(response.getData().getProduct());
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

    /**
     * Only userId and productId are sent to RetrofitUtils.flow; the flow argument is kept by the
     * callback and handed back unchanged to setFlowSucc, so the view learns which value its
     * request was made with.
     */
    public void flow(String userId,String productId,String flow) {
        Observable observable = RetrofitUtils.getInstance().flow(userId,productId);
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
                        getView().setFlowSucc(flow);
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

    /**
     * Same request and errCode handling as HotSaleProductPresenter.addCar: the quantity stays a
     * String, and success is reported through addSucc with no payload.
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
                    // A null response passes no branch, so none of reLogin, addSucc or the toast
                    // is called.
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
