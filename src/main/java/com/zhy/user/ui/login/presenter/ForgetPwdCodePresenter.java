/*
 * Requests a password-reset SMS code for a ForgetPwdCodeView through getcaptcha3 and reports the
 * outcome to the view, bracketed by the progress dialog.
 */
package com.zhy.user.ui.login.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.login.bean.Getcaptcha3Response;
import com.zhy.user.ui.login.view.ForgetPwdCodeView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class ForgetPwdCodePresenter extends MvpRxSimplePresenter<ForgetPwdCodeView> {


    /**
     * The empty body replaces the base detachView, so none of the superclass's detach handling
     * runs for this presenter.
     */
    @Override
    public void detachView(boolean retainInstance) {

    }

            //忘记密码获取验证码
        public  void getforgetpwdCode(String phone){
            //showProgressDialog
            getView().showProgressDialog();
            // There is no errCode 2 branch here, so a logged-out reply is treated like any other
            // error.
            Observable observable = RetrofitUtils.getInstance().getcaptcha3(phone);
            getNetWork(observable, new RetrofitCallBack<Getcaptcha3Response>() {
                @Override
                public void onSuccess(Getcaptcha3Response mResponse) {
                    if (mResponse != null) {
                        if (mResponse.errCode == 0) { //接口访问成功
                            getView().forgetpwdcode(mResponse);
                        } else {  ///接口访问错误
                            // Errors toast and still reach forgetpwdcode, so the view sees every
                            // non-null reply; e.g. errCode 3 gives the toast, then
                            // forgetpwdcode(response).
                            getView().showToast(mResponse.msg);
                            getView().forgetpwdcode(mResponse);
                        }
                    }
                }

                @Override
                public void onPostFail(Throwable e) { //接口访问失败
                    LogUtils.d("接口调用异常：" + e.toString());
                    getView().showToast("网络异常，请稍后再试");
                }

                @Override
                public void onComplete() {  //访问结束
                    getView().dismissProgressDialog();
                }
            });

        }

}
