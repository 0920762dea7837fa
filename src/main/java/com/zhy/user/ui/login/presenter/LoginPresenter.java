/*
 * Runs phone-and-password login and third-party login for a LoginView, each as one network request
 * wrapped in the progress dialog. A successful reply (errCode 0) goes to loginSucc or
 * thirdLoginSucc with the full UserResponse; any other code is shown as a toast, and transport
 * failures are logged and shown as a generic network message.
 */
package com.zhy.user.ui.login.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.login.view.LoginView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class LoginPresenter extends MvpRxSimplePresenter<LoginView> {
    public LoginPresenter() {
    }

    //登录
    public void login(String phone, String pwd) {
        //showProgressDialog
        getView().showProgressDialog();
        // phone and pwd are passed as given; no validation or trimming happens in this presenter.
        Observable observable = RetrofitUtils.getInstance().login(phone, pwd);
        getNetWork(observable, new RetrofitCallBack<UserResponse>() {

            @Override
            public void onSuccess(UserResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 0) { //接口访问成功
                        getView().loginSucc(mResponse);
                    } else {  ///接口访问错误
                        // The dialog is closed here ahead of the toast, and onComplete dismisses
                        // it again when reached, so dismissProgressDialog may be called twice on
                        // this path.
                        getView().dismissProgressDialog();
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

    //第三方登录
    public void thirdLogin(String thirdId, String type) {
        //showProgressDialog
        getView().showProgressDialog();
        // thirdId and type identify the external account; unlike login, an error here does not
        // dismiss the dialog early.
        Observable observable = RetrofitUtils.getInstance().thirdLogin(thirdId, type);
        getNetWork(observable, new RetrofitCallBack<UserResponse>() {

            @Override
            public void onSuccess(UserResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 0) { //接口访问成功
                        getView().thirdLoginSucc(mResponse);
                    } else {  ///接口访问错误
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
