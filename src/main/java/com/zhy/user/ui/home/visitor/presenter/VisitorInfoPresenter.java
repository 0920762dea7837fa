/*
 * Presenter for the visitor-detail screen that runs three server calls: loading a visitor's
 * details, saving a visit's duration and time range, and approving a visit. Each method shows a
 * progress dialog, gets the request observable from RetrofitUtils and hands it to getNetWork with
 * a callback. Every callback follows one pattern: a transport failure logs and shows a generic
 * network toast, errCode 2 passes the server message to reLogin, errCode 0 reports success to the
 * view, and any other code shows the server message. onComplete closes the dialog.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.bean.VisitorDateilsResponse;
import com.zhy.user.ui.home.visitor.view.VisitorInfoView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class VisitorInfoPresenter extends MvpRxSimplePresenter<VisitorInfoView> {


    //获取访客详情
    public void visterDetail(String vid) {
        // The dialog opened here is closed only in onComplete, so that callback must run for the
        // dialog to disappear.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().visterDetail(vid);
        getNetWork(observable, new RetrofitCallBack<VisitorDateilsResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(VisitorDateilsResponse mResponse) {
                // A null response updates nothing, and only onComplete still acts on the view.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getDate() != null) {
                        getView().setData(mResponse.getDate().getVister());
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


    //保存访客时长
    public void savetime(String vid, String tcount,String start_time,String end_time) {
        getView().showProgressDialog();
        // The id, count and both time strings go through unchanged, with no formatting or
        // validation here.
        Observable observable = RetrofitUtils.getInstance().savetime(vid, tcount,start_time,end_time);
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
                        getView().saveSucc();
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
    public void visterStatus(String vid){
        getView().showProgressDialog();
        // Approval needs only the visitor id, and success is reported through consent() with no
        // payload.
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
                        getView().consent();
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
