/*
 * Sends a rescue help request and reports the outcome to a HelpView. help shows a progress dialog,
 * builds the request Observable from RetrofitUtils and hands it to getNetWork with a callback. The
 * callback turns a failure into a generic network toast. A server errCode of 2 leads to reLogin, 0
 * to the view's help callback, and any other code to a toast of the server's message; onComplete
 * dismisses the dialog.
 */
package com.zhy.user.ui.main.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.main.view.HelpView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * 呼叫救援
 */
public class HelpPresenter extends MvpRxSimplePresenter<HelpView> {

    /**
     *
     * @param help_phone 报险人手机号
     * @param help_address 地址
     * @param equipment_no 设备号
     * @param content 求助内容
     */
    public void help(String help_phone, String help_address, String equipment_no,String content) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().help(help_phone, help_address, equipment_no,content);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response makes no view call here, so the user sees no toast or result for
                // it.
                if(mResponse!=null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().help(mResponse);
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
