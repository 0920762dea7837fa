/*
 * Sends three phone top-up requests (a history page, the option list and order creation) and
 * routes each reply to the attached RechargephoneHistoryView. Every method runs the same sequence:
 * show a progress dialog, build the call with RetrofitUtils, and run it through getNetWork. It
 * then dispatches on errCode and closes the dialog in onComplete. Each successful reply goes to
 * the view method with the same name as the request.
 */
package com.zhy.user.ui.home.telephonefare.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.telephonefare.bean.InsertRechargePhoneResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargeTypeResponse;
import com.zhy.user.ui.home.telephonefare.bean.RechargephoneResponse;
import com.zhy.user.ui.home.telephonefare.view.RechargephoneHistoryView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RechargephoneHistoryPresenter extends MvpRxSimplePresenter<RechargephoneHistoryView> {
    /**
     * Offset, limit and pay_status are forwarded unchanged as strings. On success the view
     * receives the whole RechargephoneResponse.
     */
    public void rechargephone(String user_id, String offset, String limit, String pay_status) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().rechargephone(user_id, offset, limit, pay_status);
        getNetWork(observable, new RetrofitCallBack<RechargephoneResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                // Request failures end here. The user sees a generic message, and the exception
                // text goes only to the debug log.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RechargephoneResponse mResponse) {
                // A null response triggers no view call and leaves closing the dialog to
                // onComplete.
                if (mResponse != null) {
                    // errCode 2 sends the user to log in again with the server's message, 0 is
                    // success, and any other code shows msg as a toast.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().rechargephone(mResponse);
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
     * Asks for the top-up options for one phone number. The view gets a RechargeTypeResponse whose
     * user list holds the UserBean choices.
     */
    public void getItemInfo(String phone) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().getItemInfo(phone);
        getNetWork(observable, new RetrofitCallBack<RechargeTypeResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RechargeTypeResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().getItemInfo(mResponse);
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
     * All six values are strings passed by position to RetrofitUtils. Swapping two of them still
     * compiles but sends the wrong data.
     */
    public void insertRechargePhone(String userId, String totalMoney, String phone, String gold, String realMoney, String money) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().insertRechargePhone(userId, totalMoney, phone, gold, realMoney, money);
        getNetWork(observable, new RetrofitCallBack<InsertRechargePhoneResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(InsertRechargePhoneResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Only errCode 0 reaches the view's insertRechargePhone. A server error is
                        // reported only by toast or re-login, and a null reply is not reported at
                        // all.
                        getView().insertRechargePhone(mResponse);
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
