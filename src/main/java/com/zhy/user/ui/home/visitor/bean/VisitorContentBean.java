/*
 * Holds a single content text string.
 */
package com.zhy.user.ui.home.visitor.bean;

public class VisitorContentBean {
    private String content;

    public String getContent() {
        return content;
    }
}
