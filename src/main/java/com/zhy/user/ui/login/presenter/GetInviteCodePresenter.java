/*
 * Asks the server for a code for a phone via the getcaptcha endpoint and passes only successful
 * replies to InviteCodeView.invitecode, showing a progress dialog for the duration.
 */
package com.zhy.user.ui.login.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.login.view.InviteCodeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class GetInviteCodePresenter extends MvpRxSimplePresenter<InviteCodeView> {

    //获取邀请码
    public  void getInviteCode(String phone){
        //showProgressDialog
        getView().showProgressDialog();
        // The request goes through RetrofitUtils.getcaptcha with the phone as its only argument.
        Observable observable = RetrofitUtils.getInstance().getcaptcha(phone);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 0) { //接口访问成功
                        getView().invitecode(mResponse);
                    } else {  ///接口访问错误
                        // Non-zero codes, including 2, end at this toast; invitecode is not
                        // called.
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onPostFail(Throwable e) { //接口访问失败
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {  //访问结束
                getView().dismissProgressDialog();
            }
        });

    }

    /**
     * Empty override, so the base presenter's detachView logic is skipped for this class.
     */
    @Override
    public void detachView(boolean retainInstance) {

    }
}
