/*
 * data carries an orderNum and a rechargeMoney string; getData() may return null, so check it
 * before reading either value.
 */
package com.zhy.user.ui.mine.wallet.bean;

import com.zhy.user.framework.base.BaseResponse;

public class BeginChangeResponse extends BaseResponse {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String orderNum;
        private String rechargeMoney;

        public String getOrderNum() {
            return orderNum;
        }

        public String getRechargeMoney() {
            return rechargeMoney;
        }
    }
}
