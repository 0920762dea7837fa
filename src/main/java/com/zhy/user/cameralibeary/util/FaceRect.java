/*
 * Holds one detected face: its rectangle and key points in preview and raw camera coordinates,
 * plus a score.
 */
package com.zhy.user.cameralibeary.util;

import android.graphics.Point;
import android.graphics.Rect;

/**
 * 用来封装检测到的人脸矩形框信息
 *
 */
public class FaceRect {
    public Rect bound;        //当前预览层的人脸矩形框
    public Rect raw_bound;    //相对于相机画面的原始人脸矩形框
    public float score;       //当前人脸的检测分值
    public Point point[];     //当前预览层的人脸关键点信息
    public Point raw_point[]; //相对于相机画面的原始人脸关键点信息

    /**
     * Only the two rectangles are allocated here; both point arrays stay null until assigned.
     */
    public FaceRect(){
        bound = new Rect();
        raw_bound = new Rect();
    }

    @Override
    public String toString(){
        // Only the preview rectangle is printed.
        String s = bound.toString();
        return s;
    }
}
