// Stand-in for the share/sign-in SDK: a platform's stored account; none is ever authorised here.
package cn.sharesdk.framework;

public class PlatformDb {

    PlatformDb() {
    }

    public String getUserId() {
        return null;
    }

    public String get(String key) {
        return null;
    }
}
