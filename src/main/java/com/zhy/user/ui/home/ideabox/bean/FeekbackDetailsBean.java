/*
 * Read-only holder of a type, text content, an address and FilesBean attachments; with no setters
 * or constructor, its private fields can only be filled reflectively.
 */
package com.zhy.user.ui.home.ideabox.bean;

import java.util.List;

public class FeekbackDetailsBean {
    private String type;
    private String content;
    private String address;
    private List<FilesBean> files;

    public String getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public String getAddress() {
        return address;
    }

    public List<FilesBean> getFiles() {
        return files;
    }
}
