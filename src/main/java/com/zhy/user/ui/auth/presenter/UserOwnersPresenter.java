/*
 * Sends the deleteOwner request and fetches the hoursePeoples data for a user and house id,
 * reporting both results to UserOwnersView. Each method shows a progress dialog and gets an
 * Observable from RetrofitUtils. It then runs that Observable through getNetWork with a
 * RetrofitCallBack. errCode 2 calls reLogin, errCode 0 goes to the view method of the same name,
 * and any other code shows the server's msg as a toast. onComplete dismisses the dialog, and a
 * null reply produces no view call.
 */
package com.zhy.user.ui.auth.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.HoursePeoplesResponse;
import com.zhy.user.ui.auth.view.UserOwnersView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class UserOwnersPresenter extends MvpRxSimplePresenter<UserOwnersView> {

    /**
     * The deletion is identified by ooId together with the user and house ids. The view's
     * deleteOwner runs only on errCode 0, so it can treat that callback as a confirmed success.
     */
    public void deleteOwner(String userId, String hnId, String ooId) {
        getView().showProgressDialog();
        Observable<BaseResponse> baseResponseObservable = RetrofitUtils.getInstance().deleteOwner(userId, hnId, ooId);
        getNetWork(baseResponseObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                // On failure only a toast is shown, and the view's deleteOwner is not called.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().deleteOwner(mResponse);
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
     * Fetches the hoursePeoples data for one user and house. The method takes no paging arguments,
     * so the view receives whatever the single reply contains.
     */
    public void hoursePeoples(String userId, String hnId) {
        getView().showProgressDialog();
        Observable<HoursePeoplesResponse> mineCommunityResponseObservable
                = RetrofitUtils.getInstance().hoursePeoples(userId, hnId);
        getNetWork(mineCommunityResponseObservable, new RetrofitCallBack<HoursePeoplesResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HoursePeoplesResponse mResponse) {
                // A null reply leaves the view unchanged apart from the dialog closing in
                // onComplete.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The whole HoursePeoplesResponse is passed on only for errCode 0; the
                        // view reads its contents itself.
                        getView().hoursePeoples(mResponse);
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
