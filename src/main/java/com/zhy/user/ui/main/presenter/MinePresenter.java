/*
 * Fetches the user's profile for the mine screen and passes the user object to a MineView. mine
 * shows a progress dialog and sends the request through getNetWork. The callback sends errCode 2
 * to reLogin, 0 to setData with the response's user, other codes to a toast of the server's
 * message, and a failure to a generic network toast; onComplete dismisses the dialog.
 */
package com.zhy.user.ui.main.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.main.bean.MineResponse;
import com.zhy.user.ui.main.view.MineView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MinePresenter extends MvpRxSimplePresenter< MineView> {
    /**
     *
     * @param user_id 用户id
     */
    public void mine(String user_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().mine(user_id);
        getNetWork(observable, new RetrofitCallBack<MineResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MineResponse mResponse) {
                // A null response skips every view call; only onComplete still acts.
                if(mResponse!=null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else
                    if (mResponse.errCode == 0) {
                        getView().setData(mResponse.getUser());
                    }  else {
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
