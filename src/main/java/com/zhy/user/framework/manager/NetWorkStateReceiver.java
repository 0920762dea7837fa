/*
 * Turns connectivity broadcasts into NetChangeManager.notifyNetChange calls with a (disconnect,
 * connect) pair: (false, true) for an available mobile or Wi-Fi network and (true, false) when no
 * usable network exists.
 */
package com.zhy.user.framework.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetWorkStateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network, so the null check
        // leads to the disconnect branch.
        NetworkInfo mobNetInfo = connMgr.getActiveNetworkInfo();
        if (mobNetInfo != null && mobNetInfo.isAvailable()) {

            // Only mobile and Wi-Fi send a notice. Another available type, such as Ethernet, falls
            // through the switch and sends nothing.
            switch (mobNetInfo.getType()) {
                case ConnectivityManager.TYPE_MOBILE:
                    NetChangeManager.newInstance(context).notifyNetChange(false, true);
                    break;
                case ConnectivityManager.TYPE_WIFI:
                    NetChangeManager.newInstance(context).notifyNetChange(false, true);
                    break;

            }
        } else {

            NetChangeManager.newInstance(context).notifyNetChange(true, false);
        }

    }

}
