/*
 * Turns the XML of an incoming message into a messBean through XmlTool.xml2JSON and Gson, forces
 * its sendStatus to "1", and saves it with DbMessTransUtils.SaveMessage.
 */
package chat.icloudsoft.userwebchatlib.service;

import chat.icloudsoft.userwebchatlib.bean.messBean;
import chat.icloudsoft.userwebchatlib.db.DbMessTransUtils;
import chat.icloudsoft.userwebchatlib.utils.XmlTool;

import com.google.gson.Gson;

/**
 * 客服发来的消息（sendmessage2）：存入本地消息库，显示在左侧，状态为已送达
 */
public class SendMessage2Impl {

    private static final SendMessage2Impl instance = new SendMessage2Impl();
    private final Gson gson = new Gson();

    public static SendMessage2Impl getInstance() {
        return instance;
    }

    public void DisposeSendMessage2(String xml) throws Exception {
        // The XML root must be imcc with a request child, matching the nesting of messBean.
        messBean bean = gson.fromJson(XmlTool.xml2JSON(xml), messBean.class);
        bean.getImcc().getRequest().setsendStatus("1");
        DbMessTransUtils.SaveMessage(bean);
    }
}
