/*
 * Sends forum-detail requests through RetrofitUtils and turns each reply into calls on
 * TribuneDetailsView. Every public method builds an Observable for one endpoint and passes it,
 * together with an anonymous RetrofitCallBack, to getNetWork, which is inherited from
 * MvpRxSimplePresenter. All callbacks follow one errCode rule: 2 asks the view to log in again, 0
 * runs the method's own success action, and 1 or any other code shows the server's msg as a toast.
 * A null reply does nothing. Every method except tribune shows a progress dialog before the
 * request, and every callback dismisses it in onComplete; onPostFail logs the throwable and shows
 * a fixed network-error toast.
 */
package com.zhy.user.ui.circle.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.circle.bean.TribuneDetailsResponse;
import com.zhy.user.ui.circle.view.TribuneDetailsView;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class TribuneDetailsPresenter extends MvpRxSimplePresenter<TribuneDetailsView> {

    /**
     * Loads details for tr_id within community, passing offset to the endpoint unchanged. The
     * reply's data reaches setData only when errCode is 0 and data is non-null, so a reply with
     * code 0 and no data leaves the view untouched and shows no message.
     */
    public void tribune(String user_id, String community, String tr_id, int offset) {

        Observable observer =
                RetrofitUtils.getInstance().tribune(user_id, community, tr_id, offset);
        
        // This method shows no progress dialog itself, yet onComplete below still calls
        // dismissProgressDialog.
        getNetWork(observer, new RetrofitCallBack<TribuneDetailsResponse>() {
            @Override
            public void onSuccess(TribuneDetailsResponse mResponse) {
                if (mResponse != null) {
                    // Code 2 is checked first and routes the server message to reLogin instead of
                    // a toast: for example, errCode 2 with msg "x" results in reLogin("x") only.
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        if (mResponse.getData() != null) {
                            getView().setData(mResponse.getData());
                        }
                    } else {
                        // Codes outside 0, 1 and 2, such as -1 or 3, get the same toast as code 1,
                        // so the code-1 branch and this branch behave alike.
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                // Closing the dialog here pairs it with the showProgressDialog call that the other
                // methods make before their request; any new request that shows a dialog relies on
                // this pairing.
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                // The throwable only goes to the debug log via toString(); the user sees the fixed
                // text, never the exception's own message.
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Removes post trp_id for user_id. On errCode 0 the view reloads its whole list through
     * refreshList rather than having the presenter change the shown data.
     */
    public void deleteMypost(String user_id, String trp_id) {

        // The dialog is shown before the Observable is built, so it stays up for the whole request
        // until onComplete closes it.
        getView().showProgressDialog();
        Observable observer =
                RetrofitUtils.getInstance().deleteMypost(user_id, trp_id);

        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().refreshList();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Sends a praise for post trp_id. The reply is handled exactly as in deleteMypost, ending in
     * refreshList on success.
     */
    public void praise(String user_id, String trp_id) {

        getView().showProgressDialog();

        Observable observer = RetrofitUtils.getInstance().praise(user_id, trp_id);
        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().refreshList();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Posts content on post trp_id, with parent_id passed to the endpoint as given. On success
     * refreshList reloads the list so the new comment can appear.
     */
    public void comment(String user_id, String trp_id, String content, String parent_id) {
        getView().showProgressDialog();
        Observable observer =
                RetrofitUtils.getInstance().comment(user_id, trp_id, content, parent_id);

        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().refreshList();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Deletes comment trc_id. Unlike the other write calls, this request carries no user_id.
     */
    public void commentdelete(String trc_id) {

        getView().showProgressDialog();
        Observable observer = RetrofitUtils.getInstance().commentdelete(trc_id);
        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().refreshList();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Saves tr_id for user_id. On success the view gets refreshJoin rather than refreshList, so
     * only the join state is refreshed.
     */
    public void saveUserTribune(String user_id, String tr_id) {

        getView().showProgressDialog();
        Observable observer = RetrofitUtils.getInstance().saveUserTribune(user_id, tr_id);
        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().refreshJoin();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

    /**
     * Counterpart of saveUserTribune with the same arguments and the same refreshJoin on success;
     * the two differ only in the RetrofitUtils call they make.
     */
    public void deleteUserTribune(String user_id, String tr_id) {

        getView().showProgressDialog();
        Observable observer = RetrofitUtils.getInstance().deleteUserTribune(user_id, tr_id);
        getNetWork(observer, new RetrofitCallBack<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse mResponse) {
                if (mResponse != null) {
                    if (mResponse.errCode == 2) {
                        getView().reLogin(mResponse.msg);
                    } else if (mResponse.errCode == 1) {
                        getView().showToast(mResponse.msg);
                    } else if (mResponse.errCode == 0) {
                        getView().refreshJoin();
                    } else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }

            @Override
            public void onComplete() {
                getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e) {
                LogUtils.d( "接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }

}
