/*
 * Wraps three server calls (ranking, the paged invitation list and a paged "my" request) and
 * routes each result to the matching InvitatioView method. Each method shows the progress dialog,
 * builds an rx Observable from RetrofitUtils and hands it to the inherited getNetWork with a
 * callback. Every success callback applies the same rules: errCode 2 triggers reLogin with the
 * server message, 0 delivers the response to the view, and any other code toasts msg. A null
 * response is ignored. A view must be attached, since every step calls getView().
 */
package com.zhy.user.ui.mine.invitation.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.invitation.bean.MyResponse;
import com.zhy.user.ui.mine.invitation.bean.MylistResponse;
import com.zhy.user.ui.mine.invitation.bean.RankResponse;
import com.zhy.user.ui.mine.invitation.view.InvitatioView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class InvitatioPresenter extends MvpRxSimplePresenter<InvitatioView> {


    public void rank() {
        getView().showProgressDialog();
        // The returned instance is discarded; only the static rank() builder below is used.
        RetrofitUtils.getInstance();
        Observable observable = RetrofitUtils.rank();
        getNetWork(observable, new RetrofitCallBack<RankResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(RankResponse mResponse) {
                // A null response produces no view call at all, neither data nor toast.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().rank(mResponse);
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Closes the dialog opened at the start of rank().
                getView().dismissProgressDialog();
            }
        });
    }

    /**
     * page and limit are passed through as strings. For example, the record screen sends currPage,
     * "10" and the stored user id.
     */
    public void mylist(String page,String limit,String user_id) {
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        Observable observable = RetrofitUtils.mylist(page,limit,user_id);
        getNetWork(observable, new RetrofitCallBack<MylistResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MylistResponse mResponse) {
                if (mResponse != null) {
                    // Same errCode handling as rank(): 2 leads to reLogin, 0 to the view's mylist,
                    // anything else to a toast.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().mylist(mResponse);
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
     * Same flow as mylist with the same arguments, but built by RetrofitUtils.my and delivering
     * MyResponse to the view's my().
     */
    public void my(String page,String limit,String user_id) {
        getView().showProgressDialog();
        RetrofitUtils.getInstance();
        Observable observable = RetrofitUtils.my(page,limit,user_id);
        getNetWork(observable, new RetrofitCallBack<MyResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MyResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().my(mResponse);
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
