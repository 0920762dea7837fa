/*
 * Loads, updates and removes a single family record for an EditFamilyView, keyed by a uf_id or
 * ufId value. Each method shows the progress dialog and sends its request from RetrofitUtils
 * through getNetWork. Its callback maps errCode 2 to reLogin, success to a view callback, and
 * other codes to a toast of msg. onComplete hides the dialog.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.view.EditFamilyView;
import com.zhy.user.ui.home.payment.bean.FamilydetailResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class EditFamilyPresenter extends MvpRxSimplePresenter<EditFamilyView> {

    /**
     * Fetches the record with id uf_id and hands only its family object, not the whole response,
     * to the view's details.
     */
    public void familydetail(String uf_id) {
        getView().showProgressDialog();
        Observable<FamilydetailResponse> observable = RetrofitUtils.getInstance().familydetail(uf_id);
        getNetWork(observable,new RetrofitCallBack<FamilydetailResponse>() {
            @Override
            public void onSuccess(FamilydetailResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0 && mResponse.getData() != null){
                        getView().details(mResponse.getData().getFamily());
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

    /**
     * Sends the edited fields for record ufId to RetrofitUtils.updatefamily in this same order.
     * This order differs from insertfamily: ufId comes second and houseType comes before cityId.
     */
    public void updatefamily(String userId,String ufId,String userType,String houseType,String cityId,String communityId,String buildingId,String unitId,String hnId) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().updatefamily(userId,ufId,userType,houseType,cityId,communityId,buildingId,unitId,hnId);
        getNetWork(observable,new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        // On code 0 the view only gets a signal through updateSucc and never sees
                        // the response.
                        getView().updateSucc();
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

    /**
     * Deletes record ufId. On code 0 the whole response is passed to the view's removefamily.
     */
    public void removefamily(String ufId) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().removefamily(ufId);
        getNetWork(observable,new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().removefamily(mResponse);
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
