/*
 * Presenter for the user's tribunes ('我的圈子'). mytribune fetches the usertribune and recommtribune
 * lists, and saveUserTribune sends a request for one tribune id. Each method shows the progress
 * dialog first and dismisses it in onComplete. Responses go through the same errCode branch: 2
 * triggers reLogin with msg, 0 calls the success method on MyTribuneView, and 1 or any other code
 * shows msg as a toast. A transport failure is logged and replaced by a fixed network-error toast.
 */
package com.zhy.user.ui.circle.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.circle.bean.MyTribuneResponse;
import com.zhy.user.ui.circle.view.MyTribuneView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * 我的圈子
 */
public class MyTribunePresenter extends MvpRxSimplePresenter<MyTribuneView> {

    public void mytribune(String user_id) {
        getView().showProgressDialog();
        Observable observer = RetrofitUtils.getInstance().mytribune(user_id);

        getNetWork(observer, new RetrofitCallBack<MyTribuneResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MyTribuneResponse mResponse) {
                // A null response skips every view call in this callback.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        if (mResponse.getData() != null) {
                            // Both lists come from the same DataBean and are passed in one call,
                            // and the view receives them unchecked, so either may be null.
                            getView().setDate(mResponse.getData().getUsertribune(), mResponse.getData().getRecommtribune());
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

    public void saveUserTribune(String user_id, String tr_id) {
        getView().showProgressDialog();
        Observable observer = RetrofitUtils.getInstance().saveUserTribune(user_id, tr_id);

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
                        // joinSucc gets no arguments, so tr_id is not echoed back to the view.
                        getView().joinSucc();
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
