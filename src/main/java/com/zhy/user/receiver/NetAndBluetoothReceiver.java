/*
 * One receiver for two broadcasts: the Bluetooth state-change action forwards its EXTRA_STATE,
 * defaulting to BluetoothAdapter.ERROR, and any other action is taken as a connectivity change and
 * classified through NetUtil. Nothing is reported until a listener is set.
 */
package com.zhy.user.receiver;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.zhy.user.framework.utils.NetUtil;

/**
 * Reports network changes (0 none, 1 mobile, 2 WiFi) and Bluetooth state changes
 * (BluetoothAdapter.STATE_*) to the listener.
 */
public class NetAndBluetoothReceiver extends BroadcastReceiver {

    private OnChangListener listener;

    public void setOnNetWorkChangListener(OnChangListener listener) {
        this.listener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (listener == null) {
            return;
        }
        if (BluetoothAdapter.ACTION_STATE_CHANGED.equals(intent.getAction())) {
            listener.onBluetoothChanglistener(intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.ERROR));
        } else {
            // WiFi is checked first, so it wins when both checks are true.
            int state = NetUtil.isWiFi(context) ? 2 : NetUtil.isMobile(context) ? 1 : 0;
            listener.onNetChanglistener(state);
        }
    }

    public interface OnChangListener {
        void onNetChanglistener(int state);

        void onBluetoothChanglistener(int state);
    }
}
