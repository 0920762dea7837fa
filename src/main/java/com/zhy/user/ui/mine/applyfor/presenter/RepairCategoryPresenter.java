/*
 * Loads the list of repair categories for a RepairCategoryView. A progress dialog is shown before
 * the request and dismissed in onComplete. The result is sent to the view, a re-login prompt or a
 * toast, depending on errCode.
 */
package com.zhy.user.ui.mine.applyfor.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.RepairTypeResponse;
import com.zhy.user.ui.mine.applyfor.view.RepairCategoryView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * @desc：维修分类
 */

public class RepairCategoryPresenter extends MvpRxSimplePresenter<RepairCategoryView> {
    public void getRepairType() {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().getRepairType();
        getNetWork(observable, new RetrofitCallBack<RepairTypeResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                // A failed call is logged with the exception text, and the user sees only a
                // generic network-error toast.
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RepairTypeResponse mResponse) {
                if (mResponse != null) {
                    // errCode 2 sends the server message to reLogin instead of a toast. A null
                    // response shows nothing at all.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else {
                        // Only errCode 0 passes the list on. For example, errCode 1 falls through
                        // to a toast of mResponse.msg.
                        if (mResponse.errCode == 0 && mResponse != null) {
                            getView().setRepairType(mResponse.getList());
                        } else {
                            getView().showToast(mResponse.msg);
                        }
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
