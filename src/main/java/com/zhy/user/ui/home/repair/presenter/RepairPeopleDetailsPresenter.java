/*
 * Sends the three requests of a repair person detail screen: adding a collection entry, removing
 * one, and loading the details. Each maps errCode 2 to a re-login prompt, 0 to a view callback,
 * and other codes to a toast with the server message. save and delete open a progress dialog
 * before the request, and repairDetail does not, but all three dismiss one in onComplete.
 */
package com.zhy.user.ui.home.repair.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.RepairDetailResponse;
import com.zhy.user.ui.home.repair.view.RepairPeopleDetailsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RepairPeopleDetailsPresenter extends MvpRxSimplePresenter<RepairPeopleDetailsView> {


    /**
     * All three arguments are forwarded unchanged; success calls saveSucc with no payload, so the
     * view updates its own collected state.
     */
    public void save( String user_id,  String common_id,  String collect_type) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().save(user_id,common_id, collect_type);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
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
                        getView().saveSucc();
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

    /**功能:删除某个收藏
     *参数:
     *   userId   用户id
     *   commonId 商品或维修者id
     */
    public  void delete(String userId,String commonId){
        getView().showProgressDialog();
        // Removes the entry for this user and id; success calls delCollect with no payload.
        Observable observable = RetrofitUtils.getInstance().delete(userId,commonId);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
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
                        getView().delCollect();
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

    /*
    *功能:维修者详情
    *参数:
    *   user_id   String        用户id
    */
    public void repairDetail(String rpty_id, final String user_id) {
        // Both ids are forwarded unchanged to the detail request.
        Observable observable = RetrofitUtils.getInstance().repairDetail(rpty_id,user_id);
        getNetWork(observable, new RetrofitCallBack<RepairDetailResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RepairDetailResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 && mResponse.getRepair()!=null) {
                        getView().repairDetail(mResponse.getRepair());
                    } else{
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
