/*
 * Loads the repair records of one user for RepairRecordsView. repairRecord forwards the user id
 * and passes the response data to setData only when errCode is 0 and the data is present. Code 2
 * triggers a re-login prompt, other cases show the server message, and onComplete dismisses the
 * progress dialog even though none is opened here.
 */
package com.zhy.user.ui.home.repair.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.RepairRecordsResponse;
import com.zhy.user.ui.home.repair.view.RepairRecordsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * @function 维修记录
 */
public class RepairRecordsPresenter extends MvpRxSimplePresenter<RepairRecordsView> {

    public void repairRecord(String user_id) {
        Observable observable = RetrofitUtils.getInstance().repairRecord(user_id);
        getNetWork(observable, new RetrofitCallBack<RepairRecordsResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // A network failure is logged and shown as a fixed toast, with no call to setData.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RepairRecordsResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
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
