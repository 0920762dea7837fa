/*
 * Wraps the DMVPhoneModel SDK for one Context. The constructor registers a call-state listener,
 * login() forwards the credentials and login type to the SDK's server login with a callback that
 * logs success or failure, and destroy() removes the listener. The listener stays registered from
 * construction until destroy(), and it only logs each state with its message.
 */
package com.zhy.user.dmvphone;

import android.content.Context;
import android.util.Log;

import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.exception.DMException;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMVPhoneModel;
import com.zhy.user.framework.utils.LogUtils;

public class DmvPhoneCall {
    /**
     * Context handed to the SDK on every login call.
     */
    private final Context ct;

    public DmvPhoneCall(Context ct) {
        this.ct = ct;
        //添加一个状态的监听
        DMVPhoneModel.addCallStateListener(callStateListener);
    }

    public void login(String account,String token,int login_type) {
        //通话系统登录
        DMVPhoneModel.loginVPhoneServer(account,token,login_type,ct,loginCallback);
    }

    //登录返回得
    private DMModelCallBack.DMCallback loginCallback = new DMModelCallBack.DMCallback() {
        @Override
        public void setResult(int errorCode, DMException e) {
            //结果
            if (e == null){
                LogUtils.d("通话系统登录成功");
            }else {
                LogUtils.d("通话系统登录失败，errorCode="+errorCode+",e="+e.toString());
            }
        }

    };

    //通话状态的监听
    private DMModelCallBack.DMCallStateListener callStateListener = new DMModelCallBack.DMCallStateListener() {
        @Override
        public void callState(DMCallState dmCallState, String message) {
            Log.d("DMPhone","value="+dmCallState.value()+",message="+message);
            if (dmCallState == DMCallState.IncomingReceived){//来电
            }else if (dmCallState != DMCallState.OutgoingInit){
            }
        }
    };

    //销毁数据
    public void destroy() {
        // Must receive the same listener instance that the constructor added, or the registration
        // stays in place.
        DMVPhoneModel.removeCallStateListener(callStateListener);
    }
}
