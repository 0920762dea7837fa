/*
 * Fetches a user's partner details and submits a partner application through RetrofitUtils,
 * passing each observable to getNetWork with a callback that reports to the attached
 * PartnerInfoView. errCode 2 leads to re-login, errCode 0 to the success path, other codes to a
 * toast of the server message, and network failures to a generic toast.
 */
package com.zhy.user.ui.mine.partner.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.partner.bean.PartnerInfoResponse;
import com.zhy.user.ui.mine.partner.view.PartnerInfoView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PartnerInfoPresenter extends MvpRxSimplePresenter<PartnerInfoView> {
    public void splittingDetail(String user_id) {
        Observable<PartnerInfoResponse> observable = RetrofitUtils.getInstance().splittingDetail(user_id);
        getNetWork(observable, new RetrofitCallBack<PartnerInfoResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(PartnerInfoResponse mResponse) {
                // A null response triggers no view callback at all.
                if (mResponse != null) {
                    //token失效
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                        // The whole PartnerInfoBean is handed over; errCode 0 with null data
                        // reaches the toast branch instead.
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

    /**
     * Every field, including the partList strings, is forwarded unchanged to the request, and no
     * value is validated here.
     */
    public void splittingSave(String user_id, String type, String name, String sex, String phone, String birthday, String card_type, String card_num, String position, List<String> partList) {
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().splittingSave(user_id,type,name,sex,phone,birthday,card_type,card_num,position,partList);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    //token失效
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Unlike the other calls, success here needs no data: errCode 0 alone
                        // reports that the submission succeeded.
                        getView().submitSucc();
                    } else
                        getView().showToast(mResponse.msg);
                }
            }

            @Override
            public void onComplete() {
                // The progress dialog is closed from onComplete, not from the success or failure
                // branches.
                getView().dismissProgressDialog();
            }
        });
    }
}
