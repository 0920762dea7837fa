/*
 * Looks up the owner records for one house id (hnId) and hands them to TalkbackView. The dialog is
 * shown before the request and hidden in onComplete. An errCode of 2 triggers reLogin with the
 * server message, 0 passes the result to setData, and any other code toasts msg.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.bean.TalkbackResponse;
import com.zhy.user.ui.home.visitor.view.TalkbackView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class TalkbackPresenter extends MvpRxSimplePresenter<TalkbackView> {

    //查询业主
    public void ownerByHnid(String hnId) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().ownerByHnid(hnId);
        getNetWork(observable, new RetrofitCallBack<TalkbackResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(TalkbackResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // This reply is read through getData, while the visitor list replies use
                        // getDate. The value reaches setData with no null check.
                        getView().setData(mResponse.getData());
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
