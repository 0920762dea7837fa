package com.zhy.user.framework.utils;

public class StringUtil {

    /**
     * False for null, blank and the text "null" (how missing JSON values often arrive).
     */
    public static boolean isNotNull(String str) {
        return str != null && str.trim().length() > 0 && !"null".equalsIgnoreCase(str.trim());
    }
}
