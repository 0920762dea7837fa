/*
 * Drives the repair booking screen. Each public method opens a progress dialog, builds a request
 * Observable through RetrofitUtils and hands it to the inherited getNetWork with a callback that
 * routes the reply to the WriteRepairInfoView. All three callbacks follow one pattern: errCode 2
 * asks the user to log in again, errCode 0 with a non-null payload goes to the matching view
 * method, and any other reply shows the server message as a toast. Transport failures are logged
 * and shown as a fixed network message, and onComplete dismisses the dialog opened at the start.
 */
package com.zhy.user.ui.home.repair.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.repair.bean.InsertUserOrderResponse;
import com.zhy.user.ui.home.repair.bean.RepairTypeByPersonResponse;
import com.zhy.user.ui.home.repair.bean.SmallListResponse;
import com.zhy.user.ui.home.repair.view.WriteRepairInfoView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class WriteRepairInfoPresenter extends MvpRxSimplePresenter<WriteRepairInfoView> {
    /**
     * 预约维修
     */
    public void insertUserOrder(String user_id, String user_phone, String ro_type, String user_name, String reserve_time, String order_address, String content, String repair_id, String order_status, String repair_smalltype, String repair_type, String order_lon, String order_lat, String order_money, String imgKey, List<String> list) {
        // The dialog opened here is closed only in onComplete; onSuccess and onPostFail never
        // dismiss it themselves.
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        // All sixteen arguments, including the image key and the list, are passed on in the same
        // order; because the Observable is raw, the response type is set only by the callback's
        // generic argument below.
        Observable o = RetrofitUtils.insertUserOrder(user_id, user_phone, ro_type, user_name, reserve_time, order_address, content, repair_id, order_status, repair_smalltype, repair_type, order_lon, order_lat, order_money, imgKey, list);
        getNetWork(o, new RetrofitCallBack<InsertUserOrderResponse>() {
            @Override
            public void onSuccess(InsertUserOrderResponse mResponse) {
                // A null response is ignored entirely: no toast, no re-login and no view update.
                if (mResponse != null) {
                    // errCode 2 is tested first, so a session-expired reply never reaches the data
                    // or toast branches, even if it carries data.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else {
                        // Success needs both errCode 0 and a non-null data object; for example,
                        // errCode 0 with null data falls through to the toast with whatever msg
                        // the server sent.
                        if (mResponse.errCode == 0 && mResponse.getData() != null) {
                            getView().insertUserOrder(mResponse.getData().getOrder());
                        } else {
                            getView().showToast(mResponse.msg);
                        }
                    }
                }
            }

            @Override
            public void onPostFail(Throwable e) {
                // The exception text goes only to the debug log, while the user sees a fixed
                // message.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

    /**
     * 获取小修列表
     */
    public void getRepairSmall(String repair_type) {
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        Observable o = RetrofitUtils.getRepairSmall(repair_type);
        getNetWork(o, new RetrofitCallBack<SmallListResponse>() {
            @Override
            public void onSuccess(SmallListResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else {
                        // Here the list itself is what gets checked for null, so an empty list
                        // still counts as success and is passed to the view.
                        if (mResponse.errCode == 0 && mResponse.getSmallList() != null) {
                            getView().getRepairSmall(mResponse.getSmallList());
                        } else {
                            getView().showToast(mResponse.msg);
                        }
                    }
                }
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }

    /**
     * 获取维修类型
     */
    public void getRepairTypeByPerson(String roType) {
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        Observable o = RetrofitUtils.getRepairTypeByPerson(roType);
        getNetWork(o, new RetrofitCallBack<RepairTypeByPersonResponse>() {
            @Override
            public void onSuccess(RepairTypeByPersonResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else {
                        if (mResponse.errCode == 0 && mResponse.getList() != null) {
                            // roType comes from this method's argument and is handed back with the
                            // list, so the view gets the type it asked for along with the result.
                            getView().getRepairTypeByPerson(mResponse.getList(),roType);
                        } else {
                            getView().showToast(mResponse.msg);
                        }
                    }
                }
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }


}
