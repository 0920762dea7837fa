// Stand-in for the Bluetooth door-opener SDK: its callback types.
package com.intelligoo.sdk;

import android.os.Bundle;

public interface LibInterface {

    interface ManagerCallback {
        void setResult(int result, Bundle bundle);
    }
}
