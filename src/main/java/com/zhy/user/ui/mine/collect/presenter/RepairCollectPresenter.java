/*
 * Requests one slice of the user's repair collection and forwards the result to RepairCollectView;
 * offset, limit and the user's coordinates pass through as strings. The progress dialog opens
 * before the request and closes in onComplete. An errCode of 2 triggers re-login and 0 passes the
 * whole response to the view. Other codes show the server message, and a network failure shows a
 * generic toast.
 */
package com.zhy.user.ui.mine.collect.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.collect.bean.CollectResponse;
import com.zhy.user.ui.mine.collect.view.RepairCollectView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RepairCollectPresenter extends MvpRxSimplePresenter<RepairCollectView> {
    public void collect(String offset, String limit, String user_id, String ulat, String ulon){
        // Shown before subscribing so the dismissal in onComplete has a dialog to close.
        getView().showProgressDialog();
        Observable<CollectResponse> collect = RetrofitUtils.getInstance().collect(offset,limit,user_id,ulat,ulon);
        getNetWork(collect, new RetrofitCallBack<CollectResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(CollectResponse mResponse) {
                // A null reply leaves the view untouched here.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else {
                        if (mResponse.errCode == 0) {
                            getView().collect(mResponse);
                        } else {
                            getView().showToast(mResponse.msg);
                        }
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
