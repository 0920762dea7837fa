// Stand-in for the push aggregator's configuration.
package com.thinmoo.toppush.core;

public class TopPushConfig {

    public static void setIntentService(Class<? extends TopPushIntentService> service) {
        TopPushManager.setIntentService(service);
    }
}
