/*
 * Backs a stall-management screen bound to MyStallView. Each method sends one request through
 * RetrofitUtils and routes the reply via getNetWork to a matching view callback. Replies are
 * classified identically everywhere: errCode 2 triggers reLogin with the server message, other
 * nonzero codes become a toast, and 0 reaches the success callback (setList, delSucc, closeSucc,
 * openSucc or lockSucc). A null reply is ignored, a transport failure is logged with a fixed
 * network-error toast, and onComplete dismisses the progress dialog. No fields are kept, so the
 * attached view is the only shared state.
 */
package com.zhy.user.ui.home.park.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.park.bean.MyStallListResponse;
import com.zhy.user.ui.home.park.view.MyStallView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MyStallPresenter extends MvpRxSimplePresenter<MyStallView> {
    /**
     * Fetches the stall list for user_id and forwards the list in the response data to setList.
     * With errCode 0 and no data, the view is not updated.
     */
    public void parkingme(String user_id) {
        Observable carListResponseObservable = RetrofitUtils.getInstance().parkingme(user_id);
        getNetWork(carListResponseObservable, new RetrofitCallBack<MyStallListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MyStallListResponse mResponse) {
                if (null != mResponse) {
                    // The errCode 2 check comes first because 2 also satisfies the nonzero test
                    // below. errCode 2 leads to reLogin, errCode 3 to a toast, and 0 to the
                    // success branch.
                    if(mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else  if (mResponse.errCode!=0){
                        getView().showToast(mResponse.msg);
                    }else{
                        if (mResponse.getData() != null) {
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
     * Deletes the stall entry identified by po_id. Success is reported only through delSucc, as no
     * data is read from the BaseResponse.
     */
    public void deleteparking(String po_id) {
        getView().showProgressDialog();
        Observable carListResponseObservable = RetrofitUtils.getInstance().deleteparking(po_id);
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

    /**
     * Closes the stall identified by po_id. openparking below has the same request shape against a
     * different RetrofitUtils call and reports through openSucc instead of closeSucc.
     */
    public void closeparking(String po_id) {
        getView().showProgressDialog();
        Observable carListResponseObservable = RetrofitUtils.getInstance().closeparking(po_id);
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
                        getView().closeSucc();
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

    public void openparking(String po_id) {
        getView().showProgressDialog();
        Observable carListResponseObservable = RetrofitUtils.getInstance().openparking(po_id);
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
                        getView().openSucc();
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
     * Sends lock_code for the stall po_id. pos is not sent with the request; the callback holds it
     * and passes it back unchanged to lockSucc together with lock_code, so the view learns which
     * list position the result belongs to.
     */
    public void parkinglockup(int pos,String po_id,String lock_code) {
        // Only the exact string "ha" selects the closing-lock dialog text. Any other value, null
        // included, shows the opening-lock text, because equals is called on the literal and does
        // not throw on a null argument.
        if ("ha".equals(lock_code)) {
            getView().showProgressDialog("关锁中...");
        } else {
            getView().showProgressDialog("开锁中...");
        }
        Observable carListResponseObservable = RetrofitUtils.getInstance().parkinglockup(po_id, lock_code);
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
                        getView().lockSucc(pos,lock_code);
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
