/*
 * Pairs a file path with a length in whole numbers; both are set from outside through setters.
 */
package com.zhy.user.ui.home.ideabox.bean;

public class RecordingItem {
    private String filePath;
    private int length;

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public void setLength(int length) {
        this.length = length;
    }
}
