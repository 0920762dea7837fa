// Stand-in for the share/sign-in SDK: a platform's stored account, filled when showUser completes.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    final Map<String, String> fields = new HashMap<>();

    PlatformDb() {
    }

    public String getUserId() {
        return fields.get("userID");
    }

    public String get(String key) {
        return fields.get(key);
    }
}
