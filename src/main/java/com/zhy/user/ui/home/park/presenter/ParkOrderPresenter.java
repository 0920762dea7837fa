/*
 * Handles one parking order through ParkOrderView: locking and unlocking, loading order details,
 * and three follow-up actions on the order identified by po_id. Every method sends a single
 * RetrofitUtils request via getNetWork and sorts the reply the same way: errCode 2 sends the user
 * to reLogin, other nonzero codes show the server message, and 0 reaches a success callback.
 * Transport errors are logged and shown as a fixed network-error toast, and onComplete dismisses
 * the progress dialog. Only parkinglock and parkinginfo open the dialog themselves.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.LockResponse;
import com.zhy.user.ui.home.park.bean.ParkOrderResponse;
import com.zhy.user.ui.home.park.view.ParkOrderView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ParkOrderPresenter extends MvpRxSimplePresenter<ParkOrderView> {

    /**
     * lock_code is final because the anonymous callback reads it after the request returns. It
     * uses the value both to choose a branch and to hand it back through lockSucc.
     */
    public void parkinglock(String po_id, final String lock_code) {
        getView().showProgressDialog();
        Observable executeObservable = RetrofitUtils.getInstance().parkinglock(po_id, lock_code);
        getNetWork(executeObservable, new RetrofitCallBack<LockResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(LockResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode != 0) {
                        getView().showToast(mResponse.msg);
                    } else {
                        // For any lock_code other than "ha", the order from the response data is
                        // passed to lockSucc, and nothing is reported if data is null. For "ha",
                        // the data is not read and lockSucc receives a null order. For example,
                        // lock_code "ha" gives lockSucc(null, "ha") even when data is present.
                        if (!"ha".equals(lock_code)) {
                            if (mResponse.getData() != null) {
                                getView().lockSucc(mResponse.getData().getOrder(), lock_code);
                            }
                        }else{
                            getView().lockSucc(null, lock_code);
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

    /**
     * Loads the order details for po_id and passes the order from the response data to orderInfo.
     * A reply with errCode 0 but no data leaves the view unchanged.
     */
    public void parkinginfo(String po_id) {
        getView().showProgressDialog();
        Observable executeObservable = RetrofitUtils.getInstance().parkinginfo(po_id);
        getNetWork(executeObservable, new RetrofitCallBack<ParkOrderResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkOrderResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode != 0) {
                        getView().showToast(mResponse.msg);
                    } else {
                        if(mResponse.getData() != null) {
                            getView().orderInfo(mResponse.getData().getOrder());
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

    /**
     * Uses the same reply handling as the other methods, with the branches ordered as 2, then 0,
     * then everything else. errCode 2 goes to reLogin, 0 goes to cancelParkSucc, and any other
     * value such as 1 or -1 goes to a toast.
     */
    public void updateorder(String po_id) {
        Observable executeObservable = RetrofitUtils.getInstance().updateorder(po_id);
        getNetWork(executeObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().cancelParkSucc();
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
     * Sends the moo request for po_id and reports errCode 0 through mooSucc. Other codes get the
     * same re-login and toast handling as updateorder.
     */
    public void moo(String po_id) {
        Observable executeObservable = RetrofitUtils.getInstance().moo(po_id);
        getNetWork(executeObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().mooSucc();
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
     * Sends cancleOrderBytime for po_id and reports errCode 0 through autoCancelSucc. Other codes
     * follow the same re-login and toast rules as updateorder.
     */
    public void cancleOrderBytime(String po_id) {
        Observable executeObservable = RetrofitUtils.getInstance().cancleOrderBytime(po_id);
        getNetWork(executeObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().autoCancelSucc();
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
