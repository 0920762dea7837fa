/*
 * Opens the chat WebSocket and routes what the server sends. connect first drops any existing
 * connection, so WebSocketManager builds a new one bound to this listener. On open it starts the
 * LongConnectionImpl heartbeat and reports success; on close it reports failure. Each text frame
 * is parsed as XML and handed to a service chosen by its cache-type or command node. exitLogin
 * disconnects and stops the heartbeat timer.
 */
package chat.icloudsoft.userwebchatlib.request;

import android.text.TextUtils;

import chat.icloudsoft.userwebchatlib.callback.RequestCallBack;
import chat.icloudsoft.userwebchatlib.service.GetCache2Impl;
import chat.icloudsoft.userwebchatlib.service.SendMessage2Impl;
import chat.icloudsoft.userwebchatlib.service.SendMessageImpl;
import chat.icloudsoft.userwebchatlib.utils.LogUtil;
import chat.icloudsoft.userwebchatlib.utils.XmlTool;

import com.google.gson.Gson;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;

/**
 * 管理与服务器交互 socket
 */
public class Request {
    private static Request Instance;
    private static WebSocketConnection conn;
    private static String TAG = "Request";

    private Request() {

    }

    public static Gson gosn = new Gson();


    public static Request getInstance() {
        if (Instance == null) {
            synchronized (Request.class) {
                if (Instance == null) {
                    Instance = new Request();
                }
            }
        }
        return Instance;
    }

    public static void connect(RequestCallBack<String> call) {
        // Needed because WebSocketManager.getInstance attaches a listener only when it creates the
        // connection; without clearing, these callbacks would never fire.
        WebSocketManager.ClearWebSocketConnect();

        try {
            conn = WebSocketManager.getInstance(new WebSocketManager.WebSocketResultListener() {
                @Override
                public void open() {
                    LogUtil.showLogI(TAG, "打开了OPEN");
                    // Starting the heartbeat here means it runs only after the socket is open, and
                    // each new open reschedules it.
                    LongConnectionImpl.getInstance().keepConnection();
                    if (call != null) {
                        call.onSuccess("success");
                    }
                }

                @Override
                public void close(int code, String reason) {
                    // Every close, including one after a successful open, reaches the caller as
                    // failure code -1.
                    if (call != null) {
                        call.onFaile(-1, "close");
                    }
                }

                @Override
                public void text(String result) {
                    try {
                        String cacheType = null;
                        String command = null;
                        command = XmlTool.analyzeNodeText(result, "command");
                        cacheType = XmlTool.analyzeNodeText(result, "cache-type");
                        if (cacheType != null && !TextUtils.isEmpty(cacheType)) {
                            // Cache-type 0 goes only to SendMessageImpl and stops here. Cache-type
                            // 2 goes to GetCache2Impl and still falls through to the JSON log and
                            // the sendmessage2 check below. Any other value skips both.
                            if (cacheType.equals("0")) {
                                SendMessageImpl.getInstance().DisposeCloseSessionMessage(result);
                                return;
                            } else if (cacheType.equals("2")) {
                                GetCache2Impl.getInstance().DisposeCloseSessionMessage(result);
                            }
                        }

                        String jsonResult = XmlTool.xml2JSON(result);
                        LogUtil.showLogI(TAG, "jsonResult:" + jsonResult);
                        if (command != null && command.equals("sendmessage2")) {
                            SendMessage2Impl.getInstance().DisposeSendMessage2(result);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (WebSocketException e) {
            e.printStackTrace();
            // Drops the half-built connection so the next connect starts clean.
            WebSocketManager.ClearWebSocketConnect();
            if (call != null) {
                call.onFaile(-1, e.getMessage());
            }
        }
    }


    public static void exitLogin() {
        try {
            // DisConnect acts only on a connected socket; if it throws, InitTimer below is skipped
            // and the heartbeat keeps running.
            WebSocketManager.DisConnect();
            LongConnectionImpl.InitTimer();
        } catch (WebSocketException e) {
            e.printStackTrace();
        }
    }


}
