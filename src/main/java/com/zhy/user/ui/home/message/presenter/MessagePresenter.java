/*
 * Runs three system-message requests for a MessageView: a paged list, a single message's detail,
 * and a delete. Each one gets an Observable from the RetrofitUtils singleton and hands it to
 * getNetWork with a RetrofitCallBack. The callback routes the outcome back to the view. errCode 2
 * triggers reLogin with the server message, 0 passes the response to the matching view method, and
 * any other code shows the server message as a toast. A network failure is logged and shown as a
 * generic network-error toast, and onComplete dismisses the progress dialog.
 */
package com.zhy.user.ui.home.message.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.message.bean.SysMessageDetailResponse;
import com.zhy.user.ui.home.message.bean.SysMessageResponse;
import com.zhy.user.ui.home.message.view.MessageView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MessagePresenter extends MvpRxSimplePresenter<MessageView> {

    /**
     * page and limit are passed to the request unchanged as strings, together with the user id and
     * messageType.
     */
    public void sysMessage(String page, String limit, String user_id, final int messageType) {
        Observable observable = RetrofitUtils.getInstance().sysMessage(page,limit,user_id,messageType);
        getNetWork(observable, new RetrofitCallBack<SysMessageResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(SysMessageResponse mResponse) {
                // A null response is dropped without any message to the user.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().sysMessage(mResponse);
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
     * Opens the progress dialog before sending the request; onComplete closes it.
     */
    public void sysMessageDetail(final String messageId) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().sysMessageDetail(messageId);
        getNetWork(observable, new RetrofitCallBack<SysMessageDetailResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(SysMessageDetailResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().sysMessageDetail(mResponse);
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
     * Deleting only reports the server's BaseResponse to the view, which decides how to update its
     * list. The presenter keeps no list of its own.
     */
    public void deleteSysMessage(final String messageId) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().deleteSysMessage(messageId);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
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
                    }else if (mResponse.errCode == 0) {
                        getView().deleteSysMessage(mResponse);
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
