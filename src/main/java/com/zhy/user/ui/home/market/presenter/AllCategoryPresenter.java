/*
 * Loads all categories for one business and hands them to the attached AllCategoryView.
 * getAllCategory opens a progress dialog, builds the request through the RetrofitUtils singleton
 * and passes it to the base class's getNetWork with a callback; the callback turns the server's
 * errCode into one view action and closes the dialog in onComplete.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.AllCategoryResponse;
import com.zhy.user.ui.home.market.view.AllCategoryView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class AllCategoryPresenter extends MvpRxSimplePresenter<AllCategoryView> {

    public AllCategoryPresenter() {
    }

    public void getAllCategory(String businessId){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().getAllCategory(businessId);
        getNetWork(observable, new RetrofitCallBack<AllCategoryResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(AllCategoryResponse allCategoryResponse) {
                // A null response causes no view call here; errCode 2 triggers reLogin with the
                // server message before anything else is checked, errCode 0 with non-null data
                // delivers the categories, and every other case, including errCode 0 with null
                // data, shows msg as a toast.
                if (allCategoryResponse != null) {
                    if(allCategoryResponse.errCode == 2){
                        getView().reLogin(allCategoryResponse.msg);
                    }else if(allCategoryResponse.errCode == 0 && allCategoryResponse.getData() != null){
                        getView().allCategory(allCategoryResponse.getData().getCategorys());
                    }else{
                        getView().showToast(allCategoryResponse.msg);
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
