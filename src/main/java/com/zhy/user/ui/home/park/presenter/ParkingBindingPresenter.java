/*
 * Sends parking spot binding requests and loads a spot's details, turning each server reply into
 * calls on a ParkingBindingView. Both methods follow the same pattern: show a progress dialog,
 * build an Observable from RetrofitUtils, and hand it to getNetWork with a callback. errCode 2
 * asks the view to log in again, errCode 0 is success, and any other code shows the server
 * message. The dialog is closed only in onComplete, while onPostFail logs the error and shows a
 * generic network toast.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.AddTimeBean;
import com.zhy.user.ui.home.park.bean.StallDetailsResponse;
import com.zhy.user.ui.home.park.view.ParkingBindingView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * 描述：停车位presenter
 */

public class ParkingBindingPresenter extends MvpRxSimplePresenter<ParkingBindingView> {

    public void parkingowner(String user_id, String po_id, String username,
                             String cardnum, String share_price, String address,
                             String parking_lock, String parking_num, List<AddTimeBean> times) {
        getView().showProgressDialog();
        // All nine arguments, including the times list, are passed through in this order with no
        // checks here.
        Observable observable = RetrofitUtils.getInstance().parkingowner(user_id,po_id,username,cardnum,share_price,
                address,parking_lock,parking_num,times);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable mThrowable) {
                LogUtils.d("接口调用异常："+mThrowable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response triggers no view call in this method.
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else {
                        // Tested only after errCode 2 is ruled out, so for example errCode 1 falls
                        // through to a toast of the server message.
                        if(mResponse.errCode == 0){
                            getView().addSucc();
                        }else {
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

    public void parkingdetail(String po_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().parkingdetail(po_id);
        getNetWork(observable, new RetrofitCallBack<StallDetailsResponse>() {
            @Override
            public void onPostFail(Throwable mThrowable) {
                LogUtils.d("接口调用异常："+mThrowable.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(StallDetailsResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else {
                        // Success also needs getDate() to be non-null; errCode 0 with no data
                        // falls back to toasting msg.
                        if(mResponse.errCode == 0 && mResponse.getDate() != null) {
                            // The owner record and its time list both come from the same getDate()
                            // object.
                            getView().setData(mResponse.getDate().getParkingOwner(),mResponse.getDate().getTimes());
                        }else {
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
