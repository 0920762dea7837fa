/*
 * Loads the units of a building through RetrofitUtils and passes the full UnitResponse to the
 * attached ChooseUnitView; a progress dialog is shown when unit() starts and closed in onComplete.
 */
package com.zhy.user.ui.auth.presenter.address;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.auth.bean.address.UnitResponse;
import com.zhy.user.ui.auth.view.address.ChooseUnitView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ChooseUnitPresenter extends MvpRxSimplePresenter<ChooseUnitView> {
    public void unit(String building_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().unit(building_id);
        getNetWork(observable, new RetrofitCallBack<UnitResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常："+e.toString());
                // A failed request is logged and answered with a fixed network-error toast only.
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(UnitResponse mResponse) {
                // A null reply does nothing; errCode 2 triggers reLogin(msg), 0 delivers the
                // response, any other code such as 1 toasts msg.
                if (mResponse!=null){
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode==0){
                        getView().unit(mResponse);
                    }else{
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
