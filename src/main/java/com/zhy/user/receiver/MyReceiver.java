/*
 * Receives JPush broadcasts and branches on the intent action. Custom messages and notifications
 * carry a JSON extra that Gson turns into a PushMsg, whose type or code decides which MessageEvent
 * is posted to EventBus for other screens; opening a notification of type 15 starts
 * RepairCommentActivity for that order id. Registration, rich-push and connection actions are only
 * logged. Any exception while handling, such as a missing extras bundle or malformed JSON, is
 * caught and logged rather than thrown.
 */
package com.zhy.user.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zhy.user.framework.utils.LogUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.ui.mine.order.activity.RepairCommentActivity;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义接收器
 */
public class MyReceiver extends BroadcastReceiver {
    private static final String TAG = "JIGUANG-Example";

    @Override
    public void onReceive(Context context, Intent intent) {
        try {
            // Null for an intent without extras; the getString calls below would then throw and
            // land in the catch at the end.
            Bundle bundle = intent.getExtras();

            LogUtils.d("bundle-------------------------------------------:"+bundle);
            // Registration broadcast: the device id is only logged, not stored.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                LogUtil.log(TAG, "[MyReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                LogUtil.log(TAG, "[MyReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.CONTENT_TYPE"));

                // JSON payload set by the sender; parsed only when non-empty.
                String extra = bundle.getString("cn.jpush.android.EXTRA");

                String content_type = bundle.getString("cn.jpush.android.CONTENT_TYPE");


                LogUtils.d("接收到推送下来的自定义消息"+"-------------------------------------------:"+extra);


                LogUtils.d("接收到推送下来的自定义消息ID"+"-------------------------------------------:"+content_type);

                if (!TextUtils.isEmpty(extra)) {

                    // Gson throws on malformed JSON, which the outer catch handles; fields absent
                    // from the JSON stay null in PushMsg.
                    PushMsg bean = new Gson().fromJson(extra, PushMsg.class);


                    if (bean != null) {
                        // Type 11 forces a logout, with the pushed content carried in param1 for
                        // the subscriber; other types are ignored for custom messages.
                        if ("11".equals(bean.getType())) {
                            LogUtil.log("业主把我移出了=====================");
                            EventBus.getDefault().post(new MessageEvent(MessageEvent.LOGOUT, bean.getContent(), ""));


                        }

                    }


                }

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

                String extra = bundle.getString("cn.jpush.android.EXTRA");
                LogUtils.d("收到了自定义通知"+"extra是-------------------------------------------:"+extra);
                if (!TextUtils.isEmpty(extra)) {
                    PushMsg bean = new Gson().fromJson(extra, PushMsg.class);

                    if (bean != null) {
                        LogUtils.d("------bean------------"+bean);
                        // Type and jpush code are checked independently, so one notification can
                        // post two events, e.g. type 8 with code 500 posts REFRESH_ORDER_LISR and
                        // then NEW_ORDER_MSG.
                        if(!TextUtils.isEmpty(bean.getType())){

                            // Type 6 is only logged; 8, 9, 13 and 16 all ask order lists to
                            // refresh; any other type posts nothing.
                            if("6".equals(bean.getType())){
                                LogUtils.d("------维修完成------------");

                            }else if("8".equals(bean.getType())){


                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));

                            }else if("9".equals(bean.getType())){


                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));

                            }else if("13".equals(bean.getType())){


                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));

                            }else if("16".equals(bean.getType())){


                                EventBus.getDefault().post(new MessageEvent(MessageEvent.REFRESH_ORDER_LISR));

                            }


                        }


                        if(!TextUtils.isEmpty(bean.getZhonghaiyunzhihui_jpush_code())){

                            // Codes 500, 600, 700 and 800 all announce a new order with a
                            // code-only event; other codes do nothing.
                            if("500".equals(bean.getZhonghaiyunzhihui_jpush_code())){
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_ORDER_MSG));

                            }else if("600".equals(bean.getZhonghaiyunzhihui_jpush_code())){
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_ORDER_MSG));

                            }else if("700".equals(bean.getZhonghaiyunzhihui_jpush_code())){
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_ORDER_MSG));

                            }else if("800".equals(bean.getZhonghaiyunzhihui_jpush_code())){
                                EventBus.getDefault().post(new MessageEvent(MessageEvent.NEW_ORDER_MSG));

                            }


                        }



                    }
                }
            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                LogUtil.log(TAG, "[MyReceiver] 用户点击打开了通知");
                String extra = bundle.getString("cn.jpush.android.EXTRA");
                LogUtils.d("收到了自定义通知"+"extra是-------------------------------------------:"+extra);
                if (!TextUtils.isEmpty(extra)) {
                    PushMsg bean = new Gson().fromJson(extra, PushMsg.class);
                    if (bean != null) {
                        // Only type 15 opens a screen; the order id is passed under the key uo_id.
                        if ("15".equals(bean.getType())) {
                            // 打开自定义的Activity
                            Intent i = new Intent(context, RepairCommentActivity.class);
                            Bundle b1 = new Bundle();
                            //添加要传递的数据
                            b1.putString("uo_id",bean.getUoId());
                            i.putExtras(b1);

                            // NEW_TASK is required because a receiver's Context is not an
                            // Activity; CLEAR_TOP removes activities above an existing
                            // RepairCommentActivity in that task instead of stacking another.
                            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            context.startActivity(i);
                        }

                    }
                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                LogUtil.log(TAG, "[MyReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString("cn.jpush.android.EXTRA"));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                LogUtil.log(TAG, "[MyReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                // Any other action is logged and ignored.
                LogUtil.log(TAG, "[MyReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            LogUtils.d("[MyReceiver] Failed to handle intent " + intent.getAction() + ": " + e);
        }
    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Builds a multi-line dump of every extra, one line per key, reading each with the getter
        // matching its known type: an int for the notification id, a boolean for the connection
        // flag, a string otherwise.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals("cn.jpush.android.EXTRA")) {
                // An empty extra is logged and skipped so the JSON parse below never sees it.
                if (TextUtils.isEmpty(bundle.getString("cn.jpush.android.EXTRA"))) {
                    LogUtil.log(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // The extra is expanded one line per JSON key, e.g. {"type":"15"} yields
                    // key:cn.jpush.android.EXTRA, value: [type - 15]; a parse failure is logged
                    // and the remaining bundle keys still print.
                    JSONObject json = new JSONObject(bundle.getString("cn.jpush.android.EXTRA"));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next().toString();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    LogUtil.log(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        return sb.toString();
    }
}
