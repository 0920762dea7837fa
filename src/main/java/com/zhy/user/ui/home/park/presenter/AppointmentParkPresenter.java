/*
 * Fetches the shared parking list for a latitude and longitude and hands it to AppointmentParkView
 * through getNetWork.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.ShareParkListResponse;
import com.zhy.user.ui.home.park.view.AppointmentParkView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class AppointmentParkPresenter extends MvpRxSimplePresenter<AppointmentParkView> {


    public void shareparking(double ulat, double ulon) {

        Observable mObservable = RetrofitUtils.getInstance().shareparking(ulat, ulon);
        getNetWork(mObservable, new RetrofitCallBack<ShareParkListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ShareParkListResponse mResponse) {
                // Branch order matters: errCode 2 goes to reLogin, any other nonzero code shows a
                // toast, and errCode 0 with null data does nothing at all, so the view keeps its
                // old list and gets no message.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode != 0) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.getData() != null) {
                        // The list from getData().getList() is passed on unchanged, whether null
                        // or empty.
                        getView().setShareParkList(mResponse.getData().getList());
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
