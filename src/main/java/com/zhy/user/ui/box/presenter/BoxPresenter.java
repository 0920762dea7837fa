/*
 * Fetches product types through RetrofitUtils and routes the MarketTypeResponse to the attached
 * BoxView. An error code of 2 asks the view to log in again, a code of 0 with data hands over the
 * list, and any other code shows the message. On completion, the progress dialog is dismissed.
 */
package com.zhy.user.ui.box.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.box.bean.MarketTypeResponse;
import com.zhy.user.ui.box.view.BoxView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class BoxPresenter extends MvpRxSimplePresenter<BoxView> {
    public void getProductTypes(){

        RetrofitUtils.getInstance();
        Observable observable = RetrofitUtils.getProductTypes();
        getNetWork(observable, new RetrofitCallBack<MarketTypeResponse>() {
            @Override
            public void onSuccess(MarketTypeResponse mResponse) {
                // A null response is ignored without touching the view.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setData(mResponse.getData().getList());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                // On a failed call, setData receives null instead of a list.
                getView().setData(null);
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

}
