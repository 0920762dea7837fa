/*
 * Runs the order screens' network actions: loading repair orders, product orders and park orders,
 * and cancelling, deleting or finishing them. Each public method builds an rx Observable from the
 * RetrofitUtils singleton and passes it to the inherited getNetWork together with an anonymous
 * RetrofitCallBack. Every callback handles results the same way: a failure logs and toasts, a null
 * body is ignored, errCode 2 asks the view to log in again, errCode 0 calls a view method for that
 * action, and any other code toasts the server's msg. Each onComplete dismisses the view's
 * progress dialog.
 */
package com.zhy.user.ui.mine.order.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.bean.MaintainOrdersResponse;
import com.zhy.user.ui.mine.order.bean.ParkOrdersResponse;
import com.zhy.user.ui.mine.order.bean.ProductOderResponse;
import com.zhy.user.ui.mine.order.view.OrderView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class OrderPresenter extends MvpRxSimplePresenter<OrderView> {

    /**
     * Loads a page of repair orders, with offset passed through unchanged for paging. It does not
     * open the progress dialog, yet its onComplete still dismisses one, so a dialog the caller
     * opened before a refresh is closed here.
     */
    public void mineOrders(String user_id, String order_status, int offset, String ro_type) {
        Observable observable = RetrofitUtils.getInstance().mineOrders(user_id, order_status, offset, ro_type);
        getNetWork(observable, new RetrofitCallBack<MaintainOrdersResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                // No response body exists on this path, so a fixed network-error toast is shown
                // instead of a server msg, and the exception text is only logged.
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(MaintainOrdersResponse mResponse) {
                // A null body ends the callback with no view call at all, so the user gets no
                // message; only the dialog dismissal in onComplete still affects the screen.
                if (mResponse == null) {
                    return;
                }
                // errCode is tested for 2 before 0, so a session-expired reply never reaches the
                // success branch.
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0 && mResponse.getOrders()!=null) {
                    getView().repairOrders(mResponse.getOrders());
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

    /**
     * Cancels one repair order by uo_id and shows the dialog first so that onComplete has one to
     * close. The view's cancleOrder() takes no data, so the view has to refresh or update its own
     * list.
     */
    public void cancleOrder(String uo_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().cancleOrder(uo_id);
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
                    getView().cancleOrder();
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

    /**
     * Deletes one repair order by uo_id. It follows the same flow as cancleOrder, but success goes
     * to the view's deleteOrder().
     */
    public void deleteOrder(String uo_id) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().deleteOrder(uo_id);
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
                    getView().deleteOrder();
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

    /*
    商品订单列表
     */
    public void orderList(String userId, String status, int page) {
        // Loads a page of product orders for a status and page number. Like mineOrders, it shows
        // no dialog but dismisses one on completion.
        Observable observable = RetrofitUtils.getInstance().orderList(userId, status, page);
        getNetWork(observable, new RetrofitCallBack<ProductOderResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ProductOderResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                    getView().productList(mResponse.getData().getList());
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

    /**
     * Cancels a product order by orderCode with the user's cancelContent, using a different
     * endpoint and view callback (productCancelSucc) from the uo_id-based cancleOrder.
     */
    public void cancelOrder(String orderCode, String cancelContent) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().cancelOrder(orderCode, cancelContent);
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
                    getView().productCancelSucc();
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

    /**
     * Finishes a product order identified by userId and orderCode, and reports success through
     * productFinish.
     */
    public void finish(String userId, String orderCode) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().finish(userId, orderCode);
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
                    getView().productFinish();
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

    /**
     * Deletes a product order by orderCode. deleteOrder above works on repair orders by uo_id, and
     * success here is reported through productDelSucc instead.
     */
    public void produtcDeleteOrder(String orderCode) {
        getView().showProgressDialog();
        Observable observable = RetrofitUtils.getInstance().produtcDeleteOrder(orderCode);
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
                    getView().productDelSucc();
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

    /**
     * Loads park orders for a user and status. It takes no page or offset argument, so the whole
     * result comes from one request.
     */
    public void userorder(String user_id, String status) {
        Observable observable = RetrofitUtils.getInstance().userorder(user_id, status);
        getNetWork(observable, new RetrofitCallBack<ParkOrdersResponse>() {
            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d("接口调用异常：" + e.toString());
                getView().showToast("网络异常，请稍后再试");
            }

            @Override
            public void onSuccess(ParkOrdersResponse mResponse) {
                if (mResponse == null) {
                    return;
                }
                if (mResponse.errCode == 2) {
                    //返回2,表示没有登录,跳转登录页面
                    getView().reLogin(mResponse.msg);
                } else if (mResponse.errCode == 0 && mResponse.getData() != null) {
                    getView().parkList(mResponse.getData().getList());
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

    /**
     * Sends updateorder for a park order po_id, and success is reported to the view as
     * cancelParkSucc. No dialog is shown before the request, but onComplete dismisses one.
     */
    public void updateorder(String po_id) {
        Observable observable = RetrofitUtils.getInstance().updateorder(po_id);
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
                    getView().cancelParkSucc();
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
