/*
 * Reads and writes app settings in SharedPreferences. General values and per-account display names
 * go to the default preferences, while each account's blacklist lives in its own private file
 * named DM_BLACKLIST plus the account. Blacklist entries are keyed by a time string:
 * addToBlacklist stores an empty value and putBlacklistValue a given one. The two getters read
 * back either the values or the keys whose values are non-empty.
 */
package com.veltebex.vphone.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.veltebex.vphone.config.DMConstants;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class PrefsHelper {

    /**
     * 保存配置信息
     */
    public static boolean savePref(String name, Object value,
                                   Context context) {
        SharedPreferences preferences = PreferenceManager
                .getDefaultSharedPreferences(context);
        SharedPreferences.Editor editor = preferences.edit();
        // Types other than String, Integer, Boolean, Float and Long, null included, write nothing,
        // yet commit still runs on the empty edit.
        if (value instanceof String) {
            editor.putString(name, (String) value);
        } else if (value instanceof Integer) {
            editor.putInt(name, (Integer) value);
        }else if (value instanceof Boolean) {
            editor.putBoolean(name, (boolean) value);
        }else if (value instanceof Float) {
            editor.putFloat(name, (Float)value);
        }else if (value instanceof Long) {
            editor.putLong(name, (Long)value);
        }
        // commit writes synchronously and returns whether the write succeeded, unlike the apply
        // calls in the blacklist methods.
        return editor.commit();
    }

    public static String getPrefString(String key, Context context) {
        SharedPreferences value = PreferenceManager
                .getDefaultSharedPreferences(context);
        return value.getString(key, "");
    }

    public static boolean getPrefBoolean(String key, boolean defaultValue,
                                         Context context) {
        SharedPreferences value = PreferenceManager
                .getDefaultSharedPreferences(context);
        return value.getBoolean(key, defaultValue);
    }



    /**
     * 保存显示名
     */
    public static boolean saveDisplayName(String account, String name, Context context) {
        // The key is the constant plus the account, e.g. account "1001" gives
        // "dm_displayname1001"; getDisplayName returns "" when nothing was saved under it.
        return savePref(DMConstants.DM_DISPLAYNAME+account, name, context);
    }

    /**
     * 获取显示名
     */
    public static String getDisplayName(String key, Context context) {
        return getPrefString(DMConstants.DM_DISPLAYNAME+key, context);
    }


    /**
     * 添加到黑名单
     */
    public static void addToBlacklist(Context context, String account, String time) {
        context.getSharedPreferences(DMConstants.DM_BLACKLIST + account, Context.MODE_PRIVATE).edit().putString(time, "").apply();
    }

    /**
     * 获取黑名单
     */
    @SuppressWarnings("unchecked")
    public static List<String> getBlacklist(Context context, String account) {
        Map<String, ?> allEntries = context.getSharedPreferences(DMConstants.DM_BLACKLIST + account, Context.MODE_PRIVATE).getAll();
        List<String> allBlacklist = new ArrayList<>();
        if (allEntries.size() > 0) {
            // Example: after addToBlacklist(ctx, "a", "t1") and putBlacklistValue(ctx, "a", "t2",
            // "Bob"), this yields "" and "Bob", while getBlacklistNames yields only "t2"; the
            // order is whatever getAll's map gives, not insertion order.
            allBlacklist.addAll((Collection<String>) allEntries.values());
        }
        return allBlacklist;
    }

    /**
     * 获取黑名单中值不为空的键
     */
    public static List<String> getBlacklistNames(Context context, String account) {
        Map<String, ?> allEntries = context.getSharedPreferences(DMConstants.DM_BLACKLIST + account, Context.MODE_PRIVATE).getAll();
        List<String> allBlacklist = new ArrayList<>();
        for (Map.Entry<String, ?> entry : allEntries.entrySet()) {
            // The cast assumes every stored value is a String, which holds for entries written by
            // this class.
            if (!TextUtils.isEmpty((CharSequence) entry.getValue())) {
                allBlacklist.add(entry.getKey());
            }
        }
        return allBlacklist;
    }


    /**
     * 保存value到黑名单
     */
    public static void putBlacklistValue(Context context, String account, String time, String value) {
        context.getSharedPreferences(DMConstants.DM_BLACKLIST + account, Context.MODE_PRIVATE).edit().putString(time, value).apply();
    }

}
