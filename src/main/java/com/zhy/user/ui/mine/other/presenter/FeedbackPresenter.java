/*
 * Sends a feedback submission through the shared Retrofit helper and maps the reply onto the view.
 * The submission carries text, a list of file paths, video and audio paths, contact details and a
 * location. A progress dialog opens before the request and is dismissed in onComplete. In the
 * reply, errCode 2 sends the user to re-login, 0 reports success, and any other code shows the
 * server message as a toast. A request failure is logged and shown as a fixed network-error toast.
 */
package com.zhy.user.ui.mine.other.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.other.view.FeedbackView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class FeedbackPresenter extends MvpRxSimplePresenter<FeedbackView> {



    /**
     * 意见与反馈 功能
     */
    public void complaint(String uid,
                          String type,
                          String content,
                          String filetype,
                          List<String> list,
                          String videoPath,
                          String recordPath,
                          String phone,
                          String address,
                          String lon,
                          String lat) {
        getView().showProgressDialog();//开启
        // The argument right after filetype is always passed as null; the path list follows it.
        Observable mObservable = RetrofitUtils.getInstance().complaint(uid, type, content, filetype,
                null, list, videoPath, recordPath, phone, address, lon, lat);
        getNetWork(mObservable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response produces no view call at all: no toast, no success and no
                // re-login.
                if (mResponse != null) {
                    // Code 2 is checked before success, so a re-login reply never reaches
                    // complaint().
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().complaint();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }

            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();//关闭
            }

            @Override
            public void onPostFail(Throwable e) {
                // Only the exception's toString goes to the log; the user sees a fixed message
                // instead of the error text.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }
}
