/*
 * Drives the payment-address screen: it loads the user's payment address list, deletes one entry
 * and asks whether the user is an owner. Each call goes through the shared RetrofitUtils instance
 * and the inherited getNetWork. Its callback sends errCode 2 to reLogin, errCode 0 to the matching
 * view method and any other code to a toast. The presenter keeps no state, and after a deletion it
 * does not reload the list itself.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.view.PaymentAddressView;
import com.zhy.user.ui.home.payment.bean.OwnerinfoReponse;
import com.zhy.user.ui.home.payment.bean.PaymentAddressReponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PaymentAddressPresenter extends MvpRxSimplePresenter<PaymentAddressView> {

    /**
     * 缴费地址列表
     */
    public void paymentAddress(String user_id, String user_type) {
        // Unlike deleteUserNum and ownerinfo, this request opens no progress dialog first, though
        // onComplete below still calls dismissProgressDialog.
        Observable<PaymentAddressReponse> observable = RetrofitUtils.getInstance().paymentAddress(user_id, user_type);
        getNetWork(observable, new RetrofitCallBack<PaymentAddressReponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                // A failure is logged with the exception text and shown as a fixed network-error
                // toast.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PaymentAddressReponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && null != mResponse.getData()) {
                        getView().paymentAddress(mResponse.getData().getList());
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
     * Removes the entry named by ut_id for the given user and user type. On errCode 0 the whole
     * BaseResponse goes to the view's deleteUserNum, and no data block is checked.
     */
    public void deleteUserNum(String user_id, String user_type, String ut_id) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().deleteUserNum(user_id, user_type, ut_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response reaches no view method.
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().deleteUserNum(mResponse);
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
     * 查询是否为业主
     */
    public void ownerinfo(String user_id) {
        getView().showProgressDialog();
        Observable<OwnerinfoReponse> observable = RetrofitUtils.getInstance().ownerinfo(user_id);
        getNetWork(observable, new RetrofitCallBack<OwnerinfoReponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(OwnerinfoReponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && null != mResponse.getData()) {
                        getView().ownerinfo(mResponse.getData().getIsowner());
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
