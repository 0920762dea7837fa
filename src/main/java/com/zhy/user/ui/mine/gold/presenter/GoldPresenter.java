/*
 * Fetches a user's gold summary and gold history, and routes each outcome to a GoldView. Each
 * request shows a progress dialog, builds an Observable from RetrofitUtils and hands it to
 * getNetWork with a callback. The callback maps errCode 2 to reLogin, 0 to the view's data method,
 * and any other code to a toast of the server message. A transport failure is logged and shows a
 * generic network toast, and onComplete dismisses the dialog.
 */
package com.zhy.user.ui.mine.gold.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.gold.bean.GoldDetailResponse;
import com.zhy.user.ui.mine.gold.bean.GoldResponse;
import com.zhy.user.ui.mine.gold.view.GoldView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class GoldPresenter extends MvpRxSimplePresenter<GoldView> {

    public void gold(String user_id) {
        // The dialog is opened before the request, and only onComplete closes it.
        getView().showProgressDialog();
        // This is called only for its effect, because the returned instance is not kept before the
        // static request builder is used.
        RetrofitUtils.getInstance();
        Observable observable = RetrofitUtils.gold(user_id);
        getNetWork(observable, new RetrofitCallBack<GoldResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(GoldResponse mResponse) {
                // A null response takes no branch, so nothing is shown to the user.
                if (mResponse != null) {
                    // A code of 2 sends the user to log in again with the server message. For
                    // example, errCode 2 with msg "x" calls reLogin("x").
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().gold(mResponse);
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
     * Follows the same flow as gold, but calls golddetail on the view.
     */
    public void golddetail(String user_id) {
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        Observable observable = RetrofitUtils.golddetail(user_id);
        getNetWork(observable, new RetrofitCallBack<GoldDetailResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(GoldDetailResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().golddetail(mResponse);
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
