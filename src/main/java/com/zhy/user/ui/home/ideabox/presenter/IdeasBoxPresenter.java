/*
 * Submits a new complaint from an IdeasBoxView. complaint shows a progress dialog with a
 * submitting message, passes every argument to RetrofitUtils.complaint to build the request, and
 * runs it with getNetWork. The callback routes errCode 2 to reLogin, 0 to the view's complaint
 * method and other codes to a toast; it closes the dialog in onComplete and shows a fixed
 * network-error toast on failure.
 */
package com.zhy.user.ui.home.ideabox.presenter;

import com.zhy.user.framework.base.BaseResponse;
import com.zhy.user.framework.network.callback.RetrofitCallBack;
import com.zhy.user.framework.network.retrofit.RetrofitUtils;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.home.ideabox.view.IdeasBoxView;

import java.util.List;

import mvp.cn.rx.MvpRxSimplePresenter;

import rx.Observable;

public class IdeasBoxPresenter extends MvpRxSimplePresenter<IdeasBoxView> {

    /**
     * All twelve parameters, including the file list, media paths and location strings, are
     * forwarded in this order without checks, so their order must match RetrofitUtils.complaint.
     */
    public void complaint(String uid, String type, String content,
                          String filetype,String length ,List<String> partList,String videoPath,String recordPath ,String phone  ,String address ,String lon ,String lat){

        getView().showProgressDialog("提交中...");
        Observable<BaseResponse> mObservable= RetrofitUtils.getInstance().complaint(uid,type,content,filetype,length,partList,videoPath,recordPath,phone,address,lon,lat);
        getNetWork(mObservable ,new RetrofitCallBack<BaseResponse>() {

            @Override
            public void onSuccess(BaseResponse mResponse){
                if (mResponse!=null){
                    if (mResponse.errCode==2){
                        getView().reLogin(mResponse.msg);
                    }else if (mResponse.errCode==0){
                        getView().complaint(mResponse);
                    }else {
                        getView().showToast(mResponse.msg);
                    }
                }
            }
            @Override
            public void onComplete(){
               getView().dismissProgressDialog();
            }

            @Override
            public void onPostFail(Throwable e){
                LogUtils.d("接口调用异常："+e.toString());
                getView().showToast("网络异常，请稍后再试");
            }
        });
    }
}
