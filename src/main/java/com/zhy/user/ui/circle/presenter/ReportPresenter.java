/*
 * Presenter for the report flow. reporttype loads the list of report categories, and reportsave
 * submits a report on one post with text, category ids and images. Both show a progress dialog and
 * run the request through getNetWork. They then map errCode onto RepoertView: 2 calls reLogin, 0
 * delivers the result, and other codes toast msg. onComplete dismisses the dialog.
 */
package com.zhy.user.ui.circle.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.circle.bean.ReportTypeResponse;
import com.zhy.user.ui.circle.view.RepoertView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ReportPresenter extends MvpRxSimplePresenter<RepoertView> {

    /**
     * Takes no arguments, so the category request carries no user id.
     */
    public void reporttype() {
        getView().showProgressDialog("提交中...");
        Observable observer = RetrofitUtils.getInstance().reporttype();

        getNetWork(observer, new RetrofitCallBack<ReportTypeResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ReportTypeResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        if (mResponse.getData() != null) {
                            // Only getData().getList() reaches the view. With null data the view
                            // gets nothing and the dialog just closes.
                            getView().setData(mResponse.getData().getList());
                        }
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
     * 提交举报
     */
    public void reportsave(String user_id, String trp_id, String content, String rt_ids, List<String> imgList) {
        // rt_ids is a single string, so several chosen categories must already be combined by the
        // caller in whatever form reportsave accepts. imgList is passed through as given.
        getView().showProgressDialog("发布中...");
        Observable observer = RetrofitUtils.getInstance().reportsave(user_id, trp_id, content, rt_ids, imgList);

        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    // errCode 1 has its own branch here, but it does the same as the final else
                    // and shows msg.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().submitSucc();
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
