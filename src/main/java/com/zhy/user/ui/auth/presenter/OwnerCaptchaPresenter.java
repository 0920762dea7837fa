/*
 * Runs the owner-verification requests for OwnerCaptchaView. Each public method shows a progress
 * dialog, gets an Observable from RetrofitUtils, and subscribes to it through getNetWork with a
 * RetrofitCallBack. Replies are routed by errCode: 2 calls reLogin with the server's msg, 0 goes
 * to the view method of the same name, and any other code becomes a toast. checkCode is the
 * exception and forwards every reply except errCode 2. onComplete dismisses the dialog, and
 * getView() results are used without null checks throughout.
 */
package com.zhy.user.ui.auth.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.view.OwnerCaptchaView;
import com.zhy.user.ui.login.bean.UserResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class OwnerCaptchaPresenter extends MvpRxSimplePresenter<OwnerCaptchaView> {

    /**
     * 业主信息认证
     * @param mobile
     * @param hn_id
     */
    public void ownerCaptcha(String mobile, String hn_id) {
        // The dialog goes up before the request is created, so the user sees progress even while
        // the Observable is still being built.
        getView().showProgressDialog();
        Observable<BaseResponse> baseResponseObservable = RetrofitUtils.getInstance().ownerCaptcha(mobile, hn_id);
        getNetWork(baseResponseObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // A failure logs the throwable's text and shows a fixed network message. Nothing
                // in this method dismisses the dialog, so closing it is left to onComplete.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null reply is dropped silently, with no toast and no view callback.
                if (mResponse != null) {
                    // With errCode 2 the reply never reaches ownerCaptcha. For example, {errCode:
                    // 2, msg: "..."} calls only reLogin("...").
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().ownerCaptcha(mResponse);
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

    /**
     * 我的详情
     * @param uid
     */
    public void myDetails(String uid) {
        getView().showProgressDialog();
        // This fetches the same user detail request as OwnerPresenter.myDetails, but the result
        // goes to OwnerCaptchaView.
        Observable<UserResponse> userResponseObservable = RetrofitUtils.getInstance().myDetails(uid);
        getNetWork(userResponseObservable, new RetrofitCallBack<UserResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(UserResponse mResponse) {
                getView().showProgressDialog();
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Only errCode 0 delivers the UserResponse to the view. Any other code
                        // except 2 shows msg as a toast.
                        getView().myDetails(mResponse);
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

    /**
     * 验证码
     * @param phone
     * @param hn_id
     */
    public void getCode(String phone, String hn_id) {
        getView().showProgressDialog();
        // The request is keyed by the phone number and the house id.
        Observable<BaseResponse> baseResponseObservable = RetrofitUtils.getInstance().getCode(phone, hn_id);
        getNetWork(baseResponseObservable, new RetrofitCallBack<BaseResponse>() {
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
                        // On errCode 0 the view's getCode receives the whole BaseResponse, so any
                        // data beyond errCode and msg is read there.
                        getView().getCode(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                        // For an error code other than 0 or 2, the dialog is dismissed here right
                        // after the toast, and onComplete also dismisses it.
                        getView().dismissProgressDialog();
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
     * Checks a submitted code for a user and house id. Unlike the other methods, it has no errCode
     * 0 branch: every reply except errCode 2 goes to the view. For example, errCode 1 with a
     * message reaches OwnerCaptchaView.checkCode rather than a toast, so that method must inspect
     * errCode and msg itself.
     */
    public void checkCode(String userId, String code, String hnId){
        getView().showProgressDialog();
        Observable<BaseResponse> baseResponseObservable = RetrofitUtils.getInstance().checkCode(userId, code, hnId);
        getNetWork(baseResponseObservable, new RetrofitCallBack<BaseResponse>() {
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
                    } else {
                        getView().checkCode(mResponse);
                    }
                }
            }

            @Override
            public void onComplete() {
                // onComplete is the only place this method hides the dialog.
                getView().dismissProgressDialog();
            }
        });
    }
}
