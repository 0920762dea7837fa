/*
 * Drives the two requests of the password screen, both sent through the shared Retrofit helper.
 * One changes the password using the user id, new password, mobile and verification code. The
 * other asks for a verification code for a phone number. Each shows a progress dialog first and
 * dismisses it in onComplete. Replies follow one errCode scheme: 2 forces re-login, 0 passes the
 * response to the view, and other codes toast the server message. The code request also hands
 * those other-code responses to the view after the toast, whereas the password request does not.
 */
package com.zhy.user.ui.mine.other.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.other.view.UpdatePasswordView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class UpdatePasswordPresenter extends MvpRxSimplePresenter<UpdatePasswordView> {



    /**
     * 修改密码 功能
     */
    public void updatePassword(String user_id,
                          String password,
                          String mobile,
                          String verification) {
        getView().showProgressDialog();//开启

        Observable mObservable = RetrofitUtils.getInstance().updatePassword(user_id, password, mobile, verification);
        getNetWork(mObservable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response is ignored, so the view gets neither a toast nor a callback.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The whole response is passed on, so the view can read its message or
                        // other fields.
                        getView().updatePassword(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }

            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();//关闭
            }

            @Override
            public void onPostFail(Throwable e) {
                // Network failures only log and toast; the view gets no updatePassword call, so it
                // cannot tell this apart from no reply.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }


    /**
     * 获取验证码 功能
     */
    public void getCaptcha5(String phone) {
        getView().showProgressDialog();//开启
        Observable mObservable = RetrofitUtils.getInstance().getCaptcha5(phone);

        getNetWork(mObservable, new RetrofitCallBack<GetCaptcha5Response>() {

            @Override
            public void onSuccess(GetCaptcha5Response mResponse) {
                // Same null check as the password request: nothing reaches the view for a null
                // body.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Called on errCode 0 and on other non-2 codes. The view gets the full response.
                        getView().getCaptcha5(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                        // For example, errCode 1 first toasts msg and then calls getCaptcha5 with
                        // that same response, so the view must check errCode itself.
                        getView().getCaptcha5(mResponse);
                    }
                }

            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();//关闭
            }

            @Override
            public void onPostFail(Throwable e) {
                // Like the password request, a failure here never calls getCaptcha5 on the view.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

}
