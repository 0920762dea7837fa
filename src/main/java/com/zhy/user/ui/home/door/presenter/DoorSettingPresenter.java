/*
 * Presenter that sends the user's auto-open door setting and reports the outcome to
 * DoorSettingView. It uses the same dialog, errCode and failure handling as the door presenter.
 */
package com.zhy.user.ui.home.door.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.door.view.DoorSettingView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class DoorSettingPresenter extends MvpRxSimplePresenter<DoorSettingView> {

    /** 修改自动开门功能 */
    public void updateAuto(String userId, int door){
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        // door is sent as its decimal string, so 1 becomes "1" and -1 becomes "-1".
        Observable canalBeanObservable = RetrofitUtils.updateAuto(userId, door+"");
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
                        // On errCode 0 the view gets back the int it asked for, not a value read
                        // from the response.
                        getView().updateAuto(door);
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }  
            }

            @Override
            public void onComplete() {
                // Closes the dialog that was opened when the request started.
                getView().dismissProgressDialog();
            }
        });
    }
}
