/*
 * Holds the app's single WebSocket connection in a static field and hands it to every caller.
 * getInstance creates it lazily, reading the server URL from shared preferences with a constant
 * fallback. It forwards open, text and close events to the listener given on that first call. The
 * other static methods report, close or forget the connection; once the field is null, the next
 * getInstance connects again with a new listener.
 */
package chat.icloudsoft.userwebchatlib.request;

import chat.icloudsoft.userwebchatlib.utils.Constant;
import chat.icloudsoft.userwebchatlib.utils.ContextHelper;
import chat.icloudsoft.userwebchatlib.utils.LogUtil;
import chat.icloudsoft.userwebchatlib.utils.SPUtil;

import de.tavendo.autobahn.WebSocketConnection;
import de.tavendo.autobahn.WebSocketException;
import de.tavendo.autobahn.WebSocketHandler;

public class WebSocketManager {
    public static final String TAG = "WebSocketManager";
    private static volatile WebSocketConnection uniqueinstance = null;

    /**
     * The listener is captured only when the connection is created; later calls return the
     * existing connection, and their listener is never invoked.
     */
    public static WebSocketConnection getInstance(final WebSocketResultListener listener) throws WebSocketException {
        if (uniqueinstance == null) {
            synchronized (WebSocketManager.class) {
                if (uniqueinstance == null) {
                    uniqueinstance = new WebSocketConnection();
                    // Preference file webchat, key baseUrl; when that key is unset,
                    // Constant.WebScoketUrl is used.
                    String baseUrl = SPUtil.getString(ContextHelper.getContext(), "webchat", "baseUrl", Constant.WebScoketUrl);
                    // connect returns before the handshake completes; results arrive later through
                    // the handler below.
                    uniqueinstance.connect(baseUrl,
                            new WebSocketHandler() {

                                @Override
                                public void onOpen() {
                                    super.onOpen();
                                    LogUtil.showLogI(TAG, "连接成功");
                                    // A null listener is allowed; each callback then does nothing
                                    // beyond the base handler call and logging.
                                    if(listener!=null)
                                    {
                                        listener.open();
                                    }
                                }

                                @Override
                                public void onTextMessage(String payload) {
                                    super.onTextMessage(payload);
                                    if(listener!=null)
                                    {
                                        listener.text(payload);
                                    }
                                }

                                @Override
                                public void onClose(int code, String reason) {
                                    super.onClose(code, reason);
                                    LogUtil.showLogI(TAG, "连接关闭");
                                    if(listener!=null)
                                    {
                                        listener.close(code,reason);
                                    }
                                }

                            }
                    );

                }
            }
        }

        return uniqueinstance;
    }

    public static boolean getConnectStatus() {
        // Returns false when no connection exists, so callers need no null check.
        return uniqueinstance != null && uniqueinstance.isConnected();
    }

    /**
     * Both branches drop the reference, so the next getInstance creates a new connection.
     */
    public static void ClearWebSocketConnect() {
        if (uniqueinstance != null) {

            // Both branches run the same steps, so disconnect is called whether or not the socket
            // reports being connected.
            if (uniqueinstance.isConnected()) {
                uniqueinstance.disconnect();
                LogUtil.showLogI(TAG, "清空ClearWebSocketConnect");
                uniqueinstance = null;
            } else {
                uniqueinstance.disconnect();
                LogUtil.showLogI(TAG, "清空ClearWebSocketConnect");
                uniqueinstance = null;
            }
        }

    }

    public static void DisConnect() throws WebSocketException {
        // A connection that exists but is not connected is left in place, so getInstance keeps
        // returning it instead of building a new one.
        if (uniqueinstance != null && uniqueinstance.isConnected()) {
            uniqueinstance.disconnect();

            uniqueinstance = null;
        }
    }
    public static  WebSocketConnection getWebConnectInstance()
    {
        return uniqueinstance;
    }
    public static void ClearLoginWebSocketConnect() {
        // Forgets the connection without calling disconnect, so the old socket is not closed here.
        if (uniqueinstance != null) {

                LogUtil.showLogI(TAG, "清空ClearWebSocketConnect");
                uniqueinstance = null;
            }
        }
    /**
     * Callbacks fired from the WebSocketHandler of the connection that getInstance created.
     */
    public interface WebSocketResultListener {
        void open();

        void close(int code, String reason);

        void text(String result);
    }

}
