/*
 * Fetches one page of comments for a repair service and passes the outcome to RcommentListView. A
 * progress dialog is shown before the request and dismissed in onComplete. The server's errCode
 * decides whether the view gets the data, a re-login prompt or the server message.
 */
package com.zhy.user.ui.home.repair.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.view.RcommentListView;
import com.zhy.user.ui.home.repair.bean.RepairCommentResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

/**
 * @function 维修服务评论
 */
public class RcommentListPresenter extends MvpRxSimplePresenter<RcommentListView> {

	public void rcommentList(final String rpty_id,String offset, final String limit) {
		getView().showProgressDialog();
		// The id, offset and limit are forwarded unchanged as strings.
		Observable observable = RetrofitUtils.getInstance().rcommentList(rpty_id,offset,limit);
		getNetWork(observable, new RetrofitCallBack<RepairCommentResponse>() {

			@Override
			public void onPostFail(Throwable e) {
				LogUtils.d("接口调用异常：" + e.toString());
				getView().showToast("网络异常，请稍后再试");
			}

			@Override
			public void onSuccess(RepairCommentResponse mResponse) {
				if (mResponse != null) {
					// errCode 2 asks the user to log in again with the server message, 0 delivers
					// the response, and any other code shows the message as a toast; a null
					// response leads to no callback except the dialog dismissal.
					if (mResponse.errCode == 2) {
						getView().reLogin(mResponse.msg);
					} else if (mResponse.errCode == 0) {
						getView().rcommentList(mResponse);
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
