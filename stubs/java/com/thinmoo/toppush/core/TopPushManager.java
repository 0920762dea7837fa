// Stand-in for the push aggregator: the push services can't be reached here, so it records the
// channels, the receiving service, the alias, the chosen channel and whether it runs.
package com.thinmoo.toppush.core;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class TopPushManager {

    public static class PlatformSelector {
        /** Picks the first channel added. */
        public String selectPlatform(Map<String, PushPlatform> platforms, String pushAlias) {
            return platforms.isEmpty() ? null : platforms.keySet().iterator().next();
        }
    }

    private static final Map<String, PushPlatform> platforms = new LinkedHashMap<>();
    private static PlatformSelector selector = new PlatformSelector();
    public static volatile Class<? extends TopPushIntentService> intentService;
    public static volatile String alias;
    public static volatile String platform;
    public static volatile boolean running;

    public static synchronized void addPlatform(PushPlatform pushPlatform) {
        platforms.put(pushPlatform.name, pushPlatform);
    }

    public static synchronized void setPlatformSelector(PlatformSelector platformSelector) {
        selector = platformSelector;
    }

    public static void setIntentService(Class<? extends TopPushIntentService> service) {
        intentService = service;
    }

    public static synchronized void init(Context context) {
        platform = selector.selectPlatform(platforms, alias);
        running = true;
    }

    public static void setAlias(Context context, String pushAlias) {
        alias = pushAlias;
    }

    public static void stop(Context context) {
        running = false;
    }
}
