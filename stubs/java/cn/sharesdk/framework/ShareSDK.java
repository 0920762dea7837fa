// Stand-in for the share/sign-in SDK: the platforms' services can't be reached here. It hands out
// one Platform per name and records every share and sign-in request in CALLS.
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {

    public static final List<String> CALLS = Collections.synchronizedList(new ArrayList<String>());
    private static final Map<String, Platform> platforms = new HashMap<>();

    public static synchronized Platform getPlatform(String name) {
        Platform platform = platforms.get(name);
        if (platform == null) {
            platform = new Platform(name);
            platforms.put(name, platform);
        }
        return platform;
    }
}
