/*
 * Sends a request to insert a family record, built from the user's location and house fields, and
 * reports the result to an AddFamilyView. insertfamily shows the progress dialog, builds the
 * request through RetrofitUtils, and passes it with a callback to the base presenter's getNetWork.
 * The callback turns the response code into a view call and hides the dialog in onComplete.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.payment.view.AddFamilyView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class AddFamilyPresenter extends MvpRxSimplePresenter<AddFamilyView>{

    public void insertfamily(String userId,String userType,String cityId,String communityId,String buildingId,String unitId,String hnId,String houseType
            ,String financialnumber,String utName) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().insertfamily(userId,userType,cityId,communityId,buildingId,unitId,hnId,houseType
                ,financialnumber,utName);
        getNetWork(observable,new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if(mResponse != null){
                    // errCode 2 calls reLogin with the server message, 0 calls succ(), and any
                    // other code shows msg as a toast. A null response produces no view call at
                    // all.
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().succ();
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

}
