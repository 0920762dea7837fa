/*
 * Picks an icon resource from a path's extension: image, audio, or a generic file.
 */
package chat.icloudsoft.userwebchatlib.utils;

import chat.icloudsoft.userwebchatlib.R;

/**
 * 文件图标：按扩展名区分图片、语音和其他文件
 */
public class FileType {

    public static int getResuorceIdByPath(String path) {
        // Lowercasing makes "a.JPG" get the image icon, and matches() must cover the whole
        // extension.
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        if (ext.matches("jpg|jpeg|png|gif|bmp")) {
            return R.drawable.image_placeholder;
        } else if (ext.matches("amr|mp3|wav|aac|m4a")) {
            return R.drawable.ic_record;
        }
        return R.drawable.imcc_file;
    }
}
