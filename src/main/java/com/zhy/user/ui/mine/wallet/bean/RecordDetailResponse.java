/*
 * data holds one record's int type and its money, time, orderNum and remind strings. type is 0
 * when never set, so 0 cannot be told apart from a missing value. getData() may return null.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

public class RecordDetailResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int type;
        private String money;
        private String time;
        private String orderNum;
        private String remind;

        public int getType() {
            return type;
        }

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public String getOrderNum() {
            return orderNum;
        }

        public String getRemind() {
            return remind;
        }
    }
}
