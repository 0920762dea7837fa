/*
 * Groups independent static helpers for an Android app: showing and hiding the soft keyboard,
 * cutting timestamp text into display pieces, and formatting numbers, durations and week labels.
 * It also reads device and package facts, writes the app logo to a file for sharing, maps weather
 * codes to icons and draws a QR code into an ImageView. The methods share no state and may be
 * called in any order. Most parse their input directly, so malformed strings surface as runtime
 * exceptions unless the method catches NumberFormatException itself. controlKeyboardLayout is the
 * one helper whose effect persists: the listener it adds keeps running on every layout pass of the
 * view tree.
 */
package com.zhy.user.framework.utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.Log;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.zhy.user.R;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.contant.Constants;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.util.Hashtable;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 常用的帮助方法
 */
public class CommonUtil {

    /**
     * 判断一个集合为空
     */
    public static boolean isListEmpty(List list) {
        // Treats null and a list with no elements alike, so callers can skip a separate null
        // check.
        return list == null || list.isEmpty();
    }

    /**
     * 弹出软键盘
     *
     * @param et 输入框
     */
    public static void upKeyBoard(final EditText et) {
        // Focus is requested first so the delayed showSoftInput call has a focused view to target.
        et.requestFocus();
        et.setFocusableInTouchMode(true);
        // The 500 ms delay gives the view time to settle into focus before the keyboard is asked
        // for; the task runs on the Timer's own background thread, not the UI thread.
        final Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                // Cancelling inside the task stops the Timer thread after this single run.
                timer.cancel();
                InputMethodManager inputManager = (InputMethodManager) et.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et, 0);
            }
        }, 500);
    }

    public static String getIfEmptyStr(String str){
        // Any input StringUtil rejects comes back as an empty string; otherwise the input is
        // returned unchanged.
        if (!StringUtil.isNotNull(str)){
            return "";
        }
        return str;
    }
    public static String getStartEndTime(String str){
        if (StringUtil.isNotNull(str)){
            // Characters 11 to 15 are the HH:mm part of a "yyyy-MM-dd HH:mm..." or
            // "yyyy-MM-ddTHH:mm..." string; input shorter than 16 characters throws
            // StringIndexOutOfBoundsException.
            return str.substring(11,16);
        }
        return "";
    }
    public static String getStartDate(String str){
        if (StringUtil.isNotNull(str)){
            // Keeps the first 11 characters, i.e. the ten-character date plus the separator after
            // it, so the result ends in a space or "T".
            return str.substring(0,11);
        }
        return "";
    }
    public static float getFloat(String str){
        if (StringUtil.isNotNull(str)){
            // Non-numeric text that passes the check throws NumberFormatException; only rejected
            // input falls back to 0.
            return Float.parseFloat(str);
        }
        return 0;
    }

    public static float getStar(String str){
        if (StringUtil.isNotNull(str)){
            // Same parse as getFloat: a rating string becomes a float, and rejected input gives 0.
            return Float.parseFloat(str);
        }
        return 0;
    }
    /**
     *  2017-10-12T18:44:47
     *  10-12 18:44
     */
    public static String getDateTime(String str) {
        // Needs at least 16 characters; null or shorter input throws.
        String data = str.substring(5, 16).replace("T", " ");
        return data;

    }
    /**
     *  2017-10-12T18:44:47
     *  2017-10-12 18:44
     */
    public static String getDateTimeDetail(String str) {
        String data = str.substring(0, 16).replace("T", " ");
        return data;

    }
    /**
     *  2017-10-12T18:44:47
     *  2017-10-12 18:44:47
     */
    public static String getDateTimeComment(String str) {
        // Needs the full 19-character seconds-precision form; shorter input throws
        // StringIndexOutOfBoundsException.
        String data = str.substring(0, 19).replace("T", " ");
        return data;

    }
    /**
     * 关闭键盘
     */
    public static void hideSoftKeyboard(Activity ct) {
        InputMethodManager imm = (InputMethodManager) ct.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Without a focused view, or when that view has no window token, nothing is hidden.
        View focus = ct.getCurrentFocus();
        if (focus != null) {
            IBinder binder = focus.getWindowToken();
            if (binder != null)
                imm.hideSoftInputFromWindow(binder, 0);
        }
    }

    public static void closeSoftKeyboard(Context context, View view) {
        // 关闭输入法键盘
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Equivalent to imm != null && imm.isActive(); the view's window token identifies which
        // window's keyboard to hide.
        if (!(imm == null || !imm.isActive()))
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void openSoftKeyboard(Context context) {
        // 显示输入法键盘
        InputMethodManager inputMethodMgr = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // toggleSoftInput flips the current state, so if the keyboard is already shown this call
        // may hide it instead.
        inputMethodMgr.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
    }

    public static void showToast(final Context context, final String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
    }

    @SuppressWarnings("deprecation")
    public static boolean isApplicationBroughtToBackground(final Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the single most recent task is inspected; its top activity decides the answer.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        if (!tasks.isEmpty()) {
            ComponentName topActivity = tasks.get(0).topActivity;
            // True only when another package's activity is in front; an empty task list counts as
            // foreground.
            if (!topActivity.getPackageName().equals(context.getPackageName())) {
                return true;
            }
        }
        return false;
    }

    public static String formatSecond(int second) {
        // Splits a count of seconds into fields, e.g. 3725 gives Hour 1, Minute 62 - 60 = 2, Sec
        // 3725 - 120 - 3600 = 5.
        Integer Hour = second / 3600;
        Integer Minute = second / 60 - Hour * 60;
        Integer Sec = second - Minute * 60 - Hour * 60 * 60;
        String mHour="";
        // Under one hour the output is mm:ss with both fields zero-padded, e.g. 125 gives "02:05".
        if (Hour == 0) {
            if (Minute < 10 && Sec < 10) {
                return "0" + Minute + ":" + "0" + Sec;
            } else if (Minute < 10 && Sec >= 10) {
                return "0" + Minute + ":" + Sec;
            } else if (Minute >= 10 && Sec < 10) {
                return "" + Minute + ":" + "0" + Sec;
            } else if (Minute >= 10 && Sec >= 10) {
                return "" + Minute + ":" + Sec;
            }

        } else {
            // Hours below 10 get one leading zero, so 3725 gives "01:02:05"; from 10 hours on the
            // hour is printed as is, e.g. 36000 gives "10:00:00".
            if (Hour < 10) {
                mHour="0"+Hour;
                if (Minute < 10 && Sec < 10) {
                    return mHour+":" + "0" + Minute + ":" + "0" + Sec;
                } else if (Minute < 10 && Sec >= 10) {
                    return mHour+":" + "0" + Minute + ":" + Sec;
                } else if (Minute >= 10 && Sec < 10) {
                    return mHour+":" + Minute + ":" + "0" + Sec;
                } else if (Minute >= 10 && Sec >= 10) {
                    return mHour+":" + Minute + ":" + Sec;
                }

            } else {
                mHour=""+Hour;
                if (Minute < 10 && Sec < 10) {
                    return mHour+":" + "0" + Minute + ":" + "0" + Sec;
                } else if (Minute < 10 && Sec >= 10) {
                    return mHour+":" + "0" + Minute + ":" + Sec;
                } else if (Minute >= 10 && Sec < 10) {
                    return mHour+":" + Minute + ":" + "0" + Sec;
                } else if (Minute >= 10 && Sec >= 10) {
                    return mHour+":" + Minute + ":" + Sec;
                }

            }
        }
        return "00:00";
    }

    /**
     * 除保留一位小数
     */
    public static String castFloat1(String str) {
        String encStr = "";
        try {
            DecimalFormat df = new DecimalFormat("0.0");
            // DecimalFormat("0.0") keeps exactly one decimal and at least one integer digit, e.g.
            // "3.14159" gives "3.1" and ".5" gives "0.5"; unparsable text leaves the empty string,
            // while null is not caught here because parsing it throws NullPointerException.
            encStr = df.format(Float.parseFloat(str));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return encStr;
    }

    /**
     * 除保留一位小数
     */
    public static String castDouble1(String str) {
        String encStr = "";
        try {
            DecimalFormat df = new DecimalFormat("0.0");
            // Same as castFloat1 but parses as double, so long inputs keep more precision before
            // rounding.
            encStr = df.format(Double.parseDouble(str));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return encStr;
    }

    /**
     * 除保留两位小数
     */
    public static String castDouble2(String str) {
        String encStr = "";
        try {
            DecimalFormat df = new DecimalFormat("0.00");
            // Two decimals, e.g. "3.14159" gives "3.14" and "7" gives "7.00"; bad text returns "".
            encStr = df.format(Double.parseDouble(str));
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return encStr;
    }

    /**
     * 获取两位小数
     */
    public static double getTwoDecimal(double num) {
        // String.valueOf of any finite double contains a dot, even in exponent form such as
        // "1.0E10", so only NaN and the infinities skip the BigDecimal path, where new BigDecimal
        // would throw NumberFormatException.
        if (String.valueOf(num).contains(".")) {//防止出现NumberFormatException异常
            BigDecimal bg = new BigDecimal(num);
            // The BigDecimal holds the exact binary value of num, and rounding half up to two
            // places works on that value, e.g. 3.14159 gives 3.14.
            return bg.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();

        } else {
            return num;
        }
    }

    /**
     * 获取百分比
     */
    public static String getPerCount(String right_per) {
        String str = "";
        try {
            // Multiplies the ratio by 100 and truncates toward zero via the int cast, e.g. "0.256"
            // gives 25.6 and then "25%"; a bad string yields "".
            str = (int) (Double.parseDouble(right_per) * 100) + "%";
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return str;
    }

    /*
     * 转化成当前日期
     */
    public static String getChartDay(String longM) {
        // longM is epoch milliseconds as text; Long.parseLong throws NumberFormatException on
        // anything else, which this method does not catch.
        String yyyymmdd=DateUtil.getOnlyDateFromMilliseconds(Long.parseLong(longM));
        String str="";
        String currentDay = DateUtil.getOnlyDateFromMilliseconds(System.currentTimeMillis());
        // A date equal to today shows as 今天; otherwise substrings 5-7 and 8-10 take month and day
        // from a yyyy-MM-dd date to give "MM/dd".
        if (yyyymmdd.equals(currentDay)) {
            str="今天";
        } else {
            str = yyyymmdd.substring(5,7)+"/" + yyyymmdd.substring(8,10);
        }
        return str;
    }

    /*
     　* beginDate形式：yyyy-MM-dd   endDate形式：yyyy-MM-dd
    　 */
    public static String  getWeekStr(String beginDate, String endDate) {
        String str = "";
        if (StringUtil.isNotNull(beginDate)&&StringUtil.isNotNull(endDate)) {
            // Appending midnight and then subtracting one hour (3600*1000 ms) moves endStr to the
            // day before endDate, so the range shown ends on the previous day.
            endDate=endDate+" 00:00:00";
            String endStr=DateUtil.getOnlyDateFromMilliseconds(DateUtil.getMillisecondsFromString(endDate)-(3600*1000));
            String currentDay = DateUtil.getOnlyDateFromMilliseconds(System.currentTimeMillis());
            // When that previous day is today the label is 本周; otherwise it is "MM/dd-MM/dd" built
            // from beginDate and endStr, and a missing date on either side returns "".
            if (endStr.equals(currentDay)) {
                str ="本周";
            }else{
                str =beginDate.substring(5,7)+"/" + beginDate.substring(8,10)+"-"+endStr.substring(5,7)+"/" + endStr.substring(8,10);
            }
        }
        return str;
    }

    /*
     * 获取手机的IMEI
     */
    public static String getIMEI(Context context) {
        TelephonyManager ts = (TelephonyManager) context
                .getSystemService(Context.TELEPHONY_SERVICE);

        // getDeviceId throws SecurityException without the phone-state permission and may return
        // null on devices without a telephony ID.
        String IMEI = ts.getDeviceId();
        return IMEI;

    }

    /**
     * 获取版本名
     */
    public static String getAppVersionName(Context context) {
        PackageManager packageManager = context.getPackageManager();

        String versionCode = "";
        try {
            // Flag 0 requests no extra package details; if the lookup fails the empty string is
            // returned.
            PackageInfo packInfo = packageManager.getPackageInfo(
                    context.getPackageName(), 0);
            versionCode = packInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return versionCode;
    }

    public static String getNickName(String str){
        String nickname;
        // Blank nicknames are replaced by the placeholder text 暂无昵称.
        if (StringUtil.isNotNull(str)){
            nickname=str;
        }else{
            nickname="暂无昵称";
        }
        return nickname;
    }
    public static void controlKeyboardLayout(final View root, final View editLayout) {
        // Each call adds a new listener that is never removed, so calling it twice on the same
        // root registers two.
        root.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect rect = new Rect();
                root.getWindowVisibleDisplayFrame(rect);
                // Height of the root view below the visible frame, which is the area covered by
                // the keyboard or system UI.
                int rootInVisibleHeigh=root.getRootView().getHeight()-rect.bottom;
                LogUtil.log("keyboard:"+rootInVisibleHeigh);
                // 100 px is the threshold used to decide between keyboard shown and hidden.
                if (rootInVisibleHeigh > 100) {
                    //若不可视区域高度大于100，则键盘显示
                    Log.v("hjb","不可视区域高度大于100，则键盘显示");
                    int[] location = new int[2];
                    editLayout.getLocationInWindow(location);
                    // Scrolls by how far the bottom of editLayout sits below the visible bottom,
                    // e.g. editLayout at y 1000 with height 200 and rect.bottom 1100 scrolls the
                    // root up by 100 px.
                    int srollHeight=(location[1] + editLayout.getHeight()) - (rect.bottom);
                    root.scrollTo(0,srollHeight);
                } else {
                    //键盘隐藏
                    Log.v("hjb","不可视区域高度小于100，则键盘隐藏");
                    // Resets the scroll whenever the keyboard is judged hidden, undoing the
                    // earlier offset.
                    root.scrollTo(0, 0);
                }

            }
        });
    }

    /*
    获取电话铃声长度
     */
    static public int getRingDuring(String mUri){
		 MediaPlayer mediaPlayer = new MediaPlayer();
	        try {
	            // mUri is passed as a path or URI string; errors from setDataSource or prepare are
	            // only printed and execution goes on.
	            mediaPlayer.setDataSource(mUri);
	            mediaPlayer.prepare();
	        } catch (IOException e) {
	            e.printStackTrace();
	        } catch (Exception e) {
	          e.printStackTrace();
	        }

	        // Duration is in milliseconds; the player is released before returning, so each call
	        // opens and frees its own MediaPlayer.
	        int duration = mediaPlayer.getDuration();
	        Log.d("ACETEST","### duration: "+duration);
	        mediaPlayer.release();
	        return duration;
	}
    /**
     * 创建分享用的图标
     */
    public static String createShareLogo(){
        String fileName=null;
        //把logo图片存入到本地
        String path= Constants.FILE_PATH_BASE;
        try {
            File file=new File(path);
            //文件不存在就新建文件夹
            if (!file.exists()){
                file.mkdirs();
            }
            // The file name is fixed, so every call overwrites the same man.jpg.
            fileName=path+"/"+"man.jpg";
            Bitmap pic=BitmapFactory.decodeResource(SoftApplication.softApplication.getResources(), R.drawable.ic_logo);
            FileOutputStream fos=new FileOutputStream(fileName);
            try {
                // Quality 100 is the highest JPEG setting; the finally block closes the stream
                // even if compress or flush throws.
                pic.compress(Bitmap.CompressFormat.JPEG,100,fos);
                fos.flush();
            } finally {
                fos.close();
            }
        }catch (Throwable t){
            // Any failure, including an undecodable resource or an unwritable path, ends with null
            // instead of a path.
            t.printStackTrace();
            fileName=null;
        }
        return fileName;
    }

    /**
     * 判断服务是否启动
     */
    public static boolean isServiceRunning(String servicename,Context context) {
        ActivityManager mActivityManager = (ActivityManager)context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // Looks at no more than 100 running services and compares each one's fully qualified class
        // name with servicename.
        List<ActivityManager.RunningServiceInfo> mServiceList = mActivityManager
                .getRunningServices(100);
        for (ActivityManager.RunningServiceInfo info : mServiceList) {
            if (servicename.equals(info.service.getClassName()))
                return true;
        } return false;

    }

    public static int getWeatherImg(String type){
        int img=-1;
        // Comparing with the literal first lets a null type fall through to -1 without an
        // exception; codes 0-32, 39, 49, 53-58, 99, 301 and 302 have icons, and any other code,
        // such as 33, returns -1, which callers must check before using it as a resource id.
        if ("0".equals(type)){
            img=R.mipmap.ic_weather_0;
        }else if("1".equals(type)){
            img=R.mipmap.ic_weather_1;
        }else if("2".equals(type)){
            img=R.mipmap.ic_weather_2;
        }else if("3".equals(type)){
            img=R.mipmap.ic_weather_3;
        }else if("4".equals(type)){
            img=R.mipmap.ic_weather_4;
        }else if("5".equals(type)){
            img=R.mipmap.ic_weather_5;
        }else if("6".equals(type)){
            img=R.mipmap.ic_weather_6;
        }else if("7".equals(type)){
            img=R.mipmap.ic_weather_7;
        }else if("8".equals(type)){
            img=R.mipmap.ic_weather_8;
        }else if("9".equals(type)){
            img=R.mipmap.ic_weather_9;
        }else if("10".equals(type)){
            img=R.mipmap.ic_weather_10;
        }else if("11".equals(type)){
            img=R.mipmap.ic_weather_11;
        }else if("12".equals(type)){
            img=R.mipmap.ic_weather_12;
        }else if("13".equals(type)){
            img=R.mipmap.ic_weather_13;
        }else if("14".equals(type)){
            img=R.mipmap.ic_weather_14;
        }else if("15".equals(type)){
            img=R.mipmap.ic_weather_15;
        }else if("16".equals(type)){
            img=R.mipmap.ic_weather_16;
        }else if("17".equals(type)){
            img=R.mipmap.ic_weather_17;
        }else if("18".equals(type)){
            img=R.mipmap.ic_weather_18;
        }else if("19".equals(type)){
            img=R.mipmap.ic_weather_19;
        }else if("20".equals(type)){
            img=R.mipmap.ic_weather_20;
        }else if("21".equals(type)){
            img=R.mipmap.ic_weather_21;
        }else if("22".equals(type)){
            img=R.mipmap.ic_weather_22;
        }else if("23".equals(type)){
            img=R.mipmap.ic_weather_23;
        }else if("24".equals(type)){
            img=R.mipmap.ic_weather_24;
        }else if("25".equals(type)){
            img=R.mipmap.ic_weather_25;
        }else if("26".equals(type)){
            img=R.mipmap.ic_weather_26;
        }else if("27".equals(type)){
            img=R.mipmap.ic_weather_27;
        }else if("28".equals(type)){
            img=R.mipmap.ic_weather_28;
        }else if("29".equals(type)){
            img=R.mipmap.ic_weather_29;
        }else if("30".equals(type)){
            img=R.mipmap.ic_weather_30;
        }else if("31".equals(type)){
            img=R.mipmap.ic_weather_31;
        }else if("32".equals(type)){
            img=R.mipmap.ic_weather_32;
        }else if("39".equals(type)){
            img=R.mipmap.ic_weather_39;
        }else if("49".equals(type)){
            img=R.mipmap.ic_weather_49;
        }else if("53".equals(type)){
            img=R.mipmap.ic_weather_53;
        }else if("54".equals(type)){
            img=R.mipmap.ic_weather_54;
        }else if("55".equals(type)){
            img=R.mipmap.ic_weather_55;
        }else if("56".equals(type)){
            img=R.mipmap.ic_weather_56;
        }else if("57".equals(type)){
            img=R.mipmap.ic_weather_57;
        }else if("58".equals(type)){
            img=R.mipmap.ic_weather_58;
        }else if("99".equals(type)){
            img=R.mipmap.ic_weather_99;
        }else if("301".equals(type)){
            img=R.mipmap.ic_weather_301;
        }else if("302".equals(type)){
            img=R.mipmap.ic_weather_302;
        }
        return img;
    }
    public static void createQRImage(ImageView imageView, String url, int QR_WIDTH, int QR_HEIGHT)
    {
        try
        {
            //判断URL合法性
            if (url == null || "".equals(url) || url.length() < 1)
            {
                // Null or empty text leaves the ImageView unchanged.
                return;
            }
            Hashtable<EncodeHintType, String> hst = new Hashtable<EncodeHintType, String>();
            // The UTF-8 hint lets non-ASCII text be encoded in the code.
            hst.put(EncodeHintType.CHARACTER_SET, "utf-8");
            QRCodeWriter writer = new QRCodeWriter();
            //生成二维码矩阵信息
            BitMatrix martix = writer.encode(url, BarcodeFormat.QR_CODE, QR_WIDTH, QR_HEIGHT,hst);
            //定义数组长度为矩阵高度*矩阵宽度，用于记录矩阵中像素信息
            int[] pixels = new int[QR_WIDTH * QR_HEIGHT];

            // Fills pixels row by row at index y * QR_WIDTH + x, so with width 200 the module at x
            // 3, y 2 lands at 403; set modules become opaque black, others opaque white.
            for (int y = 0; y < QR_HEIGHT; y++)
            {
                for (int x = 0; x < QR_WIDTH; x++)
                {
                    if (martix.get(x, y))
                    {
                        //记录黑块信息
                        pixels[ y * QR_WIDTH + x] = 0xff000000;
                    }else{
                        pixels[ y * QR_WIDTH + x] = 0xFFFFFFFF;
                    }

                }
            }
            // ARGB_8888 takes the int colors as given, and the stride QR_WIDTH matches the row
            // layout of pixels.
            Bitmap bitmap = Bitmap.createBitmap(QR_WIDTH, QR_HEIGHT, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, QR_WIDTH, 0, 0, QR_WIDTH, QR_HEIGHT);
            imageView.setImageBitmap(bitmap);

        } catch (WriterException e)
        {
            // An encoding failure is printed and the ImageView keeps its previous image.
            e.printStackTrace();
        }
    }


}
