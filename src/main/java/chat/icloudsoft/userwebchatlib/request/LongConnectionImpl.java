/*
 * Runs a heartbeat over the shared WebSocket held by WebSocketManager. The singleton asks
 * WebSocketManager for its connection on first use. keepConnection then schedules a task on one
 * static Timer. While connected, the task sends a getcache2 XML request every 5 seconds; when not
 * connected, it broadcasts a reconnect notice instead. InitTimer cancels that Timer, so a later
 * keepConnection starts a fresh one.
 */
package chat.icloudsoft.userwebchatlib.request;

import android.content.Intent;

import chat.icloudsoft.userwebchatlib.utils.Constant;
import chat.icloudsoft.userwebchatlib.utils.ContextHelper;
import chat.icloudsoft.userwebchatlib.utils.LogUtil;

import com.google.gson.Gson;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

/**
 * 保持长连接（定时发送心跳）
 */
public class LongConnectionImpl {
    private final static String TAG = "LongConnectionImpl";

    WebSocketConnection mConnection;
    private static Gson gson = new Gson();

    private static volatile LongConnectionImpl instance;

    private LongConnectionImpl() {
        try {
            // This listener does nothing, and it takes effect only when no connection exists yet;
            // otherwise getInstance returns the existing connection and ignores it.
            mConnection = WebSocketManager.getInstance(new WebSocketManager.WebSocketResultListener() {
                @Override
                public void open() {
                }

                @Override
                public void close(int code, String reason) {

                }

                @Override
                public void text(String result) {
                }
            });
        } catch (WebSocketException e) {
            e.printStackTrace();
        }
        // Placeholder task that keepConnection cancels and replaces before anything is scheduled.
        timeTask =   new TimerTask() {
            public void run() {
                if(WebSocketManager.getConnectStatus()) {
                }
            }
        };
    }

    public static LongConnectionImpl getInstance() {
        // Double-checked locking; instance is volatile so a second thread sees a fully built
        // object.
        if (instance == null) {
            synchronized (LongConnectionImpl.class) {
                if (instance == null) {
                    instance = new LongConnectionImpl();
                }
            }
        }
        return instance;
    }

    /**
     * Static and shared by all callers; InitTimer sets it to null and keepConnection rebuilds it
     * lazily.
     */
    private static Timer time = new Timer();
    private TimerTask timeTask;

    public void keepConnection() {
        if(timeTask!=null)
        {
            // A TimerTask can be scheduled only once, so the old one is cancelled to stop its
            // repeats and a new task is built for this schedule.
            timeTask.cancel();
            timeTask =   new TimerTask() {

                public void run() {
                    LogUtil.showLogI(TAG,"准备helloword,连接情况："+WebSocketManager.getConnectStatus());
                    // Checked on every tick, so a dropped connection is noticed within about 5
                    // seconds.
                    if (WebSocketManager.getConnectStatus()) {
                        WebSocketManager.getWebConnectInstance().sendTextMessage(GetEnRequestKeepConnectParams());
                        LogUtil.showLogI(TAG,"helloword发送到服务器中,·······加密json："+GetEnRequestKeepConnectParams());
                    }else {
                        // 连接已断开，通知重连
                        Intent it = new Intent();
                        // The task keeps running, so this broadcast repeats on each tick for as
                        // long as the socket stays disconnected.
                        it.setAction(Constant. BROADCAST_RECEIVER_mWebSocketBroadcast_ACTION_KEY);
                        ContextHelper.getContext().sendBroadcast(it);

                    }
                }
            };
        }
        if(time == null) {
            time = new Timer();
        }
        // First run after 6000 ms, then every 5000 ms, e.g. ticks at 6 s, 11 s, 16 s; the null
        // check above avoids scheduling on a Timer that InitTimer cancelled, which would throw
        // IllegalStateException.
        time.schedule(timeTask,6000,5000);
    }


    private static String GetEnRequestKeepConnectParams()
    {
        // Builds a getcache2 request with a fresh random UUID as msgID on every call, asking for
        // cache type 0 from sequence 0 with size 100.
        String requestCache2 = "<?xml version=\"1.0\" encoding=\"gbk\"?><imcc><command><code>getcache2</code></command><request><msgID>"
                + UUID.randomUUID().toString()
                + "</msgID><IsWebSocket>1</IsWebSocket><cache-type>0</cache-type><cache-sequence>0</cache-sequence><cache-size>100</cache-size><host-im-number>YOUR_HOST_IM_NUMBER</host-im-number><cust-im-number>YOUR_CUST_IM_NUMBER</cust-im-number ></request></imcc>";
        return requestCache2;
    }
    public  static  void InitTimer(){
        if(time!=null) {
            // Cancel discards every task scheduled on this Timer, and a cancelled Timer cannot be
            // reused, hence the reference is cleared.
            time.cancel();
            time = null;
        }
    }

}
