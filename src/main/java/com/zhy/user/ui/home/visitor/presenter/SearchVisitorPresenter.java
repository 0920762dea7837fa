/*
 * Drives the visitor search screen with three independent requests: a filtered visitor search, the
 * saved search history, and approval of one visitor. Each method shows the progress dialog, builds
 * its request through RetrofitUtils, passes it to getNetWork with its own callback, and hides the
 * dialog in onComplete. Replies are sorted on errCode: 2 asks the view to log in again, 0 hands
 * the result to the view, and any other code toasts msg. The methods share no fields, so the
 * outcome of each call reaches the view only through that call's callback.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.bean.SearchVisitorResponse;
import com.zhy.user.ui.home.visitor.bean.VisitorListResponse;
import com.zhy.user.ui.home.visitor.view.SearchVisitorView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class SearchVisitorPresenter extends MvpRxSimplePresenter<SearchVisitorView> {

    //搜索访客
    public void visters(String ouser, String ostatus, String searchname, String startTime, String endTime) {
        getView().showProgressDialog();
        // All five filters go to the request unchanged. ToApplyListPresenter uses the same request
        // but sends null for both times.
        Observable observable = RetrofitUtils.getInstance().visters(ouser, ostatus, searchname, startTime, endTime);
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
                        // The list from getDate is passed on without a null or empty check, so
                        // setDate must cope with both.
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

    //搜索历史
    public void searchhistory(String userId, String searchtype) {
        getView().showProgressDialog();
        // userId and searchtype go to the server unchanged. The result lands in the view's
        // searchhistory method, not in setDate.
        Observable observable = RetrofitUtils.getInstance().searchhistory(userId, searchtype);
        getNetWork(observable, new RetrofitCallBack<SearchVisitorResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(SearchVisitorResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().searchhistory(mResponse.getDate());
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
        getView().showProgressDialog();
        // vid is final so that the success branch can hand the same id to consent, telling the
        // view which visitor the approval was for.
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
}
