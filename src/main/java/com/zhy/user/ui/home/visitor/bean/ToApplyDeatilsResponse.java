/*
 * Reply for one visitor application's details. Under date it groups the QR code, the application
 * as a VisterEntityBean and a VisitorContentBean text, so callers go through getDate() first.
 */
package com.zhy.user.ui.home.visitor.bean;

import com.zhy.user.framework.base.BaseResponse;

public class ToApplyDeatilsResponse extends BaseResponse {
    private DateBean date;

    public DateBean getDate() {
        return date;
    }

    public static class DateBean {
        private QrcodeEntityBean qrcode;
        private VisterEntityBean vister;
        private VisitorContentBean visitor_content;

        public QrcodeEntityBean getQrcode() {
            return qrcode;
        }

        public VisterEntityBean getVister() {
            return vister;
        }

        public VisitorContentBean getVisitor_content() {
            return visitor_content;
        }
    }
}
