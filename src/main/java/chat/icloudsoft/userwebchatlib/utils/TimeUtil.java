/*
 * Formats a millisecond timestamp as hour and minute when it falls today, and with the full date
 * otherwise, in the device's time zone.
 */
package chat.icloudsoft.userwebchatlib.utils;

import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** 消息时间：当天只显示时分 */
    public static String getTime(long millis) {
        String pattern = DateUtils.isToday(millis) ? "HH:mm" : "yyyy-MM-dd HH:mm";
        return new SimpleDateFormat(pattern, Locale.getDefault()).format(new Date(millis));
    }
}
