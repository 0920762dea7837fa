/*
 * A BaseResponse carrying a list of entries, each with an int reply value, text content and
 * FilesBean attachments.
 */
package com.zhy.user.ui.home.ideabox.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class ReplyListResponse extends BaseResponse {
    /**
     * Null when the payload has no data field, since nothing here initializes it.
     */
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private int reply;
        private String content;
        private List<FilesBean> files;

        public int getReply() {
            return reply;
        }

        public String getContent() {
            return content;
        }

        public List<FilesBean> getFiles() {
            return files;
        }
    }
}
