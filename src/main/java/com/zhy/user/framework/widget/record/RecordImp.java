package com.zhy.user.framework.widget.record;

/**
 * RecordButton calls these in order: ready, start, stop, then either getFileName or deleteOldFile.
 */
public interface RecordImp {
    //准备
    void ready();

    //开始
    void start();

    //结束
    void stop();

    //删除
    void deleteOldFile();

    //得到文件名
    String getFileName();

    //音量振幅
    double getAmplitude();

}
