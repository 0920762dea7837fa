/*
 * Car list response whose data is a bare list of cars, each with a plate number and a colour, both
 * Strings.
 */
package com.zhy.user.ui.home.payment.bean;

import com.zhy.user.framework.base.BaseResponse;

import java.io.Serializable;
import java.util.List;

public class MyCarListResponse extends BaseResponse {
    private List<DataBean> data;

    public List<DataBean> getData() {
        return data;
    }

    /**
     * Serializable, so a whole entry can be passed through an Intent.
     */
    public static class DataBean implements Serializable {
        private String number;
        private String color;

        public String getNumber() {
            return number;
        }

        public String getColor() {
            return color;
        }
    }
}
