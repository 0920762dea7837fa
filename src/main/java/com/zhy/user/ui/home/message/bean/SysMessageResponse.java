/*
 * System message list response whose data is a bare list of messages, each with an int id and a
 * String title, content, time and read mark.
 */
package com.zhy.user.ui.home.message.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class SysMessageResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int messageId;
        private String messageTitle;
        private String messageContent;
        private String messageTime;
        /**
         * The read mark is a String, not a boolean, so compare it with equals against the value
         * the data uses.
         */
        private String messageRead;

        public int getMessageId() {
            return messageId;
        }

        public String getMessageTitle() {
            return messageTitle;
        }

        public String getMessageContent() {
            return messageContent;
        }

        public String getMessageTime() {
            return messageTime;
        }

        public String getMessageRead() {
            return messageRead;
        }
    }
}
