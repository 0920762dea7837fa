/*
 * Handles push messages by triggering an SDK login. The login is throttled so at most one starts
 * every ten seconds across both callbacks. A clicked notification whose JSON content has option
 * "web" also passes its url to openBrowser, which only logs it.
 */
package com.veltebex.vphone.service;

import android.util.Log;

import com.veltebex.vphone.inter.DMVPhoneModel;
import com.veltebex.vphone.util.DebugLog;
import com.thinmoo.toppush.core.TopPushIntentService;
import com.thinmoo.toppush.core.TopPushMessage;

import org.json.JSONException;
import org.json.JSONObject;

public class PushIntentService extends TopPushIntentService {

    /**
     * Shared by both callbacks. Starting at 0 means the first message always triggers a login.
     */
    private long lastLoginTime = 0;

    private void openBrowser(String url) {
        Log.e("TopPushIntentService", "打开浏览器 -> "+url);
    }

    @Override
    public void onNotificationMessageClicked(TopPushMessage topPushMessage) {
        DebugLog.info("TopPushIntentService","通知栏消息点击 -> "+topPushMessage.getPlatform());
        DebugLog.info("TopPushIntentService","通知栏消息点击 -> "+topPushMessage.getContent());
        // 1000 * 10 ms is ten seconds. A message at 0 s logs in, one at 9 s is skipped, and one at
        // 10.5 s logs in again. The login passes a null callback.
        if(System.currentTimeMillis()  - lastLoginTime > 1000 * 10) {
            lastLoginTime = System.currentTimeMillis();
            DMVPhoneModel.loginVPhoneServer(this,null);
        }

        // Content that is not a JSON object is logged by the catch and ignored. A missing option
        // reads as empty and skips the browser.
        try {
            JSONObject obj = new JSONObject(topPushMessage.getContent());
            if("web".equals(obj.optString("option"))) {
                openBrowser(obj.optString("url"));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onReceivePassThroughMessage(TopPushMessage topPushMessage) {
        DebugLog.error("TopPushIntentService","收到透传消息 -> Platform:"+topPushMessage.getPlatform()+",msg:"+topPushMessage.getContent());
        // Uses the same timestamp as clicks, so a click followed by a pass-through within ten
        // seconds logs in only once.
        if(System.currentTimeMillis() - lastLoginTime > 1000 * 10) {
            lastLoginTime = System.currentTimeMillis();
            DMVPhoneModel.loginVPhoneServer(this,null);
        }
    }



}
