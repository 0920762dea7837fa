// Small replacement for the Autobahn WebSocket client: the connection's events, all on the main
// thread; subclasses override what they handle.
package de.tavendo.autobahn;

public class WebSocketHandler {

    public void onOpen() {
    }

    public void onTextMessage(String payload) {
    }

    public void onClose(int code, String reason) {
    }
}
