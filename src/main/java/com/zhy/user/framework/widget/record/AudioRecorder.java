/*
 * Calls must go ready, start, stop: ready builds a fresh file path in a record folder on external
 * storage, start creates a MediaRecorder writing AMR-NB from the microphone to that path, and stop
 * releases it. The path stays set after stop, so getFileName returns the last recording.
 */
package com.zhy.user.framework.widget.record;

import android.media.MediaRecorder;
import android.os.Environment;

import java.io.File;
import java.io.IOException;

/**
 * 录音：ready 生成文件名，start/stop 用 MediaRecorder 录成 amr 文件
 */
public class AudioRecorder implements RecordImp {
    private MediaRecorder recorder;
    private String fileName;

    @Override
    public void ready() {
        File dir = new File(Environment.getExternalStorageDirectory(), "record");
        dir.mkdirs();
        // Named by the current time in milliseconds, so each ready() gives a new file.
        fileName = new File(dir, System.currentTimeMillis() + ".amr").getAbsolutePath();
    }

    @Override
    public void start() {
        recorder = new MediaRecorder();
        recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
        recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
        recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
        recorder.setOutputFile(fileName);
        try {
            recorder.prepare();
        } catch (IOException e) {
            // Turns the checked prepare failure into an unchecked exception for callers of
            // start().
            throw new IllegalStateException(e);
        }
        recorder.start();
    }

    @Override
    public void stop() {
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (RuntimeException e) {
                // 刚开始就停止时没有录到数据，文件无效
                deleteOldFile();
            }
            recorder.release();
            recorder = null;
        }
    }

    @Override
    public void deleteOldFile() {
        if (fileName != null) {
            new File(fileName).delete();
        }
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public double getAmplitude() {
        // MediaRecorder reports the peak since the previous call, so polling at a steady rate
        // gives a level meter; 0 when not recording.
        return recorder == null ? 0 : recorder.getMaxAmplitude();
    }
}
