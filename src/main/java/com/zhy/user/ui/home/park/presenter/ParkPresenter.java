/*
 * Loads the parking order for user_id into ParkView. orderByme sends one request through
 * RetrofitUtils and getNetWork, then routes the reply: errCode 2 asks the view to re-login, any
 * other nonzero code shows the server message as a toast, and 0 passes the order from the response
 * data to setData, skipping it when data is null.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.ParkResponse;
import com.zhy.user.ui.home.park.view.ParkView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ParkPresenter extends MvpRxSimplePresenter<ParkView> {
    public void orderByme(String user_id) {
        Observable carListResponseObservable = RetrofitUtils.getInstance().orderByme(user_id);
        getNetWork(carListResponseObservable, new RetrofitCallBack<ParkResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // A transport failure is only logged and shown as a fixed network-error toast. The
                // view's current data is left as it was.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode!=0){
                        getView().showToast(mResponse.msg);
                    }else{
                        if (mResponse.getData() != null) {
                            getView().setData(mResponse.getData().getOrder());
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
