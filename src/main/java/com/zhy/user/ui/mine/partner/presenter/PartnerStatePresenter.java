/*
 * Requests a user's partner status through RetrofitUtils and reports it to the attached
 * PartnerStateView via getNetWork. errCode 2 leads to re-login, errCode 0 with data passes the
 * PartnerStateBean to setData, any other code shows msg, and a network failure is logged and shown
 * as a generic toast.
 */
package com.zhy.user.ui.mine.partner.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.partner.bean.PartnerStateResponse;
import com.zhy.user.ui.mine.partner.view.PartnerStateView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PartnerStatePresenter extends MvpRxSimplePresenter<PartnerStateView> {
    public void splittingStatus(String user_id) {
        Observable<PartnerStateResponse> observable = RetrofitUtils.getInstance().splittingStatus(user_id);
        getNetWork(observable, new RetrofitCallBack<PartnerStateResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PartnerStateResponse mResponse) {
                // A null response is ignored, and errCode 0 with null data falls through to the
                // toast of msg.
                if (mResponse != null) {
                    //token失效
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().setData(mResponse.getData());
                    } else
                        getView().showToast(mResponse.msg);
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }
}
