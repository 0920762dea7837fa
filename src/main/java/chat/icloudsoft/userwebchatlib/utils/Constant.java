/*
 * Shared constants: a broadcast action, the WebSocket address, and a preferences file name. When
 * the JVM system property webchat.ws.url is set, it replaces the built-in address.
 */
package chat.icloudsoft.userwebchatlib.utils;

public class Constant {

    /** 心跳发现连接已断开时发出的广播 */
    public static final String BROADCAST_RECEIVER_mWebSocketBroadcast_ACTION_KEY = "chat.icloudsoft.userwebchatlib.WEBSOCKET_LOST";

    /** 客服WebSocket地址：设置 webchat.ws.url，缺省为给定地址 */
    public static final String WebScoketUrl = System.getProperty("webchat.ws.url", "ws://203.0.113.1:8098/webchat");

    public static final String Sp_Name_Ucc = "ucc";
}
