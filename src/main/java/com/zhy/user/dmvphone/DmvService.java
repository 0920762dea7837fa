/*
 * Android service that initializes the DMVPhoneModel SDK when created and registers a call-state
 * listener, removing it again in onDestroy. Bound clients receive a MyBinder whose asService()
 * returns the running instance, and through it they call login(). The login result is shown as a
 * short toast and each call-state change is logged with its value and message.
 */
package com.zhy.user.dmvphone;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;
import android.widget.Toast;

import com.veltebex.vphone.config.DMCallState;
import com.veltebex.vphone.exception.DMException;
import com.veltebex.vphone.inter.DMModelCallBack;
import com.veltebex.vphone.inter.DMVPhoneModel;

public class DmvService extends Service {

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // A new binder is returned for each bind, but each one points at this same service
        // instance.
        return new MyBinder();
    }

    /**
     * Gives clients in the same process a direct reference to the service so they can call its
     * public methods.
     */
    public class MyBinder extends Binder {
        public DmvService asService(){
            return DmvService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // The SDK is initialized before the listener is added; clients reach login() only after
        // binding, which follows onCreate.
        DMVPhoneModel.initDMVPhoneSDK(this,"DDemo",true,false);
        DMVPhoneModel.addCallStateListener(callStateListener);
    }

    //登录
    public void login(String account,String token,int login_type) {
        DMVPhoneModel.loginVPhoneServer(account,token,login_type,this,loginCallback);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Keeps the default start behaviour; the intent itself is not read.
        return super.onStartCommand(intent, flags, startId);
    }

    //登录返回得
    private DMModelCallBack.DMCallback loginCallback = new DMModelCallBack.DMCallback() {
        @Override
        public void setResult(int errorCode, DMException e) {
            //结果
            if (e == null){
                // A null exception means success; the service itself serves as the toast's
                // Context.
                Toast.makeText(DmvService.this, "登录成功", Toast.LENGTH_SHORT).show();
            }else {
                Toast.makeText(DmvService.this, "登录失败，errorCode="+errorCode+",e="+e.toString(), Toast.LENGTH_SHORT).show();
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the listener added in onCreate, so no callbacks reach the destroyed service.
        DMVPhoneModel.removeCallStateListener(callStateListener);
    }
}
