/*
 * A plain mutable record of one video's id, duration, size, title and file path.
 */
package com.zhy.user.ui.chat.domain;

public class VideoEntity {
    public int ID;
    public int duration;
    public int size;
    public String title;
    public String filePath;
}
