/*
 * Serves the product search screen with two separate requests: a paged product list and the user's
 * search history. Both are built by RetrofitUtils and run through the inherited getNetWork with a
 * RetrofitCallBack. Each callback follows the same pattern: a transport failure logs the exception
 * and shows a fixed toast, errCode 2 passes the server message to reLogin, errCode 0 with data
 * delivers results, any other code shows the server message, and completion dismisses the progress
 * dialog. The class has no fields, so the two methods share no state and can be called in any
 * order.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ProductListResponse;
import com.zhy.user.ui.home.market.bean.SearchProductListResponse;
import com.zhy.user.ui.home.market.view.SearchProductView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class SearchProductPresenter extends MvpRxSimplePresenter<SearchProductView> {
    public void getListByCategoryId(String user_id, String mgId, String search_cate_id, String key_word, String action, int page, int num) {
        Observable<ProductListResponse> observable = RetrofitUtils.getInstance().getListByCategoryId(user_id, mgId, search_cate_id, key_word, action, page, num);
        getNetWork(observable, new RetrofitCallBack<ProductListResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(ProductListResponse mResponse) {
                // A null response skips every branch, so this callback sends the view no result,
                // toast or reLogin call.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {//账号被踢
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // Only the inner list from getData() reaches setDate.
                        getView().setDate(mResponse.getData().getList());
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

    public void getUsh(String user_id) {
        Observable<SearchProductListResponse> observable = RetrofitUtils.getInstance().getUsh(user_id);
        getNetWork(observable, new RetrofitCallBack<SearchProductListResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(SearchProductListResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {//账号被踢
                            getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // Unlike the product list, the whole data object goes to searchhistory
                        // without unwrapping.
                        getView().searchhistory(mResponse.getData());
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
