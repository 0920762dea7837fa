/*
 * Static entry points that forward key presses, control messages, call state and handset status
 * from services and receivers to the VPhoneManager singleton, adding no logic of their own.
 */
package com.veltebex.vphone.inter;

import android.content.Context;

import org.linphone.core.LinphoneCall;

public class CallBridge {

    /**
     * service客户我按键处理
     * @param keyId keycode
     */
    public static void notifyKeyEvent(int keyId){
        VPhoneManager.getInstance().notifyDtmf(keyId);
    }

    public static void notifyRegisterState(String msg,Context context) {
        VPhoneManager.getInstance().handleControlMessage(msg, context);
    }

    /**
     * 广播通知呼转状态
     * @param callState      呼叫状态
     * @param from           主叫号码
     */
    public static void notifyCallState(LinphoneCall.State callState, String from) {
        VPhoneManager.getInstance().notifyCallStateAll(callState, from);
    }

    /**
     * 广播手柄状态
     */
    public static void notifyHookStatus(int status) {
        // HookReceiver calls this only with 0 (handset hung up) or 1 (handset lifted).
        VPhoneManager.getInstance().notifyHandleState(status);
    }
}
