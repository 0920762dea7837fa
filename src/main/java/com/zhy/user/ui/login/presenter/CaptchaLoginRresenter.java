/*
 * Drives five network calls for a CaptchaLoginView: fetching and checking SMS codes, a second code
 * request, binding a third-party account to a phone, and a withdrawal request. Each method shows
 * the view's progress dialog, builds an Observable from the RetrofitUtils singleton and hands it
 * to getNetWork with a RetrofitCallBack. Each onSuccess sorts the reply by errCode: 2 sends the
 * user back to login with the server message, 0 forwards the reply to the matching view method,
 * and any other code toasts the message. Network failures are logged and shown as a generic toast,
 * and onComplete dismisses the dialog.
 */
package com.zhy.user.ui.login.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.login.view.CaptchaLoginView;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class CaptchaLoginRresenter extends MvpRxSimplePresenter<CaptchaLoginView> {
    public CaptchaLoginRresenter() {
    }
    //获取验证码
    public void getCaptcha5(String phone) {
        //showProgressDialog
        getView().showProgressDialog();
        // The request is only built here; getNetWork runs it and routes its result to the callback
        // below.
        Observable observable = RetrofitUtils.getInstance().getCaptcha5(phone);
        getNetWork(observable, new RetrofitCallBack<GetCaptcha5Response>() {


            @Override
            public void onSuccess(GetCaptcha5Response mResponse) {
                // A null reply is dropped silently, so the view gets neither a result nor a toast.
                if (mResponse != null) {
                    // Checked before 0, so a logged-out reply goes to reLogin with the server msg
                    // and never reaches getCaptcha5.
                    if (mResponse.errCode == 2) {   //未登录返回登录页
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) { //接口访问成功
                        getView().getCaptcha5(mResponse);
                    } else {  ///接口访问错误
                        // Unlike checkCaptcha5 and bundling, an error here both toasts and still
                        // forwards the reply, so the view can inspect errCode itself; e.g. errCode
                        // 1 gives a toast followed by getCaptcha5(response).
                        getView().showToast(mResponse.msg);
                        getView().getCaptcha5(mResponse);
                    }
                }
            }

            @Override
            public void onPostFail(Throwable e) { //接口访问失败
                LogUtils.d("接口调用异常：" + e.toString());
                // The raw exception goes only to the log; the user sees a fixed message.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {  //访问结束
                // Closes the dialog opened at the top of getCaptcha5.
                getView().dismissProgressDialog();
            }
        });

    }
    //验证短信验证码
    public void checkCaptcha5(String account, String captcha) {
        //showProgressDialog
        getView().showProgressDialog();
        // Uses a plain BaseResponse callback, since only errCode and msg are read from the reply.
        Observable observable = RetrofitUtils.getInstance().checkCaptcha5(account, captcha);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {


            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {   //未登录返回登录页
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) { //接口访问成功
                        getView().checkCaptcha5(mResponse);
                    } else {  ///接口访问错误
                        // Only errCode 0 reaches checkCaptcha5 on the view; other codes stop at
                        // this toast, so the view learns of a failed check only through the
                        // message.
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
    //获取验证码
    public void qlcaptcha(String phone) {
        //showProgressDialog
        getView().showProgressDialog();
        // Same flow as getCaptcha5 but through the qlcaptcha endpoint, typed as BaseResponse.
        Observable observable = RetrofitUtils.getInstance().qlcaptcha(phone);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {


            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {   //未登录返回登录页
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) { //接口访问成功
                        getView().qlcaptcha(mResponse);
                    } else {  ///接口访问错误
                        getView().showToast(mResponse.msg);
                        // Errors are forwarded to qlcaptcha as well as toasted, matching
                        // getCaptcha5.
                        getView().qlcaptcha(mResponse);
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
    //第三方绑定手机号
    public void bundling(String account, String thirdId, String type, String captcha) {
        //showProgressDialog
        getView().showProgressDialog();
        // Sends the phone account, third-party id, its type and the SMS code in one request; the
        // reply is a UserResponse.
        Observable observable = RetrofitUtils.getInstance().bundling(account, thirdId, type, captcha);
        getNetWork(observable, new RetrofitCallBack<UserResponse>() {


            @Override
            public void onSuccess(UserResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {   //未登录返回登录页
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) { //接口访问成功
                        // bundling on the view receives the full UserResponse only when errCode is
                        // 0.
                        getView().bundling(mResponse);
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
    //申请提现
    public void enchashment(String money, String carcBank, String carcId, String u_id, String password) {
        //showProgressDialog
        getView().showProgressDialog();
        // All five withdrawal fields, including the password, are passed straight through to
        // RetrofitUtils without checks here.
        Observable observable = RetrofitUtils.getInstance().enchashment(money, carcBank, carcId, u_id, password);
        getNetWork(observable, new RetrofitCallBack<EnchashmentResponse>() {


            @Override
            public void onSuccess(EnchashmentResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {   //未登录返回登录页
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) { //接口访问成功
                        getView().enchashment(mResponse);
                    } else {  ///接口访问错误
                        // A rejected withdrawal only toasts; enchashment on the view is not called
                        // for it.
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
                // The same dismissal ends every method in this class, pairing with
                // showProgressDialog at its start.
                getView().dismissProgressDialog();
            }
        });

    }

}
