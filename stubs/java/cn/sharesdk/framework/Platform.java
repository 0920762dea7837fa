// Stand-in for a share/sign-in platform: share() and showUser() are recorded in ShareSDK.CALLS and
// end as cancelled (onCancel on the main thread), as when the user backs out of the platform's app.
// Only showUser() on the platform the setting sharesdk.user names ("NAME:ACCOUNT", e.g. QQ:qq-openid-7)
// completes instead, with that account stored in the platform's db.
package cn.sharesdk.framework;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int ACTION_USER_INFOR = 8;
    public static final int ACTION_SHARE = 9;

    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        @Override
        public String toString() {
            return params.toString();
        }
    }

    private final String name;
    private final PlatformDb db = new PlatformDb();
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public PlatformDb getDb() {
        return db;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void SSOSetting(boolean disable) {
    }

    public void removeAccount(boolean removeCookie) {
        db.fields.clear();
    }

    public void share(ShareParams params) {
        end(ACTION_SHARE, name + ".share " + params, false);
    }

    public void showUser(String account) {
        String user = System.getProperty("sharesdk.user", "");
        boolean signedIn = user.startsWith(name + ":");
        if (signedIn) {
            // WeChat names its account by the union id, the others by the user id.
            db.fields.put(name.equals("Wechat") ? "unionid" : "userID", user.substring(name.length() + 1));
        }
        end(ACTION_USER_INFOR, name + ".showUser " + account, signedIn);
    }

    /** Records the call and ends it on the main thread: completed, or cancelled. */
    private void end(final int action, String call, final boolean completed) {
        ShareSDK.CALLS.add(call);
        final PlatformActionListener l = listener;
        if (l != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    if (completed) {
                        l.onComplete(Platform.this, action, new HashMap<String, Object>());
                    } else {
                        l.onCancel(Platform.this, action);
                    }
                }
            });
        }
    }
}
