/*
 * Drives the reply thread of one complaint for a FeedbackRelyView: replyList loads a page of
 * replies and reply posts a new one with an attachment list. Both follow the same sequence: show a
 * progress dialog, build an Observable through RetrofitUtils, run it with getNetWork, then map
 * errCode 2 to reLogin, 0 to the view's matching callback and other codes to a toast. onComplete
 * closes the dialog, and onPostFail logs the error and shows a fixed network-error toast.
 */
package com.zhy.user.ui.home.ideabox.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.ideabox.bean.ReplyListResponse;
import com.zhy.user.ui.home.ideabox.view.FeedbackRelyView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class FeedbackRelyPresenter extends MvpRxSimplePresenter<FeedbackRelyView> {

    public void replyList(String uid, String cbId, String offset, String limit){
        getView().showProgressDialog();
        Observable<ReplyListResponse> mObservable= RetrofitUtils.getInstance().replyList(uid,cbId,offset,limit);
        getNetWork(mObservable ,new RetrofitCallBack<ReplyListResponse>() {

            @Override
            public void onSuccess(ReplyListResponse mResponse){
                if (mResponse!=null){
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0){
                        // The whole ReplyListResponse is passed on, not just its data, so the view
                        // reads the list from the response itself.
                        getView().replyList(mResponse);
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



    /**
     * partList is handed to RetrofitUtils.reply unchanged; on success the view gets the bare
     * BaseResponse with no payload unpacked.
     */
    public void reply(String uid, String cbId,String content,List<String> partList){

        getView().showProgressDialog();
        Observable<BaseResponse> mObservable= RetrofitUtils.getInstance().reply(uid,cbId,content,partList);
        getNetWork(mObservable ,new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResponse){
                if (mResponse!=null){
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0){
                        getView().reply(mResponse);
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
