// Stand-in for the Bluetooth door-opener SDK's scanning service: there is no Bluetooth radio
// here, so a scan finds only the device the system property intelligoo.device names (at -60 dBm),
// or none; the result goes to the callback on the main thread.
package com.intelligoo.sdk;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;

public class AutoOpenService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    public static void startBackgroundModeWithBrightScreen(Context context, final ScanCallBackSort callback) {
        final ArrayList<Map<String, Integer>> found = new ArrayList<>();
        String device = System.getProperty("intelligoo.device");
        if (device != null && !device.isEmpty()) {
            found.add(Collections.singletonMap(device, -60));
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onScanResult(found);
            }
        });
    }
}
