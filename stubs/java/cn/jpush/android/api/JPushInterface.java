// Stand-in for the push SDK: the push service can't be reached here, so it records the last alias
// and tags set and answers code 0 (success) on the main thread. deliver() hands the app one push as the
// service does: a broadcast of the push's action to the app's receivers, its JSON payload in EXTRA.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {

    public static volatile String lastAlias;
    public static volatile Set<String> lastTags;

    public static void setAlias(Context context, String alias, TagAliasCallback callback) {
        setAliasAndTags(context, alias, null, callback);
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        lastAlias = alias;
        lastTags = tags;
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    /** One push: ACTION is e.g. cn.jpush.android.intent.MESSAGE_RECEIVED, EXTRA its JSON payload. */
    public static void deliver(Context context, String action, String extra) {
        context.sendBroadcast(new Intent(action).addCategory(context.getPackageName())
                .setPackage(context.getPackageName()).putExtra("cn.jpush.android.EXTRA", extra));
    }
}
