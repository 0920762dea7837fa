/*
 * Loads the three parts of the market home screen for one business: the banners, the category
 * entries and a short preview of hot products. Each method opens a progress dialog, builds its own
 * request through the RetrofitUtils singleton and hands it to getNetWork with a callback. Every
 * callback uses the same errCode rule (2 goes to reLogin, 0 with non-null data feeds the view,
 * anything else shows msg) and dismisses the dialog in onComplete. The three requests use separate
 * response types and share no state, so they can be called in any order.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.HomeBannerResponse;
import com.zhy.user.ui.home.market.bean.HomeCategoryResponse;
import com.zhy.user.ui.home.market.bean.HotProductsResponse;
import com.zhy.user.ui.home.market.view.MarketHomeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MarketHomePresenter extends MvpRxSimplePresenter<MarketHomeView> {
    public MarketHomePresenter() {
    }

    /**
     * The banner list arrives as getData().getList() of a HomeBannerResponse and is passed to the
     * view's bannerList method.
     */
    public void bannerList(String businessId){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().bannerList(businessId);
        getNetWork(observable, new RetrofitCallBack<HomeBannerResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HomeBannerResponse homeBannerResponse) {
                if (homeBannerResponse != null) {
                    // errCode 2 is checked before success, so a response with that code never
                    // reaches bannerList even if it has data.
                    if(homeBannerResponse.errCode == 2){
                        getView().reLogin(homeBannerResponse.msg);
                    }else if(homeBannerResponse.errCode == 0 && homeBannerResponse.getData() != null){
                        getView().bannerList(homeBannerResponse.getData().getList());
                    }else{
                        getView().showToast(homeBannerResponse.msg);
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
     * Same shape as bannerList, but the response type is HomeCategoryResponse and its list goes to
     * the view's getCategory method.
     */
    public void homeList(String businessId){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().homeList(businessId);
        getNetWork(observable, new RetrofitCallBack<HomeCategoryResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HomeCategoryResponse response) {
                if (response != null) {
                    if(response.errCode == 2){
                        getView().reLogin(response.msg);
                    }else if(response.errCode == 0 && response.getData() != null){
                        // A response with errCode 0 but null data skips this branch and shows msg
                        // as a toast.
                        getView().getCategory(response.getData().getList());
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
     * The page is fixed to 1 and the page size to 6, so each call asks for the first six hot
     * products; HotSaleProductPresenter.gerHotProducts takes both values from its caller instead.
     */
    public void gerHotProducts(String businessId) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().gerHotProducts(businessId,1,6);
        getNetWork(observable, new RetrofitCallBack<HotProductsResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HotProductsResponse hotProductsResponse) {
                if (hotProductsResponse != null) {
                    if(hotProductsResponse.errCode == 2){
                        getView().reLogin(hotProductsResponse.msg);
                    }else if(hotProductsResponse.errCode == 0 && hotProductsResponse.getData() != null){
                        // The list is passed on exactly as returned; the six in the request is not
                        // enforced here.
                        getView().setHotProducts(hotProductsResponse.getData().getList());
                    }else{
                        getView().showToast(hotProductsResponse.msg);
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
