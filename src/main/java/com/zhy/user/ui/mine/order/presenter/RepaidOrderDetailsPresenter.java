/*
 * Drives the repair-order detail screen: fetches one order's details by uo_id and lets the user
 * cancel or delete that same order. All three methods show the progress dialog, build an
 * Observable from RetrofitUtils and pass it to getNetWork with a callback that dismisses the
 * dialog in onComplete. Responses are routed by errCode: 2 means re-login, 0 calls the matching
 * view method, anything else toasts msg, and a null body is ignored.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.bean.OrderDetailsResponse;
import com.zhy.user.ui.mine.order.view.RepaidOrderDetailsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RepaidOrderDetailsPresenter extends MvpRxSimplePresenter<RepaidOrderDetailsView> {
    /**
     * Passes the whole OrderDetailsResponse to the view, not a sub-field, so the view must read
     * and null-check the detail fields itself.
     */
    public void orderDetail(String uo_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().orderDetail(uo_id);
        getNetWork(observable, new RetrofitCallBack<OrderDetailsResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(OrderDetailsResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                // The login check comes first, so a reply with errCode 2 never reaches orderDetail
                // even if it carries data.
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0) {
                    getView().orderDetail(mResponse);
                } else {
                    getView().showToast(mResponse.msg);
                }
            }


            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

    /**
     * Calls the same cancleOrder endpoint as the list screen, but hands the full BaseResponse to
     * the view, so the view can read msg for its confirmation.
     */
    public void cancleOrder(String uo_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().cancleOrder(uo_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0) {
                    getView().cancleOrder(mResponse);
                } else {
                    getView().showToast(mResponse.msg);
                }
            }


            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });

    }

    /**
     * Deletes the order by uo_id and, on errCode 0, passes the response to the view's deleteOrder.
     * A failed or null reply leaves the view unchanged apart from any toast.
     */
    public void deleteOrder(String uo_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().deleteOrder(uo_id);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0) {
                    getView().deleteOrder(mResponse);
                } else {
                    getView().showToast(mResponse.msg);
                }
            }


            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });

    }
}
