/*
 * Submits identity-authentication details and loads an existing authentication record, routing the
 * results to IdentityAuthView. Both methods show the progress dialog and pass a RetrofitUtils
 * observable to getNetWork, and their callbacks follow one pattern. A null reply does nothing,
 * errCode 2 calls reLogin with msg, a failure logs and toasts a fixed message, and onComplete
 * dismisses the dialog.
 */
package com.zhy.user.ui.auth.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.AuthOwnerinfoResponse;
import com.zhy.user.ui.auth.view.IdentityAuthView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class IdentityAuthPresenter extends MvpRxSimplePresenter<IdentityAuthView> {

    /**
     * Forwards all fourteen strings unchanged and in the same order to RetrofitUtils.owner, so
     * adding or reordering a field means changing both signatures together; on errCode 0 the
     * view's owner() is called with no data from the reply.
     */
    public void owner(String userId, String ooId, String userName, String phone, String idCard, String city, String community, String build, String unit, String roadId, String house, String houseType, String type, String ophone) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().owner(userId, ooId, userName, phone, idCard, city, community, build, unit, roadId, house, houseType, type, ophone);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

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
                    } else if (mResponse.errCode == 0) {
                        getView().owner();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

    /**
     * 获取认证详情
     */
    public void authOwnerinfo(String oo_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().authOwnerinfo(oo_id);
        getNetWork(observable, new RetrofitCallBack<AuthOwnerinfoResponse>() {

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(AuthOwnerinfoResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        getView().authOwnerinfo(mResponse.getData().getOwner());
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
        });
    }

}
