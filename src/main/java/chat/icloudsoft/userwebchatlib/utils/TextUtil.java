/*
 * Provides a null-or-empty check and readable file sizes with one decimal in the default locale.
 */
package chat.icloudsoft.userwebchatlib.utils;

import java.util.Locale;

public class TextUtil {

    public static boolean isEmpty(String text) {
        return text == null || text.length() == 0;
    }

    /** 文件大小，如 "512B"、"1.5KB"、"2.0MB" */
    public static String getSizeSting(long size) {
        // 1023 gives "1023B", 1536 gives "1.5KB", and 1048576 gives "1.0MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            return String.format(Locale.getDefault(), "%.1fKB", size / 1024f);
        }
        return String.format(Locale.getDefault(), "%.1fMB", size / 1024f / 1024f);
    }
}
