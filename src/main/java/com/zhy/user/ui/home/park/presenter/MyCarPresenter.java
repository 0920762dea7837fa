/*
 * Drives a car-list screen through MyCarView. Each public method opens a progress dialog, sends
 * one request built by RetrofitUtils, and passes the reply to getNetWork with a RetrofitCallBack.
 * Every callback sorts the reply the same way: errCode 2 asks the view to re-login, any other
 * nonzero code shows the server message as a toast, and 0 hands the payload or a success signal to
 * the view. A network failure is logged and shown as a fixed toast, and onComplete closes the
 * dialog. The presenter keeps no fields, so the attached view is its only shared state.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.CarListResponse;
import com.zhy.user.ui.home.park.bean.ParkOrderResponse;
import com.zhy.user.ui.home.park.view.MyCarView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MyCarPresenter extends MvpRxSimplePresenter<MyCarView> {

    /**
     * Loads the cars for user_id and passes the list inside the response data to setList. A reply
     * with errCode 0 but no data leaves the view untouched.
     */
    public void cars(String user_id) {
        getView().showProgressDialog();
        Observable carListResponseObservable = RetrofitUtils.getInstance().cars(user_id);
        getNetWork(carListResponseObservable, new RetrofitCallBack<CarListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(CarListResponse mResponse) {
                if (null != mResponse) {
                    // errCode 2 must be tested before the general nonzero branch, since 2 is also
                    // nonzero. With the order swapped, a code of 2 would only raise a toast
                    // instead of reLogin. For example, errCode 2 gives reLogin(msg), errCode 1
                    // gives showToast(msg), and 0 reaches the data branch.
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode!=0){
                        getView().showToast(mResponse.msg);
                    }else{
                        if (mResponse.getData() != null && mResponse.getData() != null) {
                            getView().setList(mResponse.getData().getList());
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

    /**
     * Requests a parking order for the given user, car number and pp_id/po_id pair. On errCode 0
     * it passes the order object from the response data to setData, and does nothing when data is
     * null.
     */
    public void parkingorder(String user_id, String carnum, String pp_id, String po_id) {
        getView().showProgressDialog();
        Observable carListResponseObservable = RetrofitUtils.getInstance().parkingorder(user_id,carnum,pp_id,po_id);
        getNetWork(carListResponseObservable, new RetrofitCallBack<ParkOrderResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkOrderResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode!=0){
                        getView().showToast(mResponse.msg);
                    }else{
                        if (mResponse.getData() != null) {
                            getView().setData(mResponse.getData().getOrder());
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

    /**
     * Deletes the car identified by pc_id. No payload is read from the BaseResponse, so success is
     * signalled only through delSucc.
     */
    public void cardelete(String pc_id) {
        getView().showProgressDialog();
        Observable carListResponseObservable = RetrofitUtils.getInstance().cardelete(pc_id);
        getNetWork(carListResponseObservable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (null != mResponse) {
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode!=0){
                        getView().showToast(mResponse.msg);
                    }else{
                        getView().delSucc();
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
