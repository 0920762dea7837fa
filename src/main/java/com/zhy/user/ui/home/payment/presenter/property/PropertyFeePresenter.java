/*
 * Drives the property-fee screen. managementFee loads the amount due and insertPayment submits a
 * payment record, both through the shared Retrofit service and getNetWork. Each method shows the
 * progress dialog before sending, and its callback dismisses it in onComplete. Replies are mapped
 * the same way in both: errCode 2 triggers reLogin with the server message, 0 passes the payload
 * on, and any other code is shown as a toast.
 */
package com.zhy.user.ui.home.payment.presenter.property;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.payment.bean.InsertPaymentResponse;
import com.zhy.user.ui.home.payment.bean.PropertyFeeResponse;
import com.zhy.user.ui.home.payment.view.property.PropertyFeeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PropertyFeePresenter extends MvpRxSimplePresenter<PropertyFeeView> {
    public void managementFee(String user_id, String payment_type, String hn_id) {
        getView().showProgressDialog();
        Observable mObservable = RetrofitUtils.getInstance().managementFee(user_id, payment_type,hn_id);
        getNetWork(mObservable, new RetrofitCallBack<PropertyFeeResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PropertyFeeResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode==2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode==0) {
                        // The whole response object goes to the view, so the view reads the fee
                        // fields itself.
                        getView().setData(mResponse);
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

    public void insertPayment(String userId, String userType, String paymentMoney, String chargeMoney, String chargeMonth, String address, String cityId, String communityId, String unitId, String buildingId, String hnId, String paymentTime) {
        getView().showProgressDialog();
        // The second argument is always the fixed literal "5". Every other value is passed in the
        // order the service method declares, so reordering parameters here would silently swap
        // fields in the request.
        Observable mObservable = RetrofitUtils.getInstance().insertPayment(userId, "5", userType, paymentMoney,chargeMoney,chargeMonth,address,cityId,communityId,unitId,buildingId,hnId,paymentTime);
        getNetWork(mObservable, new RetrofitCallBack<InsertPaymentResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(InsertPaymentResponse mResponse) {
                // A null reply skips all branches, so neither data nor a toast is sent to the
                // view.
                if (mResponse != null) {
                    if (mResponse.errCode==2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode==0) {
                        // On success only the nested user part of the reply reaches the view, not
                        // the whole response.
                        getView().submitSucc(mResponse.getUser());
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
