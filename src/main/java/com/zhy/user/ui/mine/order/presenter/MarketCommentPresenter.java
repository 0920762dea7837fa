/*
 * Sends the order-comment screen's requests and turns each reply into calls on MarketCommentView.
 * Each method builds an Observable from the RetrofitUtils singleton and passes it to getNetWork
 * with a RetrofitCallBack. Every callback reads the reply the same way: errCode 2 sends the server
 * message to reLogin, and errCode 0 with the needed payload goes to that method's success call on
 * the view. Any other code shows msg as a toast, and a failure is logged and shown as a fixed
 * network-error toast. onComplete hides the progress dialog.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.bean.MarketCommentResponse;
import com.zhy.user.ui.mine.order.bean.UploadsResponse;
import com.zhy.user.ui.mine.order.view.MarketCommentView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class MarketCommentPresenter extends MvpRxSimplePresenter<MarketCommentView> {
    //商家订单基本信息
    public void commentBusinessBaseInfo(String orderCodee) {

        // Loads the shop's basic info for the given order code, which is passed on as is with no
        // check for null or empty.
        Observable observable = RetrofitUtils.getInstance().commentBusinessBaseInfo(orderCodee);

        getNetWork(observable, new RetrofitCallBack<MarketCommentResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }


            @Override
            public void onSuccess(MarketCommentResponse mResponse) {
                if (mResponse != null) {
                    // Code 2 is checked before 0, so a session problem always leads to reLogin
                    // whatever data came with it. A null response falls through every branch, so
                    // onSuccess then calls no view method.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 &&
                            mResponse.getData() != null &&
                            mResponse.getData().getBusinessInfo() != null) {
                        // Success needs both data and its business info to be non-null. Otherwise
                        // the reply drops to the toast branch even when errCode is 0 and shows
                        // whatever msg the server sent. The id, image and name reach the view as
                        // three separate values.
                        getView().getMarketInfo(mResponse.getData().getBusinessInfo().getBusinessId(),
                                mResponse.getData().getBusinessInfo().getBusinessImg(),
                                mResponse.getData().getBusinessInfo().getBusinessName());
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

    public void uploadImgs(List<String> partList) {
        // The dialog is opened before the upload starts so the onComplete handler below has one to
        // close.
        getView().showProgressDialog("上传图片中...");


        // The whole list goes out in one request, not one request per image.
        Observable observable = RetrofitUtils.getInstance().uploadImgs(partList);

        getNetWork(observable, new RetrofitCallBack<UploadsResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }


            @Override
            public void onSuccess(UploadsResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0 &&
                            mResponse.getData() != null) {
                        // Only data is checked here, not the URL list itself, so uploadImgsSucc
                        // receives whatever getUrls returns, including null.
                        getView().uploadImgsSucc(mResponse.getData().getUrls());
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
     * Posts a product comment. The ratings and the text are strings, nm is an int and img is a
     * single string, and all are forwarded unchanged in this order to
     * RetrofitUtils.productComment.
     */
    public void productComment(String orderCode,
                               String psStar,
                               String speed,
                               String attitude,
                               String star,
                               String comment,
                               int nm,
                               String img) {

        Observable observable = RetrofitUtils.getInstance().productComment(orderCode,
                psStar,
                speed, attitude, star, comment, nm, img);

        getNetWork(observable, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }


            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        // A bare BaseResponse carries no payload, so errCode 0 on its own counts
                        // as success.
                        getView().commentSucc();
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
