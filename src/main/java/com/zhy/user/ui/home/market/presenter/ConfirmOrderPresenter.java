/*
 * Drives the two checkout requests of ConfirmOrderView. confirmOrder sends the chosen SKU/number
 * list and gets back the products to display; submitOrder sends the user, address, remark and
 * ordered products and reports the created order info. Both follow the same sequence: show a
 * progress dialog, build the request from the RetrofitUtils singleton, hand it to getNetWork,
 * branch on errCode in onSuccess and dismiss the dialog in onComplete. The two methods share no
 * state, so any ordering between them is left to the view.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ConfirmOrderResponse;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.home.market.bean.SubmitOrderResponse;
import com.zhy.user.ui.home.market.view.ConfirmOrderView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ConfirmOrderPresenter extends MvpRxSimplePresenter<ConfirmOrderView> {

    public ConfirmOrderPresenter() {
    }

    /**
     * The SKU list is forwarded unchanged; only getData().getProducts() reaches the view, and only
     * when errCode is 0 and data is non-null.
     */
    public void confirmOrder(List<SkusNumberBean> list){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().confirmOrder(list);
        getNetWork(observable, new RetrofitCallBack<ConfirmOrderResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                // This path receives only the throwable, so it logs the throwable's text and shows
                // a fixed network-error toast instead of a server message.
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ConfirmOrderResponse response) {
                if (response != null) {
                    // errCode 2 is tested first, so reLogin wins even when the response also
                    // carries data.
                    if(response.errCode == 2){
                        getView().reLogin(response.msg);
                    }else if(response.errCode == 0 && response.getData() != null){
                        getView().setData(response.getData().getProducts());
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
     * On errCode 0 with data the view gets getData().getOrderInfo() through submitSucc; errCode 2
     * routes to reLogin, and any other code, or errCode 0 with null data, is shown as the server's
     * msg.
     */
    public void submitOrder(String userId,String addressId,String userRemark,List<ProductsOrderBean> list){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().submitOrder(userId,addressId,userRemark,list);
        getNetWork(observable, new RetrofitCallBack<SubmitOrderResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(SubmitOrderResponse response) {
                if (response != null) {
                    if(response.errCode == 2){
                        getView().reLogin(response.msg);
                    }else if(response.errCode == 0 && response.getData() != null){
                        getView().submitSucc(response.getData().getOrderInfo());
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
