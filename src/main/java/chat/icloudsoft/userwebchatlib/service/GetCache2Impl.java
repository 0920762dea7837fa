/*
 * Passes a heartbeat reply to SendMessage2Impl for saving, but only when it contains a message
 * element.
 */
package chat.icloudsoft.userwebchatlib.service;

import chat.icloudsoft.userwebchatlib.utils.XmlTool;

/**
 * 心跳（getcache2）的应答，cache-type为2：带有服务器缓存的消息时存入本地消息库
 */
public class GetCache2Impl {

    private static final GetCache2Impl instance = new GetCache2Impl();

    public static GetCache2Impl getInstance() {
        return instance;
    }

    public void DisposeCloseSessionMessage(String xml) throws Exception {
        // analyzeNodeText returns an empty string, not null, for an empty message element, so that
        // case is still saved.
        if (XmlTool.analyzeNodeText(xml, "message") != null) {
            SendMessage2Impl.getInstance().DisposeSendMessage2(xml);
        }
    }
}
