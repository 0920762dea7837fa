/*
 * Sends a refusal of one visitor application, made of its vid and a reason text, and reports the
 * outcome to DeclineToAppView. The progress dialog goes up before the request and is taken down in
 * onComplete. An errCode of 2 routes to reLogin, 0 routes to submitSucc, and any other code shows
 * the server's msg as a toast.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.view.DeclineToAppView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class DeclineToAppPresenter extends MvpRxSimplePresenter<DeclineToAppView> {

    //拒绝访客申请
    public void visterRefuse(String vid, String content) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().visterRefuse(vid, content);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null reply matches no branch, so the user gets neither a success callback nor
                // a message from this method.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().submitSucc();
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
