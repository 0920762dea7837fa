/*
 * Holds a list of records, each with uwId, item, time, an int type and money. Each entry's type is
 * 0 when absent, and getData() returns null when no list was set.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.util.List;

public class RecordListResponse extends BaseResponse {

    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String uwId;
        private String item;
        private String time;
        private int type;
        private String money;

        public String getUwId() {
            return uwId;
        }

        public String getItem() {
            return item;
        }

        public String getTime() {
            return time;
        }

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }
    }
}
