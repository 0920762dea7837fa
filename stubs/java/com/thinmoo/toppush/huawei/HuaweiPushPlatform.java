// Stand-in for the push aggregator: the Huawei push channel (no connection is made here).
package com.thinmoo.toppush.huawei;

import com.thinmoo.toppush.core.PushPlatform;

public class HuaweiPushPlatform extends PushPlatform {

    public HuaweiPushPlatform() {
        super("Huawei");
    }
}
