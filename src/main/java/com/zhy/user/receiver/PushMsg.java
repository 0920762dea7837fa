/*
 * Four string fields with getters only; nothing in the class sets them, so the values come from
 * code that fills the fields directly, such as a JSON parser.
 */
package com.zhy.user.receiver;

/**
 * The JSON extra of a push message.
 */
public class PushMsg {

    private String type;
    private String content;
    private String zhonghaiyunzhihui_jpush_code;
    private String uoId;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getZhonghaiyunzhihui_jpush_code() {
        return zhonghaiyunzhihui_jpush_code;
    }

    public String getUoId() {
        return uoId;
    }
}
