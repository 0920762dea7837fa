/*
 * Saves the closing message if the XML has one, then calls Request.exitLogin.
 */
package chat.icloudsoft.userwebchatlib.service;

import chat.icloudsoft.userwebchatlib.request.Request;
import chat.icloudsoft.userwebchatlib.utils.XmlTool;

/**
 * cache-type为0的消息：客服结束了会话。保存其中的提示消息，并断开连接、停止心跳
 */
public class SendMessageImpl {

    private static final SendMessageImpl instance = new SendMessageImpl();

    public static SendMessageImpl getInstance() {
        return instance;
    }

    public void DisposeCloseSessionMessage(String xml) throws Exception {
        if (XmlTool.analyzeNodeText(xml, "message") != null) {
            SendMessage2Impl.getInstance().DisposeSendMessage2(xml);
        }
        // This runs even without a message. If parsing or saving throws, the exception propagates
        // and this call is skipped.
        Request.exitLogin();
    }
}
