/*
 * Callback contract delivering a captured bitmap, a recording's url with its first frame, and
 * quit.
 */
package com.zhy.user.cameralibeary.lisenter;

import android.graphics.Bitmap;

/**
 * 自定义的监听接口
 *
 */

public interface JCameraLisenter {
    void captureSuccess(Bitmap bitmap);

    void recordSuccess(String url, Bitmap firstFrame);

    void quit();
}
