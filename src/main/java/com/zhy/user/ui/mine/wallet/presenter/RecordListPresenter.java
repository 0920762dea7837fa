/*
 * Fetches a paged record list and the detail of one record, each through the same flow. Each
 * request shows a progress dialog, goes through getNetWork, maps errCode to re-login, data or a
 * toast, and hides the dialog in onComplete. The two methods share no fields, only the attached
 * view.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.wallet.bean.RecordDetailResponse;
import com.zhy.user.ui.mine.wallet.bean.RecordListResponse;
import com.zhy.user.ui.mine.wallet.view.RecordListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RecordListPresenter extends MvpRxSimplePresenter<RecordListView> {
    /**
     * page, limit and user_id are forwarded to RetrofitUtils unchanged as strings. Nothing here
     * checks them for null or numeric form.
     */
    public void recordList(String page, String limit, String user_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().recordList(page, limit, user_id);
        getNetWork(observable, new RetrofitCallBack<RecordListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // A network failure never reaches recordList. The view only gets a fixed toast, so
                // its list state stays as it was.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RecordListResponse mResponse) {
                // A null reply produces no view call apart from the dismissal in onComplete.
                if (mResponse != null) {
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().recordList(mResponse);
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
     * Follows the same flow as recordList, with uwId passed last. A success reaches the view's
     * recordDetail instead of recordList.
     */
    public void recordDetail(String page, String limit, String user_id,String uwId) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().recordDetail(page, limit, user_id,uwId);
        getNetWork(observable, new RetrofitCallBack<RecordDetailResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RecordDetailResponse mResponse) {
                // For example, errCode 2 calls reLogin with the server msg, 0 delivers the detail,
                // and 3 shows msg as a toast.
                if (mResponse != null) {
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode == 0) {
                        getView().recordDetail(mResponse);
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
