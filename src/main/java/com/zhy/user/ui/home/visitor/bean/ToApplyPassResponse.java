/*
 * Carries the QR code entry, a URL holder, on top of the base response fields.
 */
package com.zhy.user.ui.home.visitor.bean;

import com.zhy.user.framework.base.BaseResponse;

public class ToApplyPassResponse extends BaseResponse {
    private QrcodeEntityBean qrcode;

    public QrcodeEntityBean getQrcode() {
        return qrcode;
    }
}
