/*
 * Listens for handset hook broadcasts under either of two action names and forwards the status to
 * CallBridge. A null action or any other action is ignored.
 */
package com.veltebex.vphone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltebex.vphone.inter.CallBridge;
import com.veltebex.vphone.util.DebugLog;

public class HookReceiver extends BroadcastReceiver {


    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();

        //手柄状态广播
        if (action != null && ( action.equals("cn.thinmoo.manager.hookstatus") ||
                                action.equals("cn.kaer.pstn.hookstatus") ) ) {
            // A missing extra reads as 0 and is forwarded as the hung-up state.
            int status = intent.getIntExtra("status", 0);
            DebugLog.error("@@@===手柄消息,status=" + status);
            // Values other than 0 and 1 are logged and dropped.
            if (status == 0) {
                CallBridge.notifyHookStatus(status); //手柄挂起
            } else if (status == 1) {
                CallBridge.notifyHookStatus(status); //手柄摘起
            }
        }
    }
}
