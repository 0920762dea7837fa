/*
 * Callback contract for capture events: taking a picture, short or full recordings with a time,
 * zoom, and errors.
 */
package com.zhy.user.cameralibeary.lisenter;

public interface CaptureLisenter {

    void takePictures();

    void recordShort(long time);

    void recordStart();

    void recordEnd(long time);

    void recordZoom(float zoom);

    void recordError();
}
