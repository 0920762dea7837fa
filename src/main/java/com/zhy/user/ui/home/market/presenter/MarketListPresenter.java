/*
 * Runs a paged market search filtered by type, coordinates and keyword, and hands each page to
 * MarketListView together with the keyword it was fetched for. The request comes from the
 * RetrofitUtils singleton and goes through getNetWork; the callback applies the usual errCode rule
 * (2 goes to reLogin, 0 with data delivers, anything else shows msg) and calls
 * dismissProgressDialog in onComplete.
 */
package com.zhy.user.ui.home.market.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.MarketListResponse;
import com.zhy.user.ui.home.market.view.MarketListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MarketListPresenter extends MvpRxSimplePresenter<MarketListView> {
    public MarketListPresenter() {
    }

    /**
     * All five arguments go to RetrofitUtils.list unchanged and in the same order; the coordinates
     * stay Strings and page is an int chosen by the caller.
     */
    public void list(String typeId,String ulat,String ulon,String keyWord,int page){
        Observable observable = RetrofitUtils.getInstance().list(typeId,ulat,ulon,keyWord,page);
        getNetWork(observable, new RetrofitCallBack<MarketListResponse>() {

            @Override
            public void onPostFail(Throwable throwable) {
                LogUtils.d("接口调用异常：" + throwable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MarketListResponse response) {
                if (response != null) {
                    if(response.errCode == 2){
                        getView().reLogin(response.msg);
                    }else if(response.errCode == 0 && response.getData() != null){
                        // keyWord is captured from the method argument, so each page reaches the
                        // view paired with the keyword of the call that requested it, even if
                        // several searches run at once.
                        getView().setData(keyWord,response.getData().getList());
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
}
