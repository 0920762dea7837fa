/*
 * Reports whether Bluetooth is on; a device with no Bluetooth adapter gives false.
 */
package com.zhy.user.framework.widget;

import android.bluetooth.BluetoothAdapter;

/**
 * 蓝牙状态
 */
public class BluetoothManager {

    public static boolean isBluetoothEnabled() {
        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        return adapter != null && adapter.isEnabled();
    }
}
