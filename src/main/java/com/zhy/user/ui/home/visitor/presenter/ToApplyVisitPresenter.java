/*
 * Submits a new visit application in a single RetrofitUtils.visterSave call. The request carries
 * the visitor's and applicant's details, the community, building, unit and house ids, the visit
 * time, count, card number, remark and a list of pictures. It shows the progress dialog first and
 * hides it in onComplete. It reports errCode 2 as re-login, 0 as submitSucc, and any other code as
 * a toast of the server message.
 */
package com.zhy.user.ui.home.visitor.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.visitor.view.ToApplyVisitView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ToApplyVisitPresenter extends MvpRxSimplePresenter<ToApplyVisitView> {

    //申请来访
    public void visterSave(String userId, String name, String oPhone, String address,
                           String communityId, String buildingId, String unitId, String hnId,
                           String myName, String myPhone, String vtime, String count,
                           String cardnum, String remark, List<String> picList) {
        getView().showProgressDialog();
        // The arguments go to visterSave in exactly this order. All of them are Strings except
        // picList, so two swapped values still compile.
        Observable observable = RetrofitUtils.getInstance().visterSave(userId, name, oPhone, address, communityId,
                buildingId, unitId, hnId, myName, myPhone, vtime, count, cardnum, remark, picList);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse mResponse) {
                // A null reply calls no view method.
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {     //token 过期
                        getView().reLogin(mResponse.msg);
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
