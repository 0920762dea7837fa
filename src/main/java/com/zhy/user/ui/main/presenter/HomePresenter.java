/*
 * Loads three home screen data sets, the main home data, the shopping area list and the local life
 * service data, and passes each to a HomeView. Each method builds its Observable from
 * RetrofitUtils and hands it to getNetWork with its own callback. All three callbacks handle
 * results the same way: a failure logs the exception and shows a generic network toast, errCode 2
 * asks the view to log in again, 0 delivers the data, any other code shows the server's message,
 * and onComplete dismisses the progress dialog. The methods share no state, so they can be called
 * in any order.
 */
package com.zhy.user.ui.main.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.HomeMarketResponse;
import com.zhy.user.ui.main.bean.HomeLifeServerResponse;
import com.zhy.user.ui.main.bean.HomeResponse;
import com.zhy.user.ui.main.view.HomeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * 首页面
 */
public class HomePresenter extends MvpRxSimplePresenter<HomeView> {
    /**
     * 首页面接口
     *
     * @param ulat 纬度
     * @param ulon 经度
     * @param user_id 用户id
     */

    public void home(String ulat, String ulon, String user_id) {
        Observable observable = RetrofitUtils.getInstance().home(ulat, ulon, user_id);
        getNetWork(observable, new RetrofitCallBack<HomeResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HomeResponse mResponse) {
                // A null response makes no view call, so only onComplete acts on it.
                if (mResponse!=null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The whole response goes to the view, and home success does not check
                        // data for null, unlike the two methods below.
                        getView().homeSucc(mResponse);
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
     * 商圈首页面接口
     *
     */

    public void homeBusiness(String ulat, String ulon) {
        Observable observable = RetrofitUtils.getInstance().homeBusiness(ulat, ulon);
        getNetWork(observable, new RetrofitCallBack<HomeMarketResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HomeMarketResponse mResponse) {
                if (mResponse!=null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0&&mResponse.getData()!=null) {
                        // Only the list inside data reaches the view, not the wrapper around it.
                        getView().setMarket(mResponse.getData().getList());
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
     * 本地生活首页面接口
     *
     */

    public void lifeServer(String lat, String lon, String cityName) {
        // Unlike the other two calls, this one sends a city name along with the coordinates and no
        // user id.
        Observable observable = RetrofitUtils.getInstance().lifeServer(lat, lon, cityName);
        getNetWork(observable, new RetrofitCallBack<HomeLifeServerResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HomeLifeServerResponse mResponse) {
                if (mResponse!=null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0&&mResponse.getData()!=null) {
                        getView().setLifeServer(mResponse.getData());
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
