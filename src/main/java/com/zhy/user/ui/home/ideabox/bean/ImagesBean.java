/*
 * Serializable holder for one image record: an int bd_id plus the face_url and file_url strings,
 * each read and written through plain getters and setters with no checks.
 */
package com.zhy.user.ui.home.ideabox.bean;

import java.io.Serializable;

public class ImagesBean implements Serializable {
    private int bd_id;

    private String face_url;
    private String file_url;

    public int getBd_id() {
        return bd_id;
    }

    public void setBd_id(int bd_id) {
        this.bd_id = bd_id;
    }

    public String getFace_url() {
        return face_url;
    }

    public void setFace_url(String face_url) {
        this.face_url = face_url;
    }

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
