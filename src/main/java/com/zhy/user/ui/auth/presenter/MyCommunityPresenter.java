/*
 * Manages the homes bound to a user: listing them, deleting one, and marking one through
 * changeChek. Each request is a RetrofitUtils observable run by getNetWork, with results sent to
 * MyCommunityView. The callbacks share one pattern: a null reply is ignored, errCode 2 triggers
 * reLogin with msg, errCode 0 calls the view method of the same name, other codes toast msg, and a
 * failure logs the throwable and toasts a fixed network message. Only deleteMineOwner shows the
 * progress dialog itself, while all three callbacks dismiss it in onComplete.
 */
package com.zhy.user.ui.auth.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.UserOwnersResponse;
import com.zhy.user.ui.auth.view.MyCommunityView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MyCommunityPresenter extends MvpRxSimplePresenter<MyCommunityView> {

    /**
     * 获取我及家人所认证的家信息
     */
    public void userOwners(String userId) {
        // On errCode 0 the list from getList is passed on exactly as returned, with no null or
        // empty check, so the view must cope with both.
        Observable observable = RetrofitUtils.getInstance().userOwners(userId);
        getNetWork(observable, new RetrofitCallBack<UserOwnersResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(UserOwnersResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().userOwners(mResponse.getList());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * 删除家信息
     */
    public void deleteMineOwner(final int pos, String userId, String hnId, String ooId) {
        // pos is final so the anonymous callback can capture it; it is never sent to the server
        // and is only handed back to the view's deleteMineOwner on errCode 0, so a call with pos 2
        // returns 2 unchanged.
        getView().showProgressDialog();
        // hnId and ooId are sent together with userId, and none of them is checked here for null
        // or empty.
        Observable observable = RetrofitUtils.getInstance().deleteMineOwner(userId, hnId, ooId);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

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
                        getView().deleteMineOwner(pos);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * 默认选择
     */
    public void changeChek(String userId, String hnId) {
        // Sends userId and hnId without showing the dialog; only on errCode 0 does the view's
        // changeChek receive the raw reply, and every other outcome leaves it uncalled.
        Observable observable = RetrofitUtils.getInstance().changeChek(userId, hnId);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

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
                        getView().changeChek(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

}
