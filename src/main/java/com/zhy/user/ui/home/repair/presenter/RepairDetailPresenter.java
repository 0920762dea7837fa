/*
 * Loads the sub-item list of one repair type for RepairDetailView. getRepairSmall shows a progress
 * dialog, sends the type to RetrofitUtils, maps the server's errCode to a view callback, and
 * dismisses the dialog in onComplete.
 */
package com.zhy.user.ui.home.repair.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.SmallListResponse;
import com.zhy.user.ui.home.repair.view.RepairDetailView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RepairDetailPresenter extends MvpRxSimplePresenter<RepairDetailView> {

    /**
     * repair_type is forwarded unchanged; the view receives the whole response and reads the list
     * from it.
     */
    public void getRepairSmall(final String repair_type) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().getRepairSmall(repair_type);
        getNetWork(observable, new RetrofitCallBack<SmallListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(SmallListResponse mResponse) {
                if (mResponse!= null) {
                    // errCode 2 triggers re-login, 0 passes the response on, and other codes show
                    // the server message; a null response produces no view callback.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().getRepairSmall(mResponse);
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
