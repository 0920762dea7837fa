/*
 * Presenter that drives the door screen's two network calls, one listing a user's devices and one
 * opening a device. Each call shows a progress dialog, builds an Observable with RetrofitUtils and
 * hands it to getNetWork with a callback. The callback sorts replies by errCode: 2 asks the view
 * to log in again with the server message, 0 passes the reply to the matching DoorView method, and
 * any other code shows msg as a toast. A null reply is ignored, and onComplete dismisses the
 * dialog. Every step calls getView(), so a view must be attached.
 */
package com.zhy.user.ui.home.door.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.door.bean.DoorResponse;
import com.zhy.user.ui.home.door.view.DoorView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class DoorPresenter extends MvpRxSimplePresenter<DoorView> {
    /** 请诉用户下面的所有设备 */
    public void devics(String userId, String unitId, String communtityId){
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        Observable canalBeanObservable = RetrofitUtils.devics(userId, unitId, communtityId);
        getNetWork(canalBeanObservable, new RetrofitCallBack<DoorResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(DoorResponse mResponse) {
                if (mResponse != null) {
                    // Example: errCode 2 goes to reLogin, 0 goes to devics, and 7 falls through to
                    // a toast of msg.
                    if (mResponse.errCode ==2 ) {
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0){
                        getView().devics(mResponse);
                    }else {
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
    /** 开门 */
    public void dooropen(String dev_sn, String userId){
        // Unlike devics, this call gives the dialog its own text.
        getView().showProgressDialog("开门中...");
        RetrofitUtils.getInstance();
        Observable canalBeanObservable = RetrofitUtils.dooropen(dev_sn, userId);
        getNetWork(canalBeanObservable, new RetrofitCallBack<BaseResponse>() {

            @Override 
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode ==2 ) {
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0){
                        getView().dooropen(mResponse);
                    }else {
                        LogUtil.log("失败");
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
