// Small working replacement for the picture picker library: opens PictureSelectorActivity to pick
// images/videos from the device's storage, to preview images, or (no camera here) to cancel at once.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class PictureSelector {
    static final String EXTRA_MIME = "mime";
    static final String EXTRA_MAX = "max";
    static final String EXTRA_COMPRESS = "compress";
    static final String EXTRA_VIDEO_MAX_SECOND = "videoMaxSecond";
    static final String EXTRA_CAMERA = "camera";
    static final String EXTRA_PREVIEW = "preview";
    static final String EXTRA_POSITION = "position";
    static final String EXTRA_RESULT = "result";

    private final Activity mActivity;
    private int mMime = PictureMimeType.ofAll();
    private int mMax = 9;
    private int mVideoMaxSecond;
    private boolean mSingle, mCamera, mCompress;

    private PictureSelector(Activity activity) {
        mActivity = activity;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity);
    }

    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = data == null ? null : data.<LocalMedia>getParcelableArrayListExtra(EXTRA_RESULT);
        return result == null ? new ArrayList<LocalMedia>() : result;
    }

    public PictureSelector openGallery(int mimeType) {
        mMime = mimeType;
        return this;
    }

    /**
     * The library starts the camera here. This stub only sets a flag, which forResult passes on to
     * PictureSelectorActivity.
     */
    public PictureSelector openCamera(int mimeType) {
        mMime = mimeType;
        mCamera = true;
        return this;
    }

    public PictureSelector selectionMode(int mode) {
        mSingle = mode == PictureConfig.SINGLE;
        return this;
    }

    public PictureSelector maxSelectNum(int max) {
        mMax = max;
        return this;
    }

    public PictureSelector compress(boolean compress) {
        mCompress = compress;
        return this;
    }

    /** For the camera, which isn't here. */
    public PictureSelector recordVideoSecond(int seconds) {
        return this;
    }

    /** Longer videos are not listed. */
    public PictureSelector videoMaxSecond(int seconds) {
        mVideoMaxSecond = seconds;
        return this;
    }

    /** The preview keeps the picker's own look. */
    public PictureSelector themeStyle(int style) {
        return this;
    }

    public void forResult(int requestCode) {
        mActivity.startActivityForResult(new Intent(mActivity, PictureSelectorActivity.class)
                .putExtra(EXTRA_CAMERA, mCamera)
                .putExtra(EXTRA_MIME, mMime)
                .putExtra(EXTRA_MAX, mSingle ? 1 : mMax)
                .putExtra(EXTRA_COMPRESS, mCompress)
                .putExtra(EXTRA_VIDEO_MAX_SECOND, mVideoMaxSecond), requestCode);
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        mActivity.startActivity(new Intent(mActivity, PictureSelectorActivity.class)
                .putParcelableArrayListExtra(EXTRA_PREVIEW, new ArrayList<>(medias))
                .putExtra(EXTRA_POSITION, position));
    }

    /** Hands the video to whatever player the device has. */
    public void externalPictureVideo(String path) {
        Uri uri = path.startsWith("/") ? Uri.fromFile(new File(path)) : Uri.parse(path);
        try {
            mActivity.startActivity(new Intent(Intent.ACTION_VIEW).setDataAndType(uri, "video/*"));
        } catch (ActivityNotFoundException e) {
            // no player on this device
        }
    }
}
