/*
 * Presenter that submits a new post and reports the outcome to PublishNewsView. The post carries
 * text, an int type, width and high strings, an image path list and a video path. It shows a
 * '发布中...' dialog, sends the request through getNetWork, and closes the dialog in onComplete.
 */
package com.zhy.user.ui.circle.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.circle.view.PublishNewsView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PublishNewsPresenter extends MvpRxSimplePresenter<PublishNewsView> {

    /**
     * All arguments go unchanged to postsave. How imgList and videoPath are combined with type is
     * left to that call.
     */
    public void publish(String user_id, String tr_id, String content, int type, String width, String high, List<String> imgList, String videoPath) {
        getView().showProgressDialog("发布中...");
        Observable observer = RetrofitUtils.getInstance().postsave(user_id, tr_id, content, type, width, high, imgList,videoPath);

        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    // errCode 1 has no branch of its own here. It falls to the else and is shown
                    // as a toast, like any code other than 0 and 2.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().publishSucc();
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
