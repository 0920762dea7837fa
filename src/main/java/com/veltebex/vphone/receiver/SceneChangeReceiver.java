/*
 * Restarts the SIP service and logs in again on any broadcast it receives. It does this only when
 * the service is not ready and an earlier login was recorded as successful.
 */
package com.veltebex.vphone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltebex.vphone.util.DebugLog;
import com.veltebex.vphone.util.PrefsHelper;
import com.veltebex.vphone.inter.DMVPhoneModel;

import org.linphone.LinphoneService;

public class SceneChangeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.error("SceneChangeReceiver", "onReceive...");
        if (!LinphoneService.isReady()) {
            DebugLog.error("SceneChangeReceiver", "startService...");

            // 如果上次登录成功了，启动service并登录
            if (PrefsHelper.getPrefBoolean("dm_isloginsuccess", false,context)) {
                DMVPhoneModel.startDMService(context);
                // Runs after the service start and passes a null callback, so no login result is
                // reported back.
                DMVPhoneModel.loginVPhoneServer(context, null);
            }
         }
    }
}
