// Small replacement for the Autobahn WebSocket client over okhttp's WebSocket: events go to the
// handler on the main thread; a failed or lost connection is reported as onClose(1006, cause).
package de.tavendo.autobahn;

import android.os.Handler;
import android.os.Looper;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

public class WebSocketConnection {

    private static final OkHttpClient CLIENT = new OkHttpClient();

    private final Handler main = new Handler(Looper.getMainLooper());
    private WebSocket socket;
    private volatile boolean connected;

    public void connect(String wsUri, final WebSocketHandler handler) throws WebSocketException {
        if (wsUri == null || !(wsUri.startsWith("ws://") || wsUri.startsWith("wss://"))) {
            throw new WebSocketException("unsupported WebSocket URI: " + wsUri);
        }
        socket = CLIENT.newWebSocket(new Request.Builder().url(wsUri).build(), new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                connected = true;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onOpen();
                    }
                });
            }

            @Override
            public void onMessage(WebSocket webSocket, final String text) {
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        handler.onTextMessage(text);
                    }
                });
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                webSocket.close(code, null);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                closed(handler, code, reason);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                closed(handler, 1006, String.valueOf(t.getMessage()));
            }
        });
    }

    /**
     * onClose gets WebSocket status codes: the server's code on a clean close, or 1006 on failure.
     * Autobahn's handler gets its own small constants instead, such as CLOSE_NORMAL,
     * CLOSE_CANNOT_CONNECT and CLOSE_CONNECTION_LOST.
     */
    private void closed(final WebSocketHandler handler, final int code, final String reason) {
        connected = false;
        main.post(new Runnable() {
            @Override
            public void run() {
                handler.onClose(code, reason);
            }
        });
    }

    public boolean isConnected() {
        return connected;
    }

    public void sendTextMessage(String payload) {
        if (socket != null) {
            socket.send(payload);
        }
    }

    public void disconnect() {
        connected = false;
        if (socket != null) {
            socket.close(1000, null);
        }
    }
}
