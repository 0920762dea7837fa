/*
 * Measures and empties the app's internal and external cache folders, plus any extra folders named
 * by path, walking each tree recursively.
 */
package com.zhy.user.framework.utils;

import android.content.Context;

import java.io.File;
import java.util.Locale;

public class DataClearUtils {

    /**
     * Sum of the internal and external cache folders, e.g. "1.25MB".
     */
    public static String getAllCacheSize(Context context) {
        long size = sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir());
        // Units switch at 1024: 1536 bytes becomes "1.50KB" and 3145728 bytes becomes "3.00MB".
        if (size < 1024) {
            return size + "B";
        } else if (size < 1024 * 1024) {
            // Locale.US keeps the decimal point a dot whatever the device language.
            return String.format(Locale.US, "%.2fKB", size / 1024f);
        }
        return String.format(Locale.US, "%.2fMB", size / (1024f * 1024f));
    }

    /**
     * Empties both cache folders and then every folder given.
     */
    public static void cleanApplicationData(Context context, String... dirs) {
        deleteContents(context.getCacheDir());
        deleteContents(context.getExternalCacheDir());
        for (String dir : dirs) {
            cleanCustomCache(dir);
        }
    }

    public static void cleanCustomCache(String dir) {
        if (dir != null) {
            deleteContents(new File(dir));
        }
    }

    private static long sizeOf(File file) {
        // A null folder, such as a missing external cache, counts as zero.
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        // listFiles returns null for a folder it cannot read, which then adds nothing.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        // Each child is emptied before it is deleted, because a folder must be empty to be
        // deleted; the folder passed in is kept.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
