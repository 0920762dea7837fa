/*
 * Submits a repair-order review: the score fields, text, image key and file paths go to
 * insertRcomment in one request. The progress dialog opens before the call and onComplete closes
 * it. The reply is routed by errCode: 2 asks the user to log in again, 0 tells the view the review
 * was saved, and other codes toast the server msg.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.view.RepairCommentView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class RepairCommentPresenter extends MvpRxSimplePresenter<RepairCommentView> {
    /**
     * All scores arrive as strings and are forwarded unchanged in the same order, so callers must
     * match the RetrofitUtils parameter order exactly. file is passed as the same List reference.
     */
    public void insertRcomment(String uo_id, String star_num, String speed_num, String technology_num,
                               String manner_num, String pc_content, String user_id, String imgKey,
                               List<String> file) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().insertRcomment(uo_id,star_num,speed_num,technology_num,
                manner_num,pc_content,user_id,imgKey,file);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0) {
                    // insertRcomment() carries no data, so the view decides what follows a
                    // successful submit.
                    getView().insertRcomment();
                } else {
                    getView().showToast(mResponse.msg);
                }
            }


            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }
        });
    }
}
