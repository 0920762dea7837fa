/*
 * Serves the visit-application list screen. It loads either the visitor list filtered by owner and
 * status, or the user's own applications, and it can approve or cancel a single application. Both
 * list loads end in the same view method, setDate, so the caller must remember which list it asked
 * for. Approve and cancel capture the vid and hand it back through consent or cancel on success.
 * Every request shows the dialog first, hides it in onComplete, and routes errCode 2 to re-login,
 * 0 to success and other codes to a toast of msg.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.bean.VisitorListResponse;
import com.zhy.user.ui.home.visitor.view.ToApplyListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ToApplyListPresenter extends MvpRxSimplePresenter<ToApplyListView> {

    //访客列表
    public void visters(String ouser, String ostatus, String searchname) {
        getView().showProgressDialog();
        // Start and end times are passed as null here. Only SearchVisitorPresenter fills them.
        Observable observable = RetrofitUtils.getInstance().visters(ouser, ostatus, searchname, null, null);
        getNetWork(observable, new RetrofitCallBack<VisitorListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(VisitorListResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // visters and ovisters both end here, so if both are in flight, whichever
                        // replies last decides the list that setDate shows.
                        getView().setDate(mResponse.getDate());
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

    //我的申请列表
    public void ovisters(String vuser, String status) {
        getView().showProgressDialog();
        // vuser and status go straight to the request. The reply is the same VisitorListResponse
        // type that visters uses.
        Observable observable = RetrofitUtils.getInstance().ovisters(vuser, status);
        getNetWork(observable, new RetrofitCallBack<VisitorListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(VisitorListResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setDate(mResponse.getDate());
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

    //同意
    public void visterStatus(final String vid) {
        // vid is final so that the success branch can pass it to consent.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().visterStatus(vid);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().consent(vid);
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

    //取消申请
    public void cancle(final String vid) {
        getView().showProgressDialog();
        // vid is final so that, on success, the view's cancel receives the id of the application
        // this request was for.
        Observable observable = RetrofitUtils.getInstance().cancle(vid);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().cancel(vid);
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
