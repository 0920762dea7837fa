// Stand-in for the push aggregator: the Getui push channel (no connection is made here).
package com.thinmoo.toppush.getui;

import com.thinmoo.toppush.core.PushPlatform;

public class GetuiPushPlatform extends PushPlatform {

    public GetuiPushPlatform() {
        super("Getui");
    }
}
