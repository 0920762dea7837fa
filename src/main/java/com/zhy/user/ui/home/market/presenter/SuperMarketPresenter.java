/*
 * Handles the market home screen and its goods options with two requests from RetrofitUtils, each
 * run through the inherited getNetWork. Both methods open the progress dialog before building the
 * request, and each callback's onComplete dismisses it. In both callbacks a transport failure logs
 * and shows a fixed toast, errCode 2 goes to reLogin, and any other non-zero code shows the server
 * message.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.GoodsOptionsResponse;
import com.zhy.user.ui.home.market.bean.MarketHomeResponse;
import com.zhy.user.ui.home.market.view.MarketHomeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class SuperMarketPresenter extends MvpRxSimplePresenter<MarketHomeView> {

    public void markethome(String user_id) {
        // The dialog opens before the request is built, so it is already showing when getNetWork
        // starts.
        getView().showProgressDialog();
        Observable<MarketHomeResponse> markethome = RetrofitUtils.getInstance().markethome(user_id);
        getNetWork(markethome, new RetrofitCallBack<MarketHomeResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(MarketHomeResponse mResponse) {
                // Only the error branches call the view: errCode 0 makes no view call, and a null
                // response is ignored.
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

    /**
     * Unlike markethome, this request takes only mgId and no user id.
     */
    public void goodsOptions(String mgId) {
        getView().showProgressDialog();
        Observable<GoodsOptionsResponse> goodsOptions = RetrofitUtils.getInstance().goodsOptions(mgId);
        getNetWork(goodsOptions, new RetrofitCallBack<GoodsOptionsResponse>() {
            @Override
            public void onPostFail(Throwable ex) {
                LogUtils.d("接口调用异常："+ex.toString());
                getView().showToast("网络异常，请稍后再试");

            }

            @Override
            public void onSuccess(GoodsOptionsResponse mResponse) {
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
