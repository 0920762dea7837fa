// Stand-in for the push aggregator: the MiPush push channel (no connection is made here).
package com.thinmoo.toppush.mipush;

import android.content.Context;

import com.thinmoo.toppush.core.PushPlatform;

public class MiPushPlatform extends PushPlatform {

    public MiPushPlatform(Context context) {
        super("MiPush");
    }
}
