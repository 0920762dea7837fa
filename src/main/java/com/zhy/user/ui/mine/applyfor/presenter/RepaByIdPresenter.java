/*
 * Fetches repair info for a user id through getNetWork and reports it to RepaByIdView. errCode 2
 * goes to reLogin, errCode 0 to the view, and other codes or network failures become toasts;
 * onComplete dismisses the progress dialog.
 */
package com.zhy.user.ui.mine.applyfor.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.applyfor.bean.RepaByIdResponse;
import com.zhy.user.ui.mine.applyfor.view.RepaByIdView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RepaByIdPresenter extends MvpRxSimplePresenter<RepaByIdView> {

    public void repaById(String user_id){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().repaById(user_id);
        getNetWork(observable, new RetrofitCallBack<RepaByIdResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RepaByIdResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The whole response goes to the view, so the view reads the deposit flag,
                        // repair flag and RepairBean itself.
                        getView().repaById(mResponse);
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
