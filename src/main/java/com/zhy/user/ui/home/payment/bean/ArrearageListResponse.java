/*
 * Arrears list response whose data is a bare list of entries, each with an id, plate, space name,
 * start time, period and money, all Strings.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class ArrearageListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole entry can be put into an Intent or Bundle extra.
     */
    public static class DataBean implements Serializable {
        private String paId;
        private String plateNum;
        private String spaceName;
        private String startTime;
        private String period;
        /**
         * money is a String, so parse it before summing entries.
         */
        private String money;

        public String getPaId() {
            return paId;
        }

        public String getPlateNum() {
            return plateNum;
        }

        public String getSpaceName() {
            return spaceName;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getPeriod() {
            return period;
        }

        public String getMoney() {
            return money;
        }
    }
}
