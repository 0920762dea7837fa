/*
 * Runs the profile screen's three network calls: fetching details, uploading an avatar and saving
 * edited fields. Each call builds an Observable from RetrofitUtils, passes it to getNetWork and
 * routes the reply by errCode. A code of 2 sends the view to reLogin with the server message, and
 * 0 hands the data to the matching MyInfoView method. Any other code shows the server message as a
 * toast. A failed request is logged and shows a generic network toast, and onComplete dismisses
 * the progress dialog.
 */
package com.zhy.user.ui.mine.info.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.login.bean.UserResponse;
import com.zhy.user.ui.mine.info.bean.MyInfoResponse;
import com.zhy.user.ui.mine.info.view.MyInfoView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MyInfoPresenter extends MvpRxSimplePresenter<MyInfoView> {

    public void myDetails(String userId) {
        // The dialog opens before the request, and onComplete below closes it.
        getView().showProgressDialog();
        Observable<UserResponse> observable = RetrofitUtils.getInstance().myDetails(userId);
        getNetWork(observable, new RetrofitCallBack<UserResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(UserResponse mResponse) {
                // A null reply matches no branch, so the view gets neither data nor a toast.
                if (null != mResponse) {
                    if (mResponse.errCode == 2) { //被登出
                        // errCode 2 means the session was logged out, so the server message goes
                        // to reLogin instead of a toast.
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // User and address are taken apart from the reply, so the view never sees
                        // the raw UserResponse.
                        getView().setData(mResponse.getUser(), mResponse.getAddressEntity());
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

    public void uploadAvatar(String userId, List<String> mFileName) {
        getView().showProgressDialog();
        // The list of file names is passed through unchanged; this method neither checks nor reads
        // it.
        Observable<MyInfoResponse> observable = RetrofitUtils.getInstance().uploadAvatar(userId, mFileName);
        getNetWork(observable, new RetrofitCallBack<MyInfoResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MyInfoResponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) { //被登出
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The whole reply is passed on so the view can read its url field.
                        getView().uploadAvatar(mResponse);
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

    public void updateUserInfo(String userId, String nickName, String sex, String mobile, String header) {
        // nickName, sex, mobile and header travel in one request, so every call sends all four
        // values.
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().updateUserInfo(userId, nickName, sex, mobile, header);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (null != mResponse) {
                    if (mResponse.errCode == 2) { //被登出
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The view is updated from the arguments that were sent, not from the
                        // reply; header is not passed on.
                        getView().updateUserInfo(nickName, mobile, sex);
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
}
