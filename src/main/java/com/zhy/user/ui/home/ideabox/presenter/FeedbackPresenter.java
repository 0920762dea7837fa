/*
 * Fetches one complaint's details for a FeedbackView. complaintDetail shows a progress dialog,
 * builds the request through RetrofitUtils and hands it to getNetWork, whose callback closes the
 * dialog in onComplete and reports results or errors back through getView().
 */
package com.zhy.user.ui.home.ideabox.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.ideabox.bean.FeedbackDetailResponse;
import com.zhy.user.ui.home.ideabox.view.FeedbackView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class FeedbackPresenter extends MvpRxSimplePresenter<FeedbackView> {

    public void complaintDetail(String uid, String cbId){
        getView().showProgressDialog();
        Observable<FeedbackDetailResponse> mObservable= RetrofitUtils.getInstance().complaintDetail(uid,cbId);
        getNetWork(mObservable, new RetrofitCallBack<FeedbackDetailResponse>() {

            @Override
            public void onSuccess(FeedbackDetailResponse mResponse){
                if (mResponse!=null){
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0&&mResponse.getData()!=null){
                        getView().complaintDetail(mResponse.getData());
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
            @Override
            public void onComplete(){
               getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e){
                // Transport failures are logged and shown as a fixed network-error message instead
                // of a server msg.
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }
}
