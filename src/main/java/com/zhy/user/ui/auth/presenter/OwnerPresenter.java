/*
 * Presenter for OwnerView. It covers owner submission, the bill request, login, the user's
 * communities, user details and house details. Every method follows one pattern: show the progress
 * dialog, get an Observable from RetrofitUtils, and subscribe through getNetWork. The callback
 * logs failures and shows a fixed toast. Its onSuccess branches on errCode: 2 calls reLogin, 0
 * calls the view method named after the request, and anything else shows msg. Its onComplete
 * dismisses the dialog. The class keeps no fields, so every call is independent. login has no
 * errCode 2 branch, and houseDetail passes the view only the user part of its reply.
 */
package com.zhy.user.ui.auth.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.HouseDetailResponse;
import com.zhy.user.ui.auth.bean.MineCommunityResponse;
import com.zhy.user.ui.auth.view.OwnerView;
import com.zhy.user.ui.login.bean.UserResponse;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class OwnerPresenter extends MvpRxSimplePresenter<OwnerView> {

    /**
     * 所有住户的接口
     * @param userId
     * @param userName
     * @param phone
     * @param idCard
     * @param city
     * @param community
     * @param build
     * @param unit
     * @param roadId
     * @param house
     * @param houseType
     * @param type
     * @param ophone
     */
    public void owner(String userId, String userName, String phone, String idCard, String city, String community,
                                      String build, String unit, String roadId, String house, String houseType,
                                      String type, String ophone) {
        getView().showProgressDialog();
        // RetrofitUtils.owner takes fourteen arguments. This path always sends null as the second
        // one, and the thirteen caller values fill the remaining slots in the same order as this
        // method's parameters. Adding or reordering a parameter therefore means matching that
        // positional list exactly.
        Observable<BaseResponse> baseResponseObservable
                = RetrofitUtils.getInstance().owner(userId, null, userName, phone, idCard, city, community, build, unit, roadId, house, houseType, type, ophone);
        getNetWork(baseResponseObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null reply produces no view call; only onComplete acts on it.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().owner(mResponse);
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
     * 水电气
     * @param user_id
     * @param type
     * @param hn_id
     * @param partList
     */
    public void bill(String user_id, String type, String hn_id, List<String> partList) {
        getView().showProgressDialog();
        // partList is forwarded as is, with no null or empty check in this method.
        Observable<BaseResponse> baseResponseObservable
                = RetrofitUtils.getInstance().bill(user_id, type, hn_id, partList);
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
                        getView().bill(mResponse);
                    } else {
                        // For an error code other than 0 or 2, the dialog is closed before the
                        // toast, and onComplete closes it again.
                        getView().dismissProgressDialog();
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
     * 登录
     * @param mobile
     * @param password
     */
    public void login(String mobile, String password) {
        getView().showProgressDialog();
        // Login sends the mobile number and password. The reply is a UserResponse rather than a
        // plain BaseResponse.
        Observable<UserResponse> userResponseObservable = RetrofitUtils.getInstance().login(mobile, password);
        getNetWork(userResponseObservable, new RetrofitCallBack<UserResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(UserResponse mResponse) {
                // This is logged on every non-failed reply, before errCode is checked, so it
                // appears even when the server rejects the login.
                LogUtils.d("登录成功-------------------------");
                if (mResponse != null) {
                    // login has no errCode 2 branch. A reply with errCode 2 is shown as a toast
                    // instead of calling reLogin, and only errCode 0 reaches saveInfo.
                    if (mResponse.errCode == 0) {
                        getView().saveInfo(mResponse);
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
     * 获取我的小区
     * @param user_id
     */
    public void mineCommunity(String user_id) {
        getView().showProgressDialog();
        Observable<MineCommunityResponse> mineCommunityResponseObservable
                = RetrofitUtils.getInstance().mineCommunity(user_id);
        // The reply type is MineCommunityResponse, and on errCode 0 the view's mineCommunity
        // receives it whole.
        getNetWork(mineCommunityResponseObservable, new RetrofitCallBack<MineCommunityResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MineCommunityResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().mineCommunity(mResponse);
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
        // The request is identical to OwnerCaptchaPresenter.myDetails. Only the receiving view
        // interface differs.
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
                        // The full UserResponse is delivered only on errCode 0. Codes other than 0
                        // and 2 show msg instead.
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
     * 查看住户详情接口
     * @param hn_id
     */
    public void houseDetail(String hn_id) {
        getView().showProgressDialog();
        // The lookup is keyed by the house id alone; no user id is sent.
        Observable<HouseDetailResponse> houseDetailResponseObservable = RetrofitUtils.getInstance().houseDetail(hn_id);
        getNetWork(houseDetailResponseObservable, new RetrofitCallBack<HouseDetailResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(HouseDetailResponse mResponse) {
                getView().showProgressDialog();
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Only getUser() is handed on, so the view never sees errCode or msg for a
                        // successful lookup. Whatever getUser() returns, including null, is passed
                        // through unchanged.
                        getView().houseDetail(mResponse.getUser());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // The dialog is dismissed here for every completed house-detail request, whatever
                // the errCode branch was.
                getView().dismissProgressDialog();
            }
        });
    }
}
