/*
 * Loads one page of a user's recharge history and routes the reply to the view. A progress dialog
 * opens before the request, the reply's errCode chooses between re-login, delivering the data and
 * a toast, and onComplete closes the dialog.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.wallet.bean.RechargeRecordResponse;
import com.zhy.user.ui.mine.wallet.view.RechargeRecordView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RechargeRecordPresenter extends MvpRxSimplePresenter<RechargeRecordView> {
    public void rechargeRecord(String user_id, String offset, String limit) {
        // The dialog is opened here, before the request is built, so the dismissal in onComplete
        // is what closes it.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().rechargeRecord(user_id, offset, limit);
        getNetWork(observable, new RetrofitCallBack<RechargeRecordResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // Transport failures are logged with the exception text and shown as a fixed
                // toast, because no server msg exists on this path.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RechargeRecordResponse mResponse) {
                // A null reply makes no view call. Otherwise errCode 2 goes to reLogin, 0 hands
                // the data to rechargeRecord, and any other value, for example 1, shows msg as a
                // toast.
                if (mResponse != null) {
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().rechargeRecord(mResponse);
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
