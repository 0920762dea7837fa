// Stand-in for the push aggregator: the Meizu push channel (no connection is made here).
package com.thinmoo.toppush.meizu;

import android.content.Context;

import com.thinmoo.toppush.core.PushPlatform;

public class MeizuPushPlatform extends PushPlatform {

    public MeizuPushPlatform(Context context) {
        super("Meizu");
    }
}
