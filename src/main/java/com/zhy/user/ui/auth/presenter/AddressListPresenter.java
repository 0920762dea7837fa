/*
 * Drives the address screens through AddressListView. Each public method gets a request observable
 * from RetrofitUtils, passes it to getNetWork with a RetrofitCallBack, and turns the outcome into
 * view calls. On success, a null reply is ignored, errCode 2 calls reLogin with the server msg,
 * errCode 0 hands the reply to the view method named after the request, and any other code shows
 * msg as a toast. A failure is logged with LogUtils.d and shown as a fixed network-error toast,
 * and onComplete dismisses the progress dialog. The callbacks call getView() when the reply
 * arrives, not when the request is made.
 */
package com.zhy.user.ui.auth.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.AddressEntityResponse;
import com.zhy.user.ui.auth.view.AddressListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class AddressListPresenter extends MvpRxSimplePresenter<AddressListView> {

    /**
     * Fetches the address entries for user_id; on errCode 0 the view receives the whole
     * AddressEntityResponse rather than getAddressEntity(), so a null list must be handled on the
     * view side.
     */
    public void queryAddressList(String user_id) {
        Observable observable = RetrofitUtils.getInstance().queryAddressList(user_id);
        getNetWork(observable, new RetrofitCallBack<AddressEntityResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                // Only e.toString() goes to the log; the user sees the fixed message, not the
                // exception text.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(AddressEntityResponse mResponse) {
                if (mResponse != null) {
                    // The branches are checked in order and only one runs, so a reply with errCode
                    // 5, for example, skips both reLogin and queryAddressList and only its msg is
                    // toasted.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().queryAddressList(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * Creates an address for user_id from the name, phone, service address and detail address,
     * after showing the progress dialog so it is visible while the request is in flight.
     */
    public void address(String user_name, String user_phone, String service_address, String detail_address, String user_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().address(user_name, user_phone, service_address, detail_address, user_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().address(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * Edits the address identified by ua_id; user_id is the second argument here but the last one
     * in address, so callers must follow each signature's order.
     */
    public void addressUpdate(String user_name, String user_id, String user_phone, String service_address, String detail_address, String ua_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().addressUpdate(user_name, user_id, user_phone, service_address, detail_address, ua_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().addressUpdate(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * Removes the address ua_id and, on errCode 0, passes the raw reply to the view's delect.
     */
    public void delect(String ua_id) {
        Observable observable = RetrofitUtils.getInstance().delect(ua_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().delect(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * Sends only ua_id and uid, unlike addressUpdate, and reports success through the view's
     * updateAddress with the raw reply.
     */
    public void updateAddress(String ua_id, String uid) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().updateAddress(ua_id, uid);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().updateAddress(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }
}
