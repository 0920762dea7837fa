/*
 * A static image list shared between the caller and the preview screen, which reads it on
 * creation.
 */
package chat.icloudsoft.userwebchatlib.utils;

import chat.icloudsoft.userwebchatlib.bean.ImageBean;

import java.util.ArrayList;
import java.util.List;

/**
 * 交给图片预览页的图片
 */
public class DataTemp {

    public static List<ImageBean> mImageList = new ArrayList<>();
}
