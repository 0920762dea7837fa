// Stand-in for the AMap location SDK: there is no device position here, so a fix reports the
// place the system properties amap.lat, amap.lon, amap.province, amap.city, amap.district and
// amap.address give (defaults: a seeded place in Beijing). startLocation() delivers one fix with
// error code 0 to the listener on the main thread.
package com.amap.api.location;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void startLocation() {
        final AMapLocation location = new AMapLocation(
                Double.parseDouble(System.getProperty("amap.lat", "39.9087")),
                Double.parseDouble(System.getProperty("amap.lon", "116.3975")),
                System.getProperty("amap.province", "北京市"),
                System.getProperty("amap.city", "北京市"),
                System.getProperty("amap.district", "东城区"),
                System.getProperty("amap.address", "北京市东城区示例路1号"));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(location);
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    public void onDestroy() {
        stopLocation();
        listener = null;
    }
}
