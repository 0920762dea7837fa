/*
 * Presenter for the user's posts ('我的动态'). mypost loads posts for a user and tribune, and
 * deleteMypost removes one post. Both hand a Retrofit observable to getNetWork with a callback
 * that maps the result onto MyDynamicView. Each callback reads errCode the same way: 2 asks the
 * view to log in again, 0 is success, and any other code shows the server msg as a toast. A
 * network failure logs the exception and shows a generic toast, and onComplete dismisses the
 * progress dialog.
 */
package com.zhy.user.ui.circle.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.circle.bean.MyDynamicResponse;
import com.zhy.user.ui.circle.view.MyDynamicView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * 我的动态
 */
public class MyDynamicPresenter extends MvpRxSimplePresenter<MyDynamicView> {

    /**
     * No progress dialog is shown before this request, but onComplete still calls
     * dismissProgressDialog. offset is passed through to the request unchanged.
     */
    public void mypost(String user_id, String tr_id, int offset) {
        Observable observer = RetrofitUtils.getInstance().mypost(user_id, tr_id, offset);

        getNetWork(observer, new RetrofitCallBack<MyDynamicResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MyDynamicResponse mResponse) {
                // A null response is ignored entirely, and only onComplete then touches the view.
                if (mResponse != null) {
                    // errCode 1 and any unlisted code both end in a toast of msg; only 2 and 0
                    // lead elsewhere.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // With errCode 0 but null data, nothing reaches the view apart from the
                        // dialog dismissal.
                        if (mResponse.getData() != null) {
                            getView().setDate(mResponse.getData());
                        }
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

    public void deleteMypost(String user_id, String trp_id) {
        getView().showProgressDialog();
        Observable observer = RetrofitUtils.getInstance().deleteMypost(user_id, trp_id);

        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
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
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // delSucc is called with no arguments, so the deleted trp_id is not passed
                        // back to the view.
                        getView().delSucc();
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
