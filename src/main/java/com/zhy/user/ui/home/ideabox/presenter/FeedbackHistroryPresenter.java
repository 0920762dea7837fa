/*
 * Loads a page of the user's complaint history and routes the server's answer to a
 * FeedbackHistoryView. complaintList builds the request Observable through RetrofitUtils, and
 * getNetWork from the base presenter runs it with a RetrofitCallBack whose onSuccess, onComplete
 * and onPostFail each call back into the attached view through getView().
 */
package com.zhy.user.ui.home.ideabox.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.ideabox.bean.ComplaintListResponse;
import com.zhy.user.ui.home.ideabox.view.FeedbackHistoryView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class FeedbackHistroryPresenter extends MvpRxSimplePresenter<FeedbackHistoryView> {

    /**
     * offset and limit go to the request as strings unchanged, so paging arithmetic stays with the
     * caller.
     */
    public void complaintList(String uid, String type, String offset, String limit){

        Observable<ComplaintListResponse> mObservable= RetrofitUtils.getInstance().complaintList(uid,type,offset,limit);
        getNetWork(mObservable ,new RetrofitCallBack<ComplaintListResponse>() {

            @Override
            public void onSuccess(ComplaintListResponse mResponse){
                if (mResponse!=null){
                    // errCode 2 leads to reLogin, 0 delivers the list, and any other code shows
                    // the server's msg as a toast; a null response does nothing.
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0){
                        getView().complaintList(mResponse.getData());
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
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }
}
