/*
 * Loads one page of the user's collected products and routes the reply to ProductCollectView. An
 * errCode of 2 asks the view to log in again. An errCode of 0 with data hands over the product
 * list, and any other reply shows the server's message. A network failure logs the error and shows
 * a generic toast, and onComplete closes the progress dialog.
 */
package com.zhy.user.ui.mine.collect.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ProductListResponse;
import com.zhy.user.ui.mine.collect.view.ProductCollectView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ProductCollectPresenter extends MvpRxSimplePresenter<ProductCollectView> {
    public void getCollectionProducts(String user_id, int page) {
        Observable<ProductListResponse> getCollectionProducts = RetrofitUtils.getInstance().getCollectionProducts(user_id, page);
        getNetWork(getCollectionProducts, new RetrofitCallBack<ProductListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ProductListResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else {
                        // Both sides of the single & are evaluated, but the list is read only when
                        // errCode is 0 and getData() is non-null, so errCode 0 with no data falls
                        // through to the toast.
                        if (mResponse.errCode == 0 & (mResponse.getData() != null ? true : false)) {
                            getView().setList(mResponse.getData().getList());
                        } else {
                            getView().showToast(mResponse.msg);
                        }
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
