/*
 * Submits an appointment with the user's, community's and contact's details, and cancels one by
 * its two ids; both calls run through getNetWork with a RetrofitCallBack that reports to
 * AppointmentView. Each response follows the same rule: errCode 2 sends the server message to
 * reLogin, errCode 0 counts as success, any other code shows the message as a toast, and a null
 * response does nothing. onComplete dismisses the progress dialog in both calls.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.PlaceEntityResponse;
import com.zhy.user.ui.home.park.view.AppointmentView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class AppointmentInfoPresenter extends MvpRxSimplePresenter<AppointmentView> {


    public void appointmentInfo(String user_id, String community_id, String uname, String phone, String userend) {
        Observable mObservable = RetrofitUtils.getInstance().appointmentInfo(user_id, community_id, uname, phone, userend);
        // The dialog opens after the request is built but before getNetWork subscribes, so it
        // covers the whole call until onComplete.
        getView().showProgressDialog("正在提交...");
        getNetWork(mObservable, new RetrofitCallBack<PlaceEntityResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PlaceEntityResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setEntity(mResponse.getData().getInfo());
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


    public void cancleAppointment(String pp_id, String po_id) {
        Observable mObservable = RetrofitUtils.getInstance().cancleAppointment(pp_id, po_id);
        getNetWork(mObservable, new RetrofitCallBack<BaseResponse>() {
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
                        getView().camcel();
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
