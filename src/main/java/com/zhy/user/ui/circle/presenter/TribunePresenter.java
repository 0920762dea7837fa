/*
 * Loads the forum home screen and the user's owner flag through RetrofitUtils, passing each
 * Observable and an anonymous RetrofitCallBack to the inherited getNetWork. errCode 2 triggers
 * reLogin, errCode 0 with non-null data updates TribuneView, and every other case, including 0
 * with null data, shows msg as a toast. Both callbacks dismiss the progress dialog in onComplete
 * and show a fixed network-error toast in onPostFail.
 */
package com.zhy.user.ui.circle.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.circle.bean.TribuneHomeResponse;
import com.zhy.user.ui.circle.view.TribuneView;
import com.zhy.user.ui.home.payment.bean.OwnerinfoReponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class TribunePresenter extends MvpRxSimplePresenter<TribuneView> {
    /**
     * Fetches the home data for user_id without showing a dialog first, although onComplete still
     * dismisses one.
     */
    public void hometribune(String user_id) {
        Observable observable = RetrofitUtils.getInstance().hometribune(user_id);
        getNetWork(observable, new RetrofitCallBack<TribuneHomeResponse>() {
            @Override
            public void onSuccess(TribuneHomeResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // The four parts are passed by position: getFixedlist, getCarouse,
                        // getUsertribune, then getArticle. The order must match setData's
                        // parameters.
                        getView()
                                .setData(
                                        mResponse.getData().getFixedlist(),
                                        mResponse.getData().getCarouse(),
                                        mResponse.getData().getUsertribune(),
                                        mResponse.getData().getArticle());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Requests ownerinfo for user_id and hands only data.getIsowner() to the view's ownerinfo
     * method; the rest of the reply's data is not used.
     */
    public void ownerinfo(String user_id) {

        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().ownerinfo(user_id);
        getNetWork(observable, new RetrofitCallBack<OwnerinfoReponse>() {
            @Override
            public void onSuccess(OwnerinfoReponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().ownerinfo(mResponse.getData().getIsowner());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                // As in the details presenter, the exception goes only to the debug log and the
                // user sees the fixed network-error text.
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }
}
