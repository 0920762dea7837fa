/*
 * Presenter for the repair application screen. Each of its four methods shows a progress dialog,
 * builds an Observable from RetrofitUtils and passes it to getNetWork with a RetrofitCallBack.
 * Each callback routes errCode 2 to reLogin, errCode 0 to a matching method on ApplyforRepairView,
 * and any other code to a toast of the server message. Network failures are logged and toasted,
 * and onComplete dismisses the dialog opened at the start of the call.
 */
package com.zhy.user.ui.mine.applyfor.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.applyfor.bean.DepositResponse;
import com.zhy.user.ui.mine.applyfor.bean.RepaByIdResponse;
import com.zhy.user.ui.mine.applyfor.view.ApplyforRepairView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ApplyforRepairPresenter extends MvpRxSimplePresenter<ApplyforRepairView> {

    /**
     * 提交申请
     */
    public void applyRepair(String uid, String repair_lon, String repair_lat, String person_type, String user_name, String repair_sax, String repair_phone, String repair_card, String province_id, String city_id, String city_address, String area_id, String address, String emer_contact, String emer_phone, String repair_deposit, String repair_type, String type_name, String repair_experience,List<String> file) {
        // Shown with a label before the request starts; onComplete below dismisses it.
        getView().showProgressDialog("提交中...");
        // The List<String> file is forwarded unchanged, together with the text fields, to build
        // the request.
        Observable observable = RetrofitUtils.getInstance().applyRepair(uid, repair_lon, repair_lat, person_type, user_name, repair_sax, repair_phone, repair_card, province_id, city_id, area_id, city_address, address, emer_contact, emer_phone, repair_deposit, repair_type, type_name, repair_experience,file);

        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // Failures are logged with the exception text, while the user sees a generic
                // network message instead of the error itself.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null response skips every branch, so the user sees no message for it.
                if (mResponse != null) {
                    // Code 2 hands the server message to reLogin; code 0 means success, and the
                    // view is told with no payload; any other code shows the server's own message.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().applyRepair();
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

    /**
     * Follows the same request-and-dispatch flow as applyRepair, with an extra id argument and
     * part as the forwarded list; success calls updateRepair on the view.
     */
    public void updateRepair(String uid,String id,String repair_lon,String repair_lat,String person_type,String user_name,String repair_sax,String repair_phone,
                             String repair_card,String province_id,String city_id,String city_address,String area_id,String address,String emer_contact,
                             String emer_phone,String repair_deposit,String repair_type,String type_name,String repair_experience,List<String> part ){
        getView().showProgressDialog("提交中...");
        Observable observable = RetrofitUtils.getInstance().updateRepair(uid,id,repair_lon,repair_lat,person_type,user_name,repair_sax,repair_phone,
                repair_card,province_id,city_id,area_id,city_address,address,emer_contact,emer_phone,repair_deposit,repair_type,type_name,repair_experience,part);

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
                        getView().updateRepair();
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

    public void selectDeposit(String userId, String phone){
        // Shown without a label, unlike the submit calls.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().selectDeposit(userId,phone);
        getNetWork(observable, new RetrofitCallBack<DepositResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(DepositResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 &&  mResponse.getUser() != null) {
                        getView().getDeposit(mResponse.getUser());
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

    /**
     * Queries by user id and, on success, splits the response into its deposit flag, repair flag
     * and RepairBean for the view, whereas RepaByIdPresenter passes the response whole.
     */
    public void repaById(String user_id){
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().repaById(user_id);
        getNetWork(observable, new RetrofitCallBack<RepaByIdResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RepaByIdResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().repaById(mResponse.getIs_deposit(),mResponse.getIs_repair(),mResponse.getRepair());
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
}
