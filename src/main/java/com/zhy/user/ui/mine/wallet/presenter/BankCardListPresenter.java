/*
 * Issues the wallet's bank-card and withdrawal requests for a BankCardListView: the card list,
 * card types, adding and deleting a card, withdrawing, and the withdrawal list. Each method shows
 * the progress dialog, builds an Observable from RetrofitUtils and hands it to getNetWork with a
 * RetrofitCallBack. On success, errCode 2 goes to reLogin, 0 passes the whole response to the
 * matching view method, and any other code is shown as a toast of msg. A failure is logged and
 * toasted with a fixed network message, and onComplete dismisses the dialog. getView() is used
 * without a null check, so a view must be attached whenever a call or callback runs.
 */
package com.zhy.user.ui.mine.wallet.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.wallet.bean.BankCardListResponse;
import com.zhy.user.ui.mine.wallet.bean.CardTypeResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentListResponse;
import com.zhy.user.ui.mine.wallet.bean.EnchashmentResponse;
import com.zhy.user.ui.mine.wallet.view.BankCardListView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class BankCardListPresenter extends MvpRxSimplePresenter<BankCardListView> {
    /**
     * 银行卡列表
     */
    public void bankCardList(String page, String limit, String user_id) {
        // Shown before the request is built and dismissed only in onComplete.
        getView().showProgressDialog();
        // Paging values and the user id are forwarded as strings, unchanged and unchecked.
        Observable observable = RetrofitUtils.getInstance().bankCardList(page, limit, user_id);
        getNetWork(observable, new RetrofitCallBack<BankCardListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BankCardListResponse response) {
                // A null response shows nothing: no toast and no view call.
                if (response != null) {
                    // errCode 2 is tested first and hands the server message to reLogin; 0 is
                    // success; any other code is treated as an error whose msg is toasted.
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        getView().bankCardList(response);
                    } else {
                        getView().showToast(response.msg);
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
     * 银行卡类型
     */
    public void cardType(String page, String limit) {
        // Same flow as bankCardList, but with paging parameters only and no user id.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().cardType(page, limit);
        getNetWork(observable, new RetrofitCallBack<CardTypeResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(CardTypeResponse response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        // The view gets the whole CardTypeResponse; the card types are in its data
                        // list.
                        getView().cardType(response);
                    } else {
                        getView().showToast(response.msg);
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
     * 添加银行卡
     */
    public void addbankCard(String cardNum, String userId, String cardType,
                            String userName, String phone, String idCard, String city, String kaihuhang) {
        // All eight arguments are Strings and are forwarded positionally, so swapping two of them
        // would still compile but send wrong fields.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().addBankCard(cardNum, userId,
                cardType, userName, phone, idCard, city, kaihuhang);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        // Only a BaseResponse comes back, so the view learns success from this
                        // call alone and gets no card data.
                        getView().addBankCard(response);
                    } else {
                        getView().showToast(response.msg);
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
     * 提现
     */
    public void enchashment(String money, String carcBank, String cardNum, String userId, String password) {
        // The amount, card details and password are forwarded as given; nothing is checked here.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().enchashment(money, carcBank, cardNum, userId, password);
        getNetWork(observable, new RetrofitCallBack<EnchashmentResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(EnchashmentResponse response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        // The full EnchashmentResponse is passed on when errCode is 0.
                        getView().enchashment(response);
                    } else {
                        getView().showToast(response.msg);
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
     * Loads the withdrawal list with the same page, limit and user_id parameters as bankCardList.
     */
    public void enchashmentList(String page, String limit, String user_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().enchashmentList(page, limit, user_id);
        getNetWork(observable, new RetrofitCallBack<EnchashmentListResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(EnchashmentListResponse response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        getView().enchashmentList(response);
                    } else {
                        getView().showToast(response.msg);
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
     * 删除银行卡
     */
    public void deleteBankCard(String bankId) {
        // Only the card id is sent; the outcome comes back as a bare BaseResponse.
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().deleteBankCard(bankId);
        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(BaseResponse response) {
                if (response != null) {
                    if (response.errCode == 2) {
                        getView().reLogin(response.msg);
                    } else if (response.errCode == 0) {
                        // The view is told of the deletion only when errCode is 0; other codes
                        // just toast msg.
                        getView().deleteBankCard(response);
                    } else {
                        getView().showToast(response.msg);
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
