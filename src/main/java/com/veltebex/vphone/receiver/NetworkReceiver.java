/*
 * Forwards connectivity broadcasts to the Linphone manager, passing the connectivity service and
 * whether the intent reports that there is no connection.
 */
package com.veltebex.vphone.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.veltebex.vphone.util.DebugLog;

import org.linphone.LinphoneManager;

public class NetworkReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        DebugLog.error("NetworkReceiver", "onReceive...");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService
                (Context.CONNECTIVITY_SERVICE);
        // An intent without this extra counts as connected.
        Boolean noConnectivity = intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY
                , false);
        // Events that arrive before LinphoneManager exists are dropped, not queued.
        if(LinphoneManager.isInstanciated()) {
            LinphoneManager.getInstance().connectivityChanged(cm,noConnectivity);
        }
    }
}
