/*
 * Fetches payment records for one house through the shared Retrofit service and passes the result
 * to a CostDetailsView. searchPayment builds the request Observable and hands it to getNetWork
 * from the base presenter. The anonymous callback then maps the reply: errCode 2 asks the view to
 * log in again, 0 delivers the entity list, and any other code shows the server message as a
 * toast.
 */
package com.zhy.user.ui.home.payment.presenter.property;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.payment.bean.property.CostDetailsResponse;
import com.zhy.user.ui.home.payment.view.property.CostDetailsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class CostDetailsPresenter extends MvpRxSimplePresenter<CostDetailsView> {
    public void searchPayment(String hnId, String status, String start_time) {
        Observable mObservable = RetrofitUtils.getInstance().searchPayment(hnId, status, start_time);
        getNetWork(mObservable, new RetrofitCallBack<CostDetailsResponse>() {
            /**
             * 接口调用异常，网络异常调用此方法
             * @param e  异常
             */
            @Override
            public void onPostFail(Throwable e) {

                // On failure the throwable is logged and the user sees a generic network message;
                // no list reaches the view.
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");


            }

            /**
             * 接口调用成功
             * @param mResponse 请求返回实体
             */
            @Override
            public void onSuccess(CostDetailsResponse mResponse) {
                // A null reply matches no branch, so the view gets neither data nor a toast for
                // it.
                if (mResponse != null) {
                    if (mResponse.errCode==2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode==0) {
                        // Only the entity list is passed on, not the whole response.
                        getView().searchPayment(mResponse.getPaymentEntities());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            /**
             * 接口调用完成
             */
            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }
}
