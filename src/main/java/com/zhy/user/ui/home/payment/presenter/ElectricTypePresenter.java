/*
 * Fetches the item list from RetrofitUtils.item, submits a payment, and updates a user number, all
 * for an ElectricTypeView. item subscribes with a plain rx Subscriber, while insertPayment and
 * updateUserNum use RetrofitCallBack. All three show the progress dialog before sending and route
 * errCode 2 to reLogin, 0 to a matching view method, and any other code to a toast of msg. The
 * class holds no state between calls.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.view.ElectricTypeView;
import com.zhy.user.ui.home.payment.bean.ElectricResponse;
import com.zhy.user.ui.home.payment.bean.ElectricTypeResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;
import rx.Subscriber;

public class ElectricTypePresenter extends MvpRxSimplePresenter<ElectricTypeView> {

    /**
     * Takes no arguments. On code 0 the whole ElectricTypeResponse goes to the view's item.
     */
    public void item() {
        getView().showProgressDialog();
        Observable<ElectricTypeResponse> observable = RetrofitUtils.getInstance().item();
        // This call uses a plain rx Subscriber instead of RetrofitCallBack, so errCode is
        // checked in onNext with the shared mapping.
        getNetWork(observable, new Subscriber<ElectricTypeResponse>() {
            // In RxJava, onCompleted and onError are mutually exclusive. After an error only
            // onError runs, so both dismiss the dialog.
            @Override
            public void onCompleted() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onError(Throwable e) {
                getView().dismissProgressDialog();
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onNext(ElectricTypeResponse mResponse) {
                // A null response makes no view call here. The dialog is hidden only when the
                // stream ends through onCompleted or onError.
                if (mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().item(mResponse);
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * Submits a payment of paymentMoney for userId, with type and user-number values. The amount
     * stays a string and is not parsed or checked here, so an empty or malformed value reaches the
     * server as given.
     */
    public void insertPayment(String paymentMoney,String userId,String paymentType,String userType,String userNum) {
        getView().showProgressDialog();
        Observable<ElectricResponse> observable = RetrofitUtils.getInstance().insertPayment(paymentMoney,userId,paymentType,userType,userNum);
        getNetWork(observable, new RetrofitCallBack<ElectricResponse>() {
            @Override
            public void onSuccess(ElectricResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        // On code 0 the ElectricResponse goes as received to the view's
                        // insertPayment.
                        getView().insertPayment(mResponse);
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Changes the user number tied to house hn_id for user_id and type. Code 0 passes the bare
     * BaseResponse to the view's updateUserNum.
     */
    public void updateUserNum(String user_id,String hn_id,String type,String userNum) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().updateUserNum(user_id,hn_id,type,userNum);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().updateUserNum(mResponse);
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            // This path only logs and shows a toast. Hiding the dialog is left to onComplete,
            // unlike item's onError, which hides it directly.
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

}
