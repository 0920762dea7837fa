/*
 * MD5 returns whatever Md5Util.getMD5 gives for the string.
 */
package com.zhy.user.framework.utils;

public class CrcUtil {

    public static String MD5(String str) {
        return Md5Util.getMD5(str);
    }
}
