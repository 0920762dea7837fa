/*
 * Fetches payment signing data and submits orders for a PaySubmitView, with one network request
 * per public method. Each method opens a progress dialog, gets an Observable from RetrofitUtils
 * and subscribes through getNetWork with a typed callback whose onComplete closes the dialog.
 * errCode 2 asks the view to re-login, 0 passes the reply's sign or payment data on, and any other
 * code only toasts the server message. Alipay strings reach setAlipayResult from both
 * getAlipaySign and zfbsign, and setWechatResult is fed by both getWechatSign and wxsign.
 */
package com.zhy.user.ui.pay.presenter;

import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.market.bean.ProductPaySuccResponse;
import com.zhy.user.ui.home.market.view.PaySubmitView;
import com.zhy.user.ui.home.payment.bean.ParkWechatResponse;
import com.zhy.user.ui.home.payment.bean.WechatResponse;
import com.zhy.user.ui.pay.bean.AlipayResponse;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class PaySubmitPresenter extends MvpRxSimplePresenter<PaySubmitView> {

    /**
     * Requests an Alipay sign from the shared getSign endpoint. The leading "2" is the only
     * request argument that differs from getWechatSign, and the reply is parsed as AlipayResponse.
     */
    public void getAlipaySign(String order_num, String payMoney) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().getSign("2", order_num, payMoney);
        getNetWork(observable, new RetrofitCallBack<AlipayResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(AlipayResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Only the zfb string is handed on. errCode and msg stay in this callback.
                        getView().setAlipayResult(mResponse.getZfb());
                    } else {
                        // A non-zero code other than 2 only toasts here. Unlike the balance
                        // presenter, the view gets no failure callback, so it must not wait for
                        // one before letting the user retry.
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
     * Uses the same getSign call with "1" and parses the reply as WechatResponse. On success, its
     * getObject() value goes to setWechatResult.
     */
    public void getWechatSign(String order_num, String payMoney) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().getSign("1", order_num, payMoney);
        getNetWork(observable, new RetrofitCallBack<WechatResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(WechatResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setWechatResult(mResponse.getObject());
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
     * Submits the order with the chosen payType and password. The reply is read as
     * ProductPaySuccResponse, which can carry both a zfb and a wx value.
     */
    public void pay(String userId, String payType, String orderCode, String password) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().pay(userId, payType, orderCode, password);
        getNetWork(observable, new RetrofitCallBack<ProductPaySuccResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ProductPaySuccResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // Both values are passed together, zfb first, whatever payType was sent.
                        // Either one may be empty for a given reply.
                        getView().setProductPaySucc(mResponse.getZfb(),mResponse.getWx());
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
     * Gets WeChat data from the separate wxsign endpoint rather than getSign and parses it as
     * ParkWechatResponse. Its getData() value reaches the same setWechatResult that getWechatSign
     * feeds.
     */
    public void wxsign(String ordernum,String pay_Money) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().wxsign(ordernum, pay_Money);
        getNetWork(observable, new RetrofitCallBack<ParkWechatResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkWechatResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().setWechatResult(mResponse.getData());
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
     * Works as the Alipay counterpart of wxsign. The zfbsign endpoint replies with an
     * AlipayResponse, which is handled exactly like the one in getAlipaySign.
     */
    public void zfbsign(String ordernum,String pay_Money) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().zfbsign(ordernum, pay_Money);
        getNetWork(observable, new RetrofitCallBack<AlipayResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(AlipayResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // The view cannot tell whether this string came from zfbsign or
                        // getAlipaySign. Any follow-up that depends on the source must be tracked
                        // by the caller.
                        getView().setAlipayResult(mResponse.getZfb());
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
