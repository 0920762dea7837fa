package com.zhy.user.ui.home.ideabox.bean;

/**
 * An attached file: type 1 video (faceUrl is its cover), 2 image, 3 voice (length in seconds).
 */
public class FilesBean {
    private int type;
    private String fileUrl;
    private String faceUrl;
    private int length;

    public int getType() {
        return type;
    }

    public String getFileUrl() {
        return fileUrl;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public int getLength() {
        return length;
    }
}
