/*
 * Holds one QR code entry as a URL string.
 */
package com.zhy.user.ui.home.visitor.bean;

public class QrcodeEntityBean {
    private String url;

    public String getUrl() {
        return url;
    }
}
