/*
 * Loads one page of comments for a product, filtered by a type string, and passes the comment
 * count and the comment list to ProductCommentView. The method shows a progress dialog, builds the
 * request through the RetrofitUtils singleton and hands it to getNetWork; the callback branches on
 * errCode and dismisses the dialog in onComplete.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ProductCommentResponse;
import com.zhy.user.ui.home.market.view.ProductCommentView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ProductCommentPresenter extends MvpRxSimplePresenter<ProductCommentView> {

    public ProductCommentPresenter() {
    }

    /**
     * productId, type and page are forwarded unchanged; the page number is decided by the caller.
     */
    public void productCommentList(String productId,String type,int page){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().productCommentList(productId,type,page);
        getNetWork(observable, new RetrofitCallBack<ProductCommentResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ProductCommentResponse productCommentResponse) {
                if (productCommentResponse != null) {
                    // errCode 2 is tested first, so reLogin takes priority over any data in the
                    // response.
                    if(productCommentResponse.errCode == 2){
                        getView().reLogin(productCommentResponse.msg);
                    }else if(productCommentResponse.errCode == 0 && productCommentResponse.getData() != null){
                        // The count and the list come from the same data object, so the view
                        // always receives a count and a page of comments from one response.
                        getView().setData(productCommentResponse.getData().getCommentNum(),productCommentResponse.getData().getList());
                    }else{
                        getView().showToast(productCommentResponse.msg);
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
