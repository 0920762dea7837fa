/*
 * Wraps eight server calls for arrears lists, car lists, fee lookups, fee payment and car-number
 * edits, and feeds each result to an ArrearageListView. Every method builds an Observable through
 * RetrofitUtils and hands it to getNetWork with a RetrofitCallBack, whose onSuccess turns the
 * response's errCode into a view call. Seven methods show the progress dialog before the request,
 * and all eight hide it in onComplete. The presenter holds no fields of its own, so the calls
 * share only the attached view.
 */
package com.zhy.user.ui.home.payment.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.view.ArrearageListView;
import com.zhy.user.ui.home.payment.bean.ArrearageFeeResponse;
import com.zhy.user.ui.home.payment.bean.ArrearageListResponse;
import com.zhy.user.ui.home.payment.bean.BeginFeePayResponse;
import com.zhy.user.ui.home.payment.bean.MyCarListResponse;
import com.zhy.user.ui.home.payment.bean.MyFeeResponse;
import com.zhy.user.ui.home.payment.bean.TempFeeResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ArrearageLisPresenter extends MvpRxSimplePresenter<ArrearageListView> {

    /**
     * Requests one page of arrears entries. offset and limit are passed through as strings
     * unchanged, so any paging arithmetic is the caller's job. The dialog is shown before the
     * request so that it is already up when a callback hides it.
     */
    public void arrearageList(String user_id,String house_id,String space_name,String offset,String limit) {
        getView().showProgressDialog();
        Observable<ArrearageListResponse> observable = RetrofitUtils.getInstance().arrearageList(user_id,house_id,space_name,offset,limit);
        getNetWork(observable,new RetrofitCallBack<ArrearageListResponse>() {

            @Override
            public void onSuccess(ArrearageListResponse mResponse) {
                if(mResponse != null){
                    // Code 2 calls reLogin with the server message, 0 passes the whole response to
                    // the view, and every other code shows msg as a toast. Every method in this
                    // class except myFee uses this same three-way mapping. A null response makes
                    // no view call.
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().arrearageList(mResponse);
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
                // A transport failure logs the throwable and shows a fixed network-error toast. No
                // data method on the view is called, so the view keeps whatever it showed before.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Loads a page of the user's cars for a house, with the same string offset and limit paging as
     * arrearageList.
     */
    public void myCarList(String user_id,String house_id,String offset,String limit) {
        getView().showProgressDialog();
        Observable<MyCarListResponse> observable = RetrofitUtils.getInstance().myCarList(user_id,house_id,offset,limit);
        getNetWork(observable,new RetrofitCallBack<MyCarListResponse>() {

            @Override
            public void onSuccess(MyCarListResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().myCarList(mResponse);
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
     * Fetches fee details for one paId. On code 0 the result goes to the view's arrearageFee.
     */
    public void arrearageFee(String user_id,String paId) {
        getView().showProgressDialog();
        Observable<ArrearageFeeResponse> observable = RetrofitUtils.getInstance().arrearageFee(user_id,paId);
        getNetWork(observable,new RetrofitCallBack<ArrearageFeeResponse>() {

            @Override
            public void onSuccess(ArrearageFeeResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().arrearageFee(mResponse);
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
     * Starts a fee payment. All eleven values are forwarded as strings, in this order, to
     * RetrofitUtils.beginFeePay. The end time comes before the start time, so swapping any two
     * arguments here would send them under the wrong fields with no compile error.
     */
    public void beginFeePay(String feeEndTime,String feeStartTime,String money,String plateNum,String spaceName,
                            String communityId,String changeTo,String paId,String userId,String months,String price) {
        getView().showProgressDialog();
        Observable<BeginFeePayResponse> observable = RetrofitUtils.getInstance().beginFeePay(feeEndTime,feeStartTime,money,
                plateNum,spaceName,communityId,changeTo,paId,userId,months,price);
        getNetWork(observable,new RetrofitCallBack<BeginFeePayResponse>() {

            @Override
            public void onSuccess(BeginFeePayResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        // Only a code-0 response reaches the view's beginFeePay. The presenter
                        // reads no payment fields itself.
                        getView().beginFeePay(mResponse);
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
     * Queries the fee for one car number in a house. The arguments go in the order house_id,
     * user_id, which is the reverse of arrearageList.
     */
    public void tempFee(String house_id,String user_id,String car_num) {
        getView().showProgressDialog();
        Observable<TempFeeResponse> observable = RetrofitUtils.getInstance().tempFee(house_id,user_id,car_num);
        getNetWork(observable,new RetrofitCallBack<TempFeeResponse>() {

            @Override
            public void onSuccess(TempFeeResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().tempFee(mResponse);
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
     * Unlike the other methods here, this one does not call showProgressDialog before the request.
     * Its onComplete still calls dismissProgressDialog.
     */
    public void myFee(String house_id,String user_id,String car_num) {
        Observable<MyFeeResponse> observable = RetrofitUtils.getInstance().myFee(house_id,user_id,car_num);
        getNetWork(observable,new RetrofitCallBack<MyFeeResponse>() {

            @Override
            public void onSuccess(MyFeeResponse mResponse) {
                if(mResponse != null){
                    // The response goes to the view before errCode is checked, so the view
                    // receives it for every code. For example, errCode 3 calls myFee(response) and
                    // then shows msg as a toast. errCode 0, or any code other than 2, 3 and 500,
                    // calls myFee alone with no toast.
                    getView().myFee(mResponse);
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 3 || mResponse.errCode == 500){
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
     * Adds a car number record with color, number and city for user uid. On success the bare
     * BaseResponse goes to the view's newCarNum.
     */
    public void newCarNum(String uid,String color,String number,String city) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().newCarNum(uid,color,number,city);
        getNetWork(observable,new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().newCarNum(mResponse);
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
     * Takes the same fields as newCarNum plus cnId, which picks the record to change. Code 0 calls
     * updateCarNum on the view with the response.
     */
    public void updateCarNum(String uid,String color,String number,String city,String cnId) {
        getView().showProgressDialog();
        Observable<BaseResponse> observable = RetrofitUtils.getInstance().updateCarNum(uid,color,number,city,cnId);
        getNetWork(observable,new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if(mResponse != null){
                    if(mResponse.errCode == 2){
                        getView().reLogin(mResponse.msg);
                    }else if(mResponse.errCode == 0){
                        getView().updateCarNum(mResponse);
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
