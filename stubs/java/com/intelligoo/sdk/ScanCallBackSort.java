// Stand-in for the Bluetooth door-opener SDK: scan results (device serial → signal strength, dBm).
package com.intelligoo.sdk;

import java.util.ArrayList;
import java.util.Map;

public interface ScanCallBackSort {
    void onScanResultAtOnce(String devSn, int rssi);

    void onScanResult(ArrayList<Map<String, Integer>> devSnRssiList);
}
