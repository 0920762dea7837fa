// Stand-in for the Bluetooth door-opener SDK: a door device, and opening it. Only the device the
// system property intelligoo.device names is in range: opening it returns 0 and reports 0;
// any other device returns and reports -1 (not found). The report goes to the callback on the
// main thread.
package com.intelligoo.sdk;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class LibDevModel {

    public String devSn;
    public String devMac;
    public int devType;
    public String eKey;
    public String cardno;

    public static int openDoor(Context context, LibDevModel device, final LibInterface.ManagerCallback callback) {
        final int result = device.devSn != null && device.devSn.equals(System.getProperty("intelligoo.device")) ? 0 : -1;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.setResult(result, new Bundle());
            }
        });
        return result;
    }
}
