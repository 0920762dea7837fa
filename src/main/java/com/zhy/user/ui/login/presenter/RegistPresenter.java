/*
 * Handles account registration and password reset for a RegistView, both keyed by phone, new
 * password and SMS code. Each method shows the progress dialog, sends one request through the
 * RetrofitUtils singleton, and on errCode 0 hands the reply to the view; other codes become a
 * toast, and network failures become a logged error plus a fixed message.
 */
package com.zhy.user.ui.login.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.login.bean.RegisterResponse1;
import com.zhy.user.ui.login.view.RegistView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RegistPresenter extends MvpRxSimplePresenter<RegistView> {

    //注册
    public void register(String phone, String pwd, String code) {
        //showProgressDialog
        getView().showProgressDialog();
        // The registration reply is typed RegisterResponse1 and is delivered to the view's
        // invitecode method, not a register-named one.
        Observable observable = RetrofitUtils.getInstance().register(phone, pwd, code);
        getNetWork(observable, new RetrofitCallBack<RegisterResponse1>() {


            @Override
            public void onSuccess(RegisterResponse1 mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 0) { //接口访问成功
                        getView().invitecode(mResponse);
                    } else {  ///接口访问错误
                        // No errCode 2 handling here, so a logged-out reply only toasts like other
                        // errors.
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

    //密码找回
    public void updatePassword(String phone, String pwd, String code) {
        //showProgressDialog
        getView().showProgressDialog();
        // Takes the same three arguments as register, but only errCode and msg from a BaseResponse
        // are used.
        Observable observable = RetrofitUtils.getInstance().updatePassword(phone, pwd, code);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 0) { //接口访问成功
                        getView().updatePassword(mResponse);
                    } else {  ///接口访问错误
                        // A failed reset leaves updatePassword on the view uncalled; the user sees
                        // just the server msg.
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


}
