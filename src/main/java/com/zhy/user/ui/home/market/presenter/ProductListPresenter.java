/*
 * Fetches one page of products for a category or keyword search and passes the resulting list to
 * ProductListView. RetrofitUtils builds the request, and the inherited getNetWork runs it with a
 * RetrofitCallBack whose callbacks each update the view: a failure shows a toast, a success is
 * handled by errCode, and completion dismisses the progress dialog.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ProductListResponse;
import com.zhy.user.ui.home.market.view.ProductListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ProductListPresenter extends MvpRxSimplePresenter<ProductListView> {
    /**
     * page and num go straight into the request, so paging is the caller's job; this method opens
     * no progress dialog before sending.
     */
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
                // A null response matches no branch, so this callback makes no view call for it.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {//账号被踢
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setData(mResponse.getData().getList());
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
