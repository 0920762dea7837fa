/*
 * matches() requires the whole string to fit, so null, an empty string, 41 characters or a hyphen
 * all fail.
 */
package com.veltebex.vphone.util;

import java.util.regex.Pattern;

/**
 * 推送别名校验：1到40位字母、数字或下划线
 */
public class AliasValidator {

    private static final Pattern ALIAS = Pattern.compile("[A-Za-z0-9_]{1,40}");

    public static boolean isValid(String alias) {
        return alias != null && ALIAS.matcher(alias).matches();
    }
}
