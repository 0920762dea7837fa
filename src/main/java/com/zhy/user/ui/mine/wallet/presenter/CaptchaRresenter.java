/*
 * Requests a verification code for a mobile number and checks an entered code, on behalf of a
 * CaptchaView. Both methods use the same progress-dialog and errCode handling as the other wallet
 * presenters. getCaptcha5 delivers only the code string taken from the response's user object, not
 * the whole response. checkCaptcha5 sends the mobile and the entered code and passes the bare
 * BaseResponse to the view when errCode is 0.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.other.bean.GetCaptcha5Response;
import com.zhy.user.ui.mine.wallet.view.CaptchaView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class CaptchaRresenter extends MvpRxSimplePresenter<CaptchaView> {
    /**
     * 获取验证码
     */
    public void getCaptcha5(String mobile) {
        getView().showProgressDialog();
        // The mobile number is forwarded unchanged; no format check happens here.
        Observable observable = RetrofitUtils.getInstance().getCaptcha5(mobile);
        getNetWork(observable, new RetrofitCallBack<GetCaptcha5Response>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(GetCaptcha5Response response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0 && response.getUser() != null) {
                        // The view receives the code string itself, read from the response's user
                        // object.
                        getView().getCaptcha5(response.getUser().getCode());
                    } else {
                        getView().showToast(response.msg);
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
     * 验证码验证
     */
    public void checkCaptcha5(String mobile, String verification) {
        getView().showProgressDialog();
        // Whether the code matches is judged only from the response's errCode; nothing is compared
        // locally.
        Observable observable = RetrofitUtils.getInstance().checkCaptcha5(mobile, verification);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        // Only a BaseResponse is returned, so reaching this call is itself the
                        // signal that the code was accepted.
                        getView().checkCaptcha5(response);
                    } else {
                        getView().showToast(response.msg);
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
