/*
 * Builds signed requests for the app's REST back end and exposes each endpoint as an RxJava
 * Observable. getInstance() lazily builds one Retrofit instance on a shared OkHttpClient, which
 * has millisecond timeouts and a body logger that splits long lines, and stores the NetAPI proxy
 * in the static api field. Every endpoint method is static and reads api directly, so
 * getInstance() must run before the first endpoint call. Each endpoint puts its own fields in a
 * temporary map; addParam (form fields) or getRequestBody (multipart) then turns that map into a
 * JSON "biz" value and adds a timestamp, the stored token and an MD5 sign. Upload endpoints also
 * attach file parts built by getImgList, getVideoAndImg or getFeedbackFiles, and getObservable
 * runs the call on the io scheduler and delivers results on the Android main thread.
 */
package com.zhy.user.framework.network.retrofit;

import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.zhy.user.framework.application.SoftApplication;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.framework.network.AppConstants;
import com.zhy.user.framework.network.ServerConstants;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.DateUtil;
import com.zhy.user.framework.utils.LogUtils;
import com.zhy.user.framework.utils.Md5Util;
import com.zhy.user.framework.utils.StringUtil;
import com.zhy.user.ui.home.market.bean.ProductsOrderBean;
import com.zhy.user.ui.home.market.bean.SkusNumberBean;
import com.zhy.user.ui.home.park.bean.AddTimeBean;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * API_BASE_URL is used unqualified, so it is read from one of the two implemented constant
 * interfaces; the timeout constants are read from AppConstants by name.
 */
public class RetrofitUtils implements AppConstants, ServerConstants {
    /**
     * Singleton returned by getInstance; it is non-null once getInstance has run. The object has
     * no instance fields, so every piece of real state lives in the static fields below.
     */
    private static RetrofitUtils instance;
    /**
     * Set only inside createApi and used there once to create the NetAPI proxy; nothing else in
     * this class reads it afterwards.
     */
    private static Retrofit retrofit;
    /**
     * Built lazily by getOkHttpClient and reused, so whichever caller builds it first fixes its
     * timeouts and logging for every later request, including callers outside this class that use
     * the public getter.
     */
    private static OkHttpClient okHttpClient;

    /**
     * 作用:   实例化Retrofit对象，并创建好请求方法集合的实例
     */
    private static RetrofitUtils createApi() {
        // Needs the OkHttp client first, then the Gson converter so JSON responses are turned into
        // NetAPI's declared types, then the RxJava adapter so NetAPI methods can return
        // Observable. Without that adapter the Observable return types in NetAPI could not be
        // created.
        retrofit = new Retrofit.Builder()
                .baseUrl(API_BASE_URL)
                .client(getOkHttpClient())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        // This is the only assignment of the static api field, and it happens before the new
        // RetrofitUtils is returned. Every endpoint method below therefore works only after
        // getInstance() has been called at least once.
        api = retrofit.create(NetAPI.class);
        return new RetrofitUtils();
    }

    /**
     * 作用:   使用OkHttp进行连接的配置
     * 注意:   可以在此方法设置拦截器、缓存等等
     */
    public static OkHttpClient getOkHttpClient() {
        // The null check means the client is built only once. Later calls return the same object,
        // so changes to the interceptor or timeouts here take effect only on a fresh process.
        if (okHttpClient == null) {
            //日志拦截器
            HttpLoggingInterceptor interceptor = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
                @Override
                public void log(String message) {
                    // Splits each logged message into 3000-character slices so a long body is not
                    // cut off by the logger. Example: a 7000-character message gives slices 0 to
                    // 3000, 3000 to 6000 and 6000 to 7000. A message of exactly 3000 characters
                    // goes to the else branch and is logged whole.
                    if (message.length() > 3000) {
                        // i advances by 3000 each round, so the loop runs ceil(length / 3000)
                        // times; for 7000 characters that is i = 0, 3000 and 6000.
                        for (int i = 0; i < message.length(); i += 3000) {
                            //当前截取的长度<总长度则继续截取最大的长度来打印
                            if (i + 3000 < message.length())
                                LogUtils.d("返回数据:" + message.substring(i, i + 3000));
                            else {
                                // The last slice is shorter than 3000 characters, so it ends at
                                // message.length() instead of i + 3000 to avoid an index past the
                                // end.
                                LogUtils.d("返回数据:" + message.substring(i, message.length()));
                            }
                        }
                    } else {
                        LogUtils.d("返回数据:" + message);
                    }
                }
            });
            // BODY level passes request and response lines, headers and full bodies to the logger
            // above line by line, so large JSON bodies reach the chunking branch.
            interceptor.setLevel(HttpLoggingInterceptor.Level.BODY);

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Both timeouts are passed as milliseconds; if the AppConstants values are changed,
            // they must stay in milliseconds or this unit must change with them.
            okHttpClient = builder.readTimeout(AppConstants.HTTP_READ_TIMEOUT, TimeUnit.MILLISECONDS)
                    .connectTimeout(AppConstants.HTTP_CONNECT_TIMEOUT, TimeUnit.MILLISECONDS)
                    .addInterceptor(interceptor)
                    .build();
        }
        return okHttpClient;
    }

    /**
     * 作用:   单例模式获取RetrofitUtils实例
     */
    public static RetrofitUtils getInstance() {
        //若没有实例化，先实例化Retrofit
        if (instance == null) {
            // First call builds Retrofit, the client (if not already built) and the api proxy.
            // Later calls return the stored instance without rebuilding anything.
            instance = createApi();
        }
        return instance;
    }

    /**
     * Produces the MD5 signature that addParam and getRequestBody attach as "sign". It hashes the
     * URL-encoded biz JSON, then the timestamp, then a fixed suffix, in that order. For example
     * biz {"a":"1"} is encoded to %7B%22a%22%3A%221%22%7D before the timestamp is appended.
     */
    private static String getSign(String biz, String timestamp) throws UnsupportedEncodingException {
        // The server can only match this signature if it builds the same concatenation. Changing
        // the encoding charset, the order of the three parts or the suffix changes every
        // signature.
        return Md5Util.getMD5(URLEncoder.encode(biz, "UTF-8") + timestamp + "SIGN_SALT_PLACEHOLDER");
    }

    /**
     * Fills the form-field map with the four fields every non-multipart endpoint sends: biz,
     * timestamp, token and sign. The caller's field map is serialized once, and that same string
     * is both sent and signed.
     */
    private static void addParam(Map<String, Object> paramsMap, Map<String, Object> tempMap) {
        Gson gson = new Gson();
        // Gson writes keys in HashMap iteration order. Because biz and the signature use this one
        // string, the order does not affect whether they match. Strings are written quoted and
        // ints or doubles unquoted, so "offset":"0" and "offset":0 are different biz texts.
        String info = gson.toJson(tempMap);
        paramsMap.put("biz", info);
        LogUtils.d("请求参数：" + info);
        // The same timestamp string is sent as a field and fed into the signature, so the two
        // always agree for one request.
        String timestamp = DateUtil.getCurrentDateTimeyyyyMMddHHmmss();
        paramsMap.put("timestamp", timestamp);
        // A null or empty stored token is sent as "0", so the token field is present on every
        // request, including before login.
        if (SharedPrefHelper.getInstance().getToken() != null && !SharedPrefHelper.getInstance().getToken().equals("")) {
            paramsMap.put("token", SharedPrefHelper.getInstance().getToken());
        } else {
            paramsMap.put("token", "0");
        }
        // UTF-8 is a charset every Java platform must support, so the encoding exception is not
        // expected; if it were thrown, the map would have no "sign" entry.
        try {
            paramsMap.put("sign", RetrofitUtils.getSign(info, timestamp));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }

    /**
     * Performs the same steps as addParam and fills the same four fields with the same values.
     */
    private static void addObjectParam(Map<String, Object> paramsMap, Map<String, Object> tempMap) {
        Gson gson = new Gson();
        String info = gson.toJson(tempMap);
        paramsMap.put("biz", info);
        LogUtils.d("请求参数：" + info);
        String timestamp = DateUtil.getCurrentDateTimeyyyyMMddHHmmss();
        paramsMap.put("timestamp", timestamp);
        if (SharedPrefHelper.getInstance().getToken() != null && !SharedPrefHelper.getInstance().getToken().equals("")) {
            paramsMap.put("token", SharedPrefHelper.getInstance().getToken());
        } else {
            paramsMap.put("token", "0");
        }
        try {
            paramsMap.put("sign", RetrofitUtils.getSign(info, timestamp));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
    }


    /**
     * Runs the network call on the io scheduler and delivers results on the Android main thread,
     * so subscribers may update views directly. Retrofit sends nothing until the returned
     * Observable is subscribed.
     */
    private static Observable<?> getObservable(Observable<?> observable) {
        return observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Multipart counterpart of addParam: it produces the same four values (biz, timestamp, token
     * and sign), but wraps each one as a multipart/form-data RequestBody so they can travel with
     * file parts.
     */
    private static void getRequestBody(Map<String, RequestBody> paramsMap, Map<String, Object> tempMap) {
        Gson gson = new Gson();
        String info = gson.toJson(tempMap);
        LogUtils.d("请求参数：" + info);
        // The biz JSON is logged before wrapping and is the exact text signed below, so the
        // multipart biz and sign stay consistent just as in addParam.
        RequestBody requestInfo = RequestBody.create(MediaType.parse("multipart/form-data"), info);
        paramsMap.put("biz", requestInfo);
        String timestamp = DateUtil.getCurrentDateTimeyyyyMMddHHmmss();
        RequestBody requestTimestamp = RequestBody.create(MediaType.parse("multipart/form-data"), timestamp);
        paramsMap.put("timestamp", requestTimestamp);
        String token ;
        // TextUtils.isEmpty treats null and "" alike, which matches the null-or-empty test in
        // addParam, so both paths send token "0" in the same cases.
        if (!TextUtils.isEmpty(SharedPrefHelper.getInstance().getToken())){
            token = SharedPrefHelper.getInstance().getToken();
        }else {
            token = "0";
        }
        RequestBody requestToken = RequestBody.create(MediaType.parse("multipart/form-data"),token);
         paramsMap.put("token", requestToken);
        // Starting from "" means a sign part is always added, even when getSign throws. In that
        // case the part is simply empty.
        String sign = "";
        try {
            sign = getSign(info, timestamp);
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        RequestBody requestSign = RequestBody.create(MediaType.parse("multipart/form-data"), sign);
        paramsMap.put("sign", requestSign);
    }

    /**
     * Builds one image part per path, all under the same form key. A null or empty list gives null
     * instead of an empty list, and callers pass that null straight to the api method.
     */
    private static List<MultipartBody.Part> getImgList(String key, List<String> imgs) {
        List<MultipartBody.Part> parts;
        if (imgs == null || imgs.size() == 0) {
            parts = null;
        } else {
            parts = new ArrayList<>();
            for (int i = 0; i < imgs.size(); i++) {
                File file = new File(imgs.get(i));
                // A File-backed body reads the file when the request is written, not here, so the
                // file must still exist when the Observable is subscribed.
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                // The part's file name is the last path segment of each path, e.g.
                // "/sdcard/a/b.jpg" gives "b.jpg".
                MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
                parts.add(part);
            }
        }
        return parts;
    }

    /**
     * Builds a list with at most one video part followed by image parts; the video and image keys
     * can differ. It always returns a non-null list. Whether the video is added depends on
     * StringUtil.isNotNull(videoPath), and callers that pass "" rely on that check.
     */
    private static List<MultipartBody.Part> getVideoAndImg(String imgKey, List<String> list, String videoKey, String videoPath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (StringUtil.isNotNull(videoPath)) {
            File videoFile = new File(videoPath);
            RequestBody requestVideo = RequestBody.create(MediaType.parse("video/*"), videoFile);
            MultipartBody.Part partVideo = MultipartBody.Part.createFormData(videoKey, videoFile.getName(), requestVideo);
            parts.add(partVideo);
        }
        // Images are added after the video, so the video, when present, is always the first part.
        if (list != null && list.size() > 0) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part partImg = MultipartBody.Part.createFormData(imgKey, file.getName(), requestFile);
                parts.add(partImg);
            }
        }
        return parts;
    }

    /**
     * Collects video, recording and image parts for the complaint endpoint, all under the single
     * key "file", in that order: video, recording, images. It returns an empty list rather than
     * null when nothing is given.
     */
    private static List<MultipartBody.Part> getFeedbackFiles(List<String> list, String videoPath, String recordPath) {
        List<MultipartBody.Part> parts = new ArrayList<>();
        if (StringUtil.isNotNull(videoPath)) {
            File videoFile = new File(videoPath);
            RequestBody requestVideo = RequestBody.create(MediaType.parse("video/*"), videoFile);
            MultipartBody.Part partVideo = MultipartBody.Part.createFormData("file", videoFile.getName(), requestVideo);
            parts.add(partVideo);
        }
        if (StringUtil.isNotNull(recordPath)) {
            File recordFile = new File(recordPath);
            RequestBody recordVideo = RequestBody.create(MediaType.parse("video/*"), recordFile);
            MultipartBody.Part partRecord = MultipartBody.Part.createFormData("file", recordFile.getName(), recordVideo);
            parts.add(partRecord);
        }
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                File file = new File(list.get(i));
                RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
                MultipartBody.Part partImg = MultipartBody.Part.createFormData("file", file.getName(), requestFile);
                parts.add(partImg);
            }
        }
        return parts;
    }

    /**
     * Builds up to two parts under the key "files": the image first, then the video. Each one is
     * skipped when its path is null or empty, and both paths are logged before the checks.
     */
    private static List<MultipartBody.Part> getVideoList (String imgPath,String videoPath){
        List<MultipartBody.Part> parts = new ArrayList<>();
        LogUtils.d("============imgPath========"+imgPath);
        if (!TextUtils.isEmpty(imgPath)) {
            File imgFile = new File(imgPath);
            RequestBody requestImg = RequestBody.create(MediaType.parse("image/*"), imgFile);
            MultipartBody.Part partImg  = MultipartBody.Part.createFormData("files", imgFile.getName(), requestImg);
            parts.add(partImg);
        }
        LogUtils.d("============videoPath========"+videoPath);
        if (!TextUtils.isEmpty(videoPath)){
            File videoFile = new File(videoPath);
            RequestBody requestVideo = RequestBody.create(MediaType.parse("video/*"),videoFile);
            MultipartBody.Part partVideo = MultipartBody.Part.createFormData("files", videoFile.getName(), requestVideo);
            parts.add(partVideo);
        }
        return parts;
    }



    /**
     * Compresses an image to at most 720 by 1080 pixels as PNG with quality 80. The result is
     * written to the shared Pictures directory and sent as one part under the given key.
     */
    private static MultipartBody.Part getImg(String key, String filepath) {
        File file;
        try {
            file = new Compressor(SoftApplication.softApplication)
                    .setMaxWidth(720)
                    .setMaxHeight(1080)
                    .setQuality(80)
                    .setCompressFormat(Bitmap.CompressFormat.PNG)
                    .setDestinationDirectoryPath(
                            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).getAbsolutePath())
                    .compressToFile(new File(filepath));
        } catch (IOException e) {
            // Compressor 2 reports a failed compression; the original image is sent instead.
            file = new File(filepath);
        }
        // file is either the compressed copy or the original path, so the part's file name depends
        // on which branch ran.
        RequestBody requestFile = RequestBody.create(MediaType.parse("image/*"), file);
        MultipartBody.Part part = MultipartBody.Part.createFormData(key, file.getName(), requestFile);
        return part;
    }

    /**
     * Copies a map's keys into a new list in the map's iteration order; for a HashMap that order
     * is not the insertion order.
     */
    public static List<String> getKeys(Map<String, String> map) {
        List<String> list = new ArrayList<>();
        Set<String> set = map.keySet();
        Iterator<String> iter = set.iterator();
        while (iter.hasNext()) {
            list.add(iter.next());
        }
        return list;
    }

    /**
     * Null until getInstance() runs createApi. Every endpoint below dereferences it without a
     * check.
     */
    private static NetAPI api;


    /**
     * Sends mobile and password inside the signed biz JSON. Before a login the stored token is
     * usually empty, so this request normally carries token "0".
     */
    public static Observable login(String mobile, String password) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            tempMap.put("password", password);
            // Any exception while building the map is only printed, and the request below is still
            // made with whatever fields were added so far.
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.login(paramsMap));
    }

    /**
     * Sends only image parts under "files", with no biz, timestamp, token or sign. An empty or
     * null list reaches api.uploads as null because of getImgList.
     */
    public static Observable uploadImgs(List<String> partList) {
        return getObservable(api.uploads(getImgList("files", partList)));
    }

    /**
     * Sends third and type as given to the third-party login endpoint, using the standard signed
     * form fields.
     */
    public static Observable thirdLogin(String third, String type) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("third", third);
            tempMap.put("type", type);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.thirdLogin(paramsMap));
    }

    /**
     * Coordinates are passed as strings, so they appear quoted in biz, e.g. "ulat":"30.5".
     */
    public static Observable home(String ulat, String ulon, String user_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ulat", ulat);
            tempMap.put("ulon", ulon);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.home(paramsMap));
    }


    /**
     * Same coordinate keys as home but without user_id, sent to the homeBusiness endpoint.
     */
    public static Observable homeBusiness(String ulat, String ulon) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ulat", ulat);
            tempMap.put("ulon", ulon);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.homeBusiness(paramsMap));
    }

    /**
     * Uses the keys lat, lon and cityName instead of the ulat/ulon pair used by home.
     */
    public static Observable lifeServer(String lat, String lon, String cityName) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("lat", lat);
            tempMap.put("lon", lon);
            tempMap.put("cityName", cityName);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.lifeServer(paramsMap));
    }

    /**
     * Sends only mobile; getcaptcha3 below builds the identical body but calls a different
     * endpoint.
     */
    public static Observable getcaptcha(String mobile) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getcaptcha(paramsMap));
    }

    /**
     * Sends mobile, password and verification together; updatePassword below sends the same three
     * keys to its own endpoint.
     */
    public static Observable register(String mobile, String password, String verification) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            tempMap.put("password", password);
            tempMap.put("verification", verification);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.register(paramsMap));
    }


    /**
     * Same one-field body as getcaptcha, routed to api.getcaptcha3.
     */
    public static Observable getcaptcha3(String mobile) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getcaptcha3(paramsMap));
    }

    /**
     * Three-argument overload keyed by mobile; the four-argument updatePassword further down adds
     * user_id and calls api.updatePwd instead.
     */
    public static Observable updatePassword(String mobile, String password, String verification) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            tempMap.put("password", password);
            tempMap.put("verification", verification);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updatePassword(paramsMap));
    }

    /**
     * Sends rpty_id and user_id unconditionally, so null arguments go into the JSON as nulls or
     * are dropped, depending on the Gson settings.
     */
    public static Observable repairDetail(String rpty_id,String user_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("rpty_id", rpty_id);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.repairDetail(paramsMap));
    }

    /**
     * Sends province_id to look up cities; the result feeds area and community lookups in the same
     * way.
     */
    public static Observable city(String province_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("province_id", province_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.city(paramsMap));
    }

    /**
     * One-field lookup keyed by city_id.
     */
    public static Observable area(String city_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("city_id", city_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.area(paramsMap));
    }

    /**
     * The field map is empty, so biz is "{}" and the signature is the MD5 of "%7B%7D" plus
     * timestamp plus suffix.
     */
    public static Observable province() {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.province(paramsMap));
    }


    /**
     * Same city_id body as area but sent to the community endpoint.
     */
    public static Observable community(String city_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("city_id", city_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.community(paramsMap));
    }


    /**
     * Sends community_id to the buliding endpoint; the name is used as it appears in NetAPI.
     */
    public static Observable buliding(String community_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("community_id", community_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.buliding(paramsMap));
    }


    /**
     * Sends building_id to list units.
     */
    public static Observable unit(String building_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("building_id", building_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.unit(paramsMap));
    }

    /**
     * Each id is sent only when StringUtil.isNotNull accepts it, so the caller can look up by
     * unit, by road, by both, or with biz "{}".
     */
    public static Observable hourse(String unit_id, String road_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            if (StringUtil.isNotNull(unit_id)) {
                tempMap.put("unit_id", unit_id);
            }
            if (StringUtil.isNotNull(road_id)) {
                tempMap.put("road_id", road_id);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.hourse(paramsMap));
    }


    /**
     * city_id is optional here, unlike area and community where it is always sent.
     */
    public static Observable road(String city_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            if (StringUtil.isNotNull(city_id)) {
                tempMap.put("city_id", city_id);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.road(paramsMap));
    }


    /**
     * Sends repair_type to fetch the subtypes for that value.
     */
    public static Observable getRepairSmall(String repair_type) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("repair_type", repair_type);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getRepairSmall(paramsMap));
    }

    /**
     * Multipart order submission: required fields always go into biz, and reserve_time, repair_id,
     * repair_smalltype and order_money only when StringUtil.isNotNull accepts them. Images go
     * under imgKey; the video key is "file" with an empty path, so whether any video part is added
     * depends on StringUtil.isNotNull("").
     */
    public static Observable insertUserOrder(String user_id, String user_phone, String ro_type,
                                             String user_name, String reserve_time, String order_address, String content,
                                             String repair_id, String order_status, String repair_smalltype, String repair_type,
                                             String order_lon, String order_lat, String order_money,
                                             String imgKey, List<String> list) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("user_phone", user_phone);
            tempMap.put("ro_type", ro_type);
            tempMap.put("user_name", user_name);
            if (StringUtil.isNotNull(reserve_time)) {
                tempMap.put("reserve_time", reserve_time);
            }
            tempMap.put("order_address", order_address);
            tempMap.put("content", content);
            if (StringUtil.isNotNull(repair_id)) {
                tempMap.put("repair_id", repair_id);
            }
            tempMap.put("order_status", order_status);
            if (StringUtil.isNotNull(repair_smalltype)) {
                tempMap.put("repair_smalltype", repair_smalltype);
            }
            tempMap.put("repair_type", repair_type);
            tempMap.put("order_lon", order_lon);
            tempMap.put("order_lat", order_lat);
            if (StringUtil.isNotNull(order_money)) {
                tempMap.put("order_money", order_money);
            }
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // getVideoAndImg never returns null, so this call always receives a list, empty when there
        // are no images.
        return getObservable(api.insertUserOrder(paramsMap, getVideoAndImg(imgKey, list, "file", "")));
    }

    /**
     * ulat, ulon, offset and limit are always sent; each filter is added only when non-null per
     * StringUtil, so an unset filter is omitted rather than sent empty.
     */
    public static Observable repairList(String ulat, String ulon, String offset, String limit,
                                        String province_id, String city_id, String area_id,
                                        String order_num, String distance, String star,
                                        String type_name, String person_type) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ulat", ulat);
            tempMap.put("ulon", ulon);
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);

            if (StringUtil.isNotNull(province_id))  tempMap.put("province_id", province_id);
            if (StringUtil.isNotNull(city_id))    tempMap.put("city_id", city_id);
            if (StringUtil.isNotNull(area_id))    tempMap.put("area_id", area_id);
            if (StringUtil.isNotNull(order_num))   tempMap.put("order_num", order_num);
            if (StringUtil.isNotNull(distance))   tempMap.put("distance", distance);
            if (StringUtil.isNotNull(star))    tempMap.put("star", star);
            if (StringUtil.isNotNull(type_name))    tempMap.put("type_name", type_name);
            if (StringUtil.isNotNull(person_type))    tempMap.put("person_type", person_type);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.repairList(paramsMap));
    }

    /**
     * Empty-body request; getRepairType below also sends biz "{}" but calls a different endpoint.
     */
    public static Observable repairtype() {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.repairtype(paramsMap));
    }

    /**
     * ooId and ophone are included only when non-empty, so one method serves both a new record (no
     * ooId) and an existing one. All other fields are sent as given.
     */
    public static Observable owner(String userId, String ooId, String userName, String phone, String idCard, String city,
                                   String community, String build, String unit, String roadId,
                                   String house, String houseType, String type, String ophone) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            if (!TextUtils.isEmpty(ooId)){
                tempMap.put("ooId",ooId);
            }
            tempMap.put("userId", userId);
            tempMap.put("userName", userName);
            tempMap.put("idCard", idCard);
            tempMap.put("city", city);
            tempMap.put("community", community);
            tempMap.put("build", build);
            tempMap.put("unit", unit);
            tempMap.put("house", house);
            tempMap.put("type", type);
            tempMap.put("phone", phone);
            tempMap.put("houseType", houseType);
            tempMap.put("roadId", roadId);
            if (!TextUtils.isEmpty(ophone)) {
                tempMap.put("ophone",ophone);
            }

            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.owner(paramsMap));
    }


    /**
     * Fetches a single record by oo_id.
     */
    public static Observable authOwnerinfo(String oo_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("oo_id", oo_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.authOwnerinfo(paramsMap));
    }

    /**
     * Paging is offset/limit, both passed as strings and therefore quoted in biz.
     */
    public static Observable rcommentList(String rpty_id, String offset, String limit) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("rpty_id", rpty_id);
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.rcommentList(paramsMap));
    }

    /**
     * offset is an int and limit is Constants.PAGESIZE, so both appear unquoted in biz, e.g.
     * "offset":20, unlike string-based paging elsewhere.
     */
    public static Observable mineOrders(String user_id, String order_status, int offset, String ro_type) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("order_status", order_status);
            tempMap.put("offset", offset);
            tempMap.put("limit", Constants.PAGESIZE);
            tempMap.put("ro_type", ro_type);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.mineOrders(paramsMap));
    }

    /**
     * Multipart application where every field is sent unconditionally and the images go under
     * "file"; with no images, the api call receives a null part list.
     */
    public static Observable applyRepair(String uid, String repair_lon, String repair_lat, String person_type,
                                         String user_name, String repair_sax, String repair_phone, String repair_card,
                                         String province_id, String city_id, String area_id, String city_address,
                                         String address, String emer_contact, String emer_phone, String repair_deposit,
                                         String repair_type, String type_name, String repair_experience, List<String> partList) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("repair_lon", repair_lon);
            tempMap.put("repair_lat", repair_lat);
            tempMap.put("person_type", person_type);
            tempMap.put("user_name", user_name);
            tempMap.put("repair_sax", repair_sax);
            tempMap.put("repair_phone", repair_phone);
            tempMap.put("repair_card", repair_card);
            tempMap.put("province_id", province_id);
            tempMap.put("city_id", city_id);
            tempMap.put("area_id", area_id);
            tempMap.put("city_address", city_address);
            tempMap.put("address", address);
            tempMap.put("emer_contact", emer_contact);
            tempMap.put("emer_phone", emer_phone);
            tempMap.put("repair_deposit", repair_deposit);
            tempMap.put("repair_type", repair_type);
            tempMap.put("type_name", type_name);
            tempMap.put("repair_experience", repair_experience);

            // Runs after all fields are in tempMap, because the biz JSON and its signature are
            // fixed at this point; fields put afterwards would not be sent.
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.applyRepair(paramsMap, getImgList("file", partList)));

    }

    /**
     * Partial update: uid and repair_id are always sent, every other field only when non-empty, so
     * an empty argument leaves that value unchanged in the request rather than clearing it.
     */
    public static Observable updateRepair(String uid, String repairId, String repair_lon, String repair_lat, String person_type,
                                          String user_name, String repair_sax, String repair_phone, String repair_card,
                                          String province_id, String city_id, String area_id, String city_address,
                                          String address, String emer_contact, String emer_phone, String repair_deposit,
                                          String repair_type, String type_name, String repair_experience, List<String> partList) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("repair_id",repairId);
            if (!TextUtils.isEmpty(repair_lat)) {
                tempMap.put("repair_lat",repair_lat);
            }
            if (!TextUtils.isEmpty(repair_lon)) {
                tempMap.put("repair_lon", repair_lon);
            }
            if (!TextUtils.isEmpty(person_type)) {
                tempMap.put("person_type",person_type);
            }
            if (!TextUtils.isEmpty(user_name)) {
                tempMap.put("user_name", user_name);
            }
            if (!TextUtils.isEmpty(repair_sax)) {
                tempMap.put("repair_sax",repair_sax);
            }
            if (!TextUtils.isEmpty(repair_phone)){
                tempMap.put("repair_phone", repair_phone);
            }
            if (!TextUtils.isEmpty(repair_card)){
                tempMap.put("repair_card", repair_card);
            }
            if (!TextUtils.isEmpty(province_id)){
                tempMap.put("province_id", province_id);
            }
            if (!TextUtils.isEmpty(city_id)){
                tempMap.put("city_id", city_id);
            }

            if (!TextUtils.isEmpty(area_id)) {
                tempMap.put("area_id", area_id);
            }
            if (!TextUtils.isEmpty(city_address)) {
                tempMap.put("city_address", city_address);
            }

            if (!TextUtils.isEmpty(address)) {
                tempMap.put("address", address);
            }
            if (!TextUtils.isEmpty(emer_contact)) {
                tempMap.put("emer_contact", emer_contact);
            }
            if (!TextUtils.isEmpty(emer_phone)) {
                tempMap.put("emer_phone", emer_phone);
            }
            if (!TextUtils.isEmpty(repair_deposit)) {
                tempMap.put("repair_deposit", repair_deposit);
            }
            if (!TextUtils.isEmpty(repair_type)) {
                tempMap.put("repair_type",repair_type);
            }
            if (!TextUtils.isEmpty(type_name)) {
                tempMap.put("type_name",type_name);
            }
            if (!TextUtils.isEmpty(repair_experience)) {
                tempMap.put("repair_experience",repair_experience);
            }
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Images are sent under "file", the same key applyRepair uses.
        return getObservable(api.updateRepair(paramsMap, getImgList("file", partList)));
    }

    /**
     * Separate endpoint from repairtype even though both send an empty biz.
     */
    public static Observable getRepairType() {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getRepairType(paramsMap));
    }

    /**
     * Sends camelCase userId with phone; callers must use these exact key spellings since the
     * server reads keys by name.
     */
    public static Observable selectDeposit(String userId, String phone) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("phone", phone);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.selectDeposit(paramsMap));
    }


    /**
     * Sends only the standard signed fields, with biz "{}"; the user is identified by the token
     * alone.
     */
    public static Observable backYaJin() {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.backYaJin(paramsMap));
    }


    /**
     * Sends order_num only.
     */
    public static Observable reback(String order_num) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("order_num", order_num);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.reback(paramsMap));
    }

    /**
     * money is a string, so it is sent quoted and unchanged, e.g. "money":"99.00".
     */
    public static Observable deposit(String phone, String money, String userId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("phone", phone);
            tempMap.put("money", money);
            tempMap.put("userId", userId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deposit(paramsMap));
    }


    /**
     * Sends uo_id; deleteOrder below uses the same body for a different endpoint.
     */
    public static Observable cancleOrder(String uo_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uo_id", uo_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cancleOrder(paramsMap));
    }


    /**
     * Same uo_id body as cancleOrder, sent to deleteOrder.
     */
    public static Observable deleteOrder(String uo_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uo_id", uo_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteOrder(paramsMap));
    }

    /**
     * Multipart review with the rating fields in biz; images go under imgKey, and the video key is
     * "files" with an empty path.
     */
    public static Observable insertRcomment(String uo_id, String star_num, String speed_num,
                                            String technology_num, String manner_num, String pc_content, String user_id,
                                            String imgKey, List<String> list) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uo_id", uo_id);
            tempMap.put("star_num", star_num);
            tempMap.put("speed_num", speed_num);
            tempMap.put("technology_num", technology_num);
            tempMap.put("manner_num", manner_num);
            tempMap.put("pc_content", pc_content);
            tempMap.put("user_id", user_id);
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.insertRcomment(paramsMap, getVideoAndImg(imgKey, list, "files", "")));
    }

    /**
     * Fetches one order by uo_id.
     */
    public static Observable orderDetail(String uo_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uo_id", uo_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.orderDetail(paramsMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable payment(String user_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.payment(paramsMap));
    }


    /**
     * user_type is optional and omitted when StringUtil rejects it.
     */
    public static Observable paymentAddress(String user_id, String user_type) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            if (StringUtil.isNotNull(user_type)) {
                tempMap.put("user_type", user_type);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.paymentAddress(paramsMap));
    }


    /**
     * One-field lookup by user_id.
     */
    public static Observable ownerinfo(String user_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.ownerinfo(paramsMap));
    }


    /**
     * user_id and ut_id are always sent; user_type only when present.
     */
    public static Observable deleteUserNum(String user_id, String user_type, String ut_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            if (StringUtil.isNotNull(user_type)) {
                tempMap.put("user_type", user_type);
            }
            tempMap.put("ut_id", ut_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteUserNum(paramsMap));
    }

    /**
     * Sends the camelCase ufId key.
     */
    public static Observable removefamily(String ufId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ufId", ufId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.removefamily(paramsMap));
    }

    /**
     * Pairs mobile with hn_id for the code request.
     */
    public static Observable ownerCaptcha(String mobile, String hn_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            tempMap.put("hn_id", hn_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.ownerCaptcha(paramsMap));
    }

    /**
     * All three fields are sent unconditionally.
     */
    public static Observable managementFee(String user_id, String payment_type, String hn_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("payment_type", payment_type);
            tempMap.put("hn_id", hn_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.managementFee(paramsMap));
    }


    /**
     * Sends user_id only.
     */
    public static Observable repairRecord(String user_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.repairRecord(paramsMap));
    }

    /**
     * Thirteen-argument overload: paymentMoney, chargeMoney, chargeMonth and paymentTime are
     * optional, and every other key is sent as given. The five-argument insertPayment further down
     * calls api.Electric instead.
     */
    public static Observable insertPayment(String userId, String paymentType, String userType,
                                           String paymentMoney, String chargeMoney, String chargeMonth,
                                           String address, String cityId, String communityId, String unitId,
                                           String buildingId, String hnId, String paymentTime) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("paymentType", paymentType);
            tempMap.put("userType", userType);
            if (!TextUtils.isEmpty(paymentMoney)) {
                tempMap.put("paymentMoney", paymentMoney);
            }
            if (!TextUtils.isEmpty(chargeMoney)) {
                tempMap.put("chargeMoney", chargeMoney);
            }
            if (!TextUtils.isEmpty(chargeMonth)) {
                tempMap.put("chargeMonth", chargeMonth);
            }
            tempMap.put("address", address);
            tempMap.put("cityId", cityId);
            tempMap.put("communityId", communityId);
            tempMap.put("unitId", unitId);
            tempMap.put("buildingId", buildingId);
            tempMap.put("hnId", hnId);
            if (StringUtil.isNotNull(paymentTime)) {
                tempMap.put("paymentTime", paymentTime);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.insertPayment(paramsMap));
    }

    /**
     * communityId is dropped only when it equals the literal "-1", so null or "" are still sent;
     * financialnumber is dropped when StringUtil rejects it.
     */
    public static Observable insertfamily(String userId, String userType, String cityId, String communityId,
                                          String buildingId, String unitId, String hnId, String houseType,
                                          String financialnumber, String utName) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("userType", userType);
            tempMap.put("cityId", cityId);
            if (!"-1".equals(communityId)) {
                tempMap.put("communityId", communityId);
            }
            tempMap.put("unitId", unitId);
            tempMap.put("buildingId", buildingId);
            tempMap.put("hnId", hnId);
            tempMap.put("houseType", houseType);
            if (StringUtil.isNotNull(financialnumber)) {
                tempMap.put("financialnumber", financialnumber);
            }
            tempMap.put("utName", utName);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.insertfamily(paramsMap));
    }


    /**
     * Public overload sharing its name with the private two-argument signer; Java picks by
     * argument count, so addParam's two-argument call never reaches this method. pay_type "1"
     * calls the Wechat endpoint, "2" the Alipay endpoint and any other value the UPPay endpoint;
     * with "2" the amount key is pay_Money, with "1" it is payMoney.
     */
    public static Observable getSign(String pay_type, String order_num, String payMoney) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("pay_type", pay_type);
            tempMap.put("order_num", order_num);
            if ("3".equals(pay_type)) {
                tempMap.put("pay_Money", payMoney);
            }
            if ("2".equals(pay_type)) {
                tempMap.put("pay_Money", payMoney);
            } else {
                tempMap.put("payMoney", payMoney);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "1".equals(pay_type) ? getObservable(api.getWechatSign(paramsMap)) :
                "2".equals(pay_type) ? getObservable(api.getAlipaySign(paramsMap)) : getObservable(api.getUPPaySign(paramsMap));
    }


    /**
     * Sends the amount as pay_Money together with trade_password in the signed biz; parkingBalance
     * builds the same body for another endpoint.
     */
    public static Observable balance(String user_id, String pay_Money, String order_num, String trade_password) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("pay_Money", pay_Money);
            tempMap.put("order_num", order_num);
            tempMap.put("trade_password", trade_password);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.balance(paramsMap));
    }
    /**
     * Multipart request with user_id, type and hn_id in biz and images under "file".
     */
    public static Observable bill(String user_id, String type, String hn_id, List<String> partList) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("type", type);
            tempMap.put("hn_id", hn_id);
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.bill(paramsMap, getImgList("file", partList)));
    }


    /**
     * Sends user_id only.
     */
    public static Observable mineCommunity(String user_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.mineCommunity(paramsMap));
    }

    /**
     * Adds a collection entry keyed by common_id and collect_type.
     */
    public static Observable save(String user_id, String common_id, String collect_type) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("common_id", common_id);
            tempMap.put("collect_type", collect_type);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.save(paramsMap));
    }

    /**
     * Removes by collect_id; delete below uses camelCase keys and a different endpoint.
     */
    public static Observable del(String user_id, String collect_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("collect_id", collect_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.del(paramsMap));
    }

    /**
     * Uses userId and commonId rather than the snake_case keys of del.
     */
    public static Observable delete(String userId, String commonId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("commonId", commonId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.delete(paramsMap));
    }


    /**
     * Sends po_id; closeparking, deleteparking and parkingdetail send the same one-field body to
     * their own endpoints.
     */
    public static Observable openparking(String po_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("po_id", po_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.openparking(paramsMap));
    }

    public static Observable parkingdetail(String po_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("po_id", po_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkingdetail(paramsMap));
    }

    /**
     * house_id and space_name are optional filters; offset and limit are always sent as strings.
     */
    public static Observable arrearageList(String user_id, String house_id, String space_name,
                                           String offset, String limit) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            if (StringUtil.isNotNull(house_id)) {
                tempMap.put("house_id", house_id);
            }
            if (StringUtil.isNotNull(space_name)) {
                tempMap.put("space_name", space_name);
            }
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.arrearageList(paramsMap));
    }


    /**
     * Like arrearageList but without the space_name filter.
     */
    public static Observable myCarList(String user_id, String house_id, String offset, String limit) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            if (StringUtil.isNotNull(house_id)) {
                tempMap.put("house_id", house_id);
            }
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.myCarList(paramsMap));
    }

    /**
     * Sends user_id and paId.
     */
    public static Observable arrearageFee(String user_id, String paId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("paId", paId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.arrearageFee(paramsMap));
    }

    /**
     * changeTo, paId and months are optional; all other fields, including price, are sent as
     * given.
     */
    public static Observable beginFeePay(String feeEndTime, String feeStartTime, String money, String plateNum,
                                         String spaceName, String communityId, String changeTo, String paId,
                                         String userId, String months, String price) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("feeEndTime", feeEndTime);
            tempMap.put("feeStartTime", feeStartTime);
            tempMap.put("money", money);
            tempMap.put("plateNum", plateNum);

            tempMap.put("spaceName", spaceName);
            tempMap.put("communityId", communityId);
            if (StringUtil.isNotNull(changeTo)) {
                tempMap.put("changeTo", changeTo);
            }

            if (StringUtil.isNotNull(paId))
                tempMap.put("paId", paId);

            tempMap.put("userId", userId);

            if (StringUtil.isNotNull(months)) {
                tempMap.put("months", months);
            }

            tempMap.put("price", price);

            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.beginFeePay(paramsMap));
    }

    /**
     * house_id is optional; myFee below sends the same body to a different endpoint.
     */
    public static Observable tempFee(String house_id, String user_id, String car_num) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            if (StringUtil.isNotNull(house_id)) {
                tempMap.put("house_id", house_id);
            }
            tempMap.put("user_id", user_id);
            tempMap.put("car_num", car_num);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.tempFee(paramsMap));
    }


    /**
     * Identical body to tempFee, routed to api.myFee.
     */
    public static Observable myFee(String house_id, String user_id, String car_num) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            if (StringUtil.isNotNull(house_id)) {
                tempMap.put("house_id", house_id);
            }
            tempMap.put("user_id", user_id);
            tempMap.put("car_num", car_num);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.myFee(paramsMap));
    }


    /**
     * color is optional; number and city are always sent.
     */
    public static Observable newCarNum(String uid, String color, String number, String city) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            if (StringUtil.isNotNull(color)) {
                tempMap.put("color", color);
            }
            tempMap.put("number", number);
            tempMap.put("city", city);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.newCarNum(paramsMap));
    }


    /**
     * Update by cnId where color, number and city are each sent only when present, so an omitted
     * field stays unchanged in the request.
     */
    public static Observable updateCarNum(String uid, String color, String number, String city, String cnId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            if (StringUtil.isNotNull(color)) {
                tempMap.put("color", color);
            }
            if (StringUtil.isNotNull(number)) {
                tempMap.put("number", number);
            }
            if (StringUtil.isNotNull(city)) {
                tempMap.put("city", city);
            }
            tempMap.put("cnId", cnId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateCarNum(paramsMap));
    }


    /**
     * Every field is optional, so with all arguments empty the biz is "{}".
     */
    public static Observable collect(String offset, String limit, String user_id, String ulat, String ulon) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            if (StringUtil.isNotNull(offset)) {
                tempMap.put("offset", offset);
            }
            if (StringUtil.isNotNull(limit)) {
                tempMap.put("limit", limit);
            }
            if (StringUtil.isNotNull(user_id)) {
                tempMap.put("user_id", user_id);
            }
            if (StringUtil.isNotNull(ulat)) {
                tempMap.put("ulat", ulat);
            }
            if (StringUtil.isNotNull(ulon)) {
                tempMap.put("ulon", ulon);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.collect(paramsMap));
    }

    /**
     * page is an int and pageSize is Constants.PAGESIZE, both unquoted in biz, and the user key is
     * userId.
     */
    public static Observable getCollectionProducts(String user_id,int page) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", user_id);
            tempMap.put("page",page);
            tempMap.put("pageSize",Constants.PAGESIZE);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getCollectionProducts(paramsMap));
    }


    /**
     * Sends money, orderNum, repairId and userId as given.
     */
    public static Observable f2fpayBegin(String money, String orderNum, String repairId, String userId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("money", money);
            tempMap.put("orderNum", orderNum);
            tempMap.put("repairId", repairId);
            tempMap.put("userId", userId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.f2fpayBegin(paramsMap));
    }


    /**
     * String paging plus pay_status, all sent unconditionally.
     */
    public static Observable rechargephone(String user_id, String offset, String limit, String pay_status) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            tempMap.put("pay_status", pay_status);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.rechargephone(paramsMap));
    }


    /**
     * Sends phone only.
     */
    public static Observable getItemInfo(String phone) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("phone", phone);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getItemInfo(paramsMap));
    }


    /**
     * All six fields are sent as given strings.
     */
    public static Observable insertRechargePhone(String userId, String totalMoney, String phone, String gold, String realMoney, String money) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("totalMoney", totalMoney);
            tempMap.put("phone", phone);
            tempMap.put("gold", gold);
            tempMap.put("realMoney", realMoney);
            tempMap.put("money", money);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.insertRechargePhone(paramsMap));
    }


    /**
     * Empty-body request.
     */
    public static Observable item() {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.item(paramsMap));
    }

    /**
     * Five-argument overload of insertPayment that calls api.Electric rather than
     * api.insertPayment.
     */
    public static Observable insertPayment(String paymentMoney, String userId, String paymentType,
                                           String userType, String userNum) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("paymentMoney", paymentMoney);
            tempMap.put("userId", userId);
            tempMap.put("paymentType", paymentType);
            tempMap.put("userType", userType);
            tempMap.put("userNum", userNum);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.Electric(paramsMap));
    }

    /**
     * Multipart post: type is an int, so it appears unquoted; width and high are optional. Images
     * and the video share the key "files", with the video first when present.
     */
    public static Observable postsave(String user_id, String tr_id, String content, int type, String width,
                                      String high, List<String> imgList, String videoPath) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("tr_id", tr_id);
            tempMap.put("content", content);
            tempMap.put("type", type);
            if (!TextUtils.isEmpty(width)) {
                tempMap.put("width", width);
            }
            if (!TextUtils.isEmpty(high)) {
                tempMap.put("high", high);
            }
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.postsave(paramsMap, getVideoAndImg("files",imgList,"files",videoPath)));
    }

    /**
     * Calls addParam unqualified; it is the same method the other endpoints call as
     * RetrofitUtils.addParam.
     */
    public static Observable reporttype() {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.reporttype(paramsMap));
    }

    /**
     * Multipart report with images under "files"; rt_ids is passed as one string, so any list form
     * is up to the caller.
     */
    public static Observable reportsave (String user_id,String trp_id,String content,String rt_ids,List<String> imgList){
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("trp_id", trp_id);
            tempMap.put("content", content);
            tempMap.put("rt_ids", rt_ids);
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.reportsave(paramsMap, getImgList("files", imgList)));

    }

    /**
     * parent_id is always sent, so a top-level comment still carries whatever the caller passes,
     * possibly null.
     */
    public static Observable findinsertPostcomment(String user_id, String post_id, String pc_content,String parent_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("post_id", post_id);
            tempMap.put("pc_content",pc_content);
            tempMap.put("parent_id",parent_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.findinsertPostcomment(paramsMap));
    }

    /**
     * Sends isPraise as given; findcancel below sends the same three keys to its own endpoint.
     */
    public static Observable findpraise(String userId, String postId, String isPraise) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("postId", postId);
            tempMap.put("isPraise",isPraise);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.findpraise(paramsMap));
    }

    /**
     * Same body as findpraise, routed to api.findcancel.
     */
    public static Observable findcancel(String userId, String postId, String isPraise) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("postId", postId);
            tempMap.put("isPraise",isPraise);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.findcancel(paramsMap));
    }

    /**
     * Sends post_id only.
     */
    public static Observable finddelete(String post_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("post_id", post_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.finddelete(paramsMap));
    }

    /**
     * Sends pc_id only.
     */
    public static Observable finddeletePostComment(String pc_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("pc_id", pc_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.finddeletePostComment(paramsMap));
    }

    /**
     * Multipart avatar upload with uid in biz and images under "file".
     */
    public static Observable uploadAvatar(String uid, List<String> partList) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.uploadAvatar(paramsMap, getImgList("file", partList)));
    }


    /**
     * Sends uid only.
     */
    public static Observable myDetails(String uid) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.myDetails(paramsMap));
    }

    /**
     * Sends hn_id only.
     */
    public static Observable houseDetail(String hn_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("hn_id", hn_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.houseDetail(paramsMap));
    }

    /**
     * Sends phone with the camelCase hnId.
     */
    public static Observable getCode(String phone, String hnId) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("phone", phone);
            tempMap.put("hnId", hnId);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getCode(paramsMap));
    }

    /**
     * userId is required; username, sax, phone and avatar are each sent only when present, so a
     * single call can change just one of them.
     */
    public static Observable updateUserInfo(String userId, String username, String sax, String phone, String avatar) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            if (StringUtil.isNotNull(username)) {
                tempMap.put("username", username);
            }
            if (StringUtil.isNotNull(sax)) {
                tempMap.put("sax", sax);
            }
            if (StringUtil.isNotNull(phone)) {
                tempMap.put("phone", phone);
            }
            if (StringUtil.isNotNull(avatar)) {
                tempMap.put("avatar", avatar);
            }
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateUserInfo(paramsMap));
    }

    /**
     * Sends user_id to list addresses.
     */
    public static Observable queryAddressList(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.queryAddressList(paramMap));
    }

    /**
     * All five fields are sent unconditionally to create an address.
     */
    public static Observable address(String user_name, String user_phone, String service_address, String detail_address, String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_name", user_name);
            tempMap.put("user_phone", user_phone);
            tempMap.put("service_address", service_address);
            tempMap.put("detail_address", detail_address);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.address(paramMap));
    }

    /**
     * Same fields as address plus ua_id, which selects the record to change.
     */
    public static Observable addressUpdate(String user_name, String user_id, String user_phone, String service_address, String detail_address, String ua_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_name", user_name);
            tempMap.put("user_id", user_id);
            tempMap.put("user_phone", user_phone);
            tempMap.put("service_address", service_address);
            tempMap.put("detail_address", detail_address);
            tempMap.put("ua_id", ua_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.addressUpdate(paramMap));
    }

    /**
     * Sends ua_id with uid.
     */
    public static Observable updateAddress(String ua_id, String uid) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ua_id", ua_id);
            tempMap.put("uid", uid);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateAddress(paramMap));
    }

    /**
     * Sends ua_id; the method and endpoint name are used as they stand.
     */
    public static Observable delect(String ua_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ua_id", ua_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.delect(paramMap));
    }

    /**
     * Sends the four help fields as given.
     */
    public static Observable help(String helpPhone, String helpAddress, String equipmentNo, String content) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("helpPhone", helpPhone);
            tempMap.put("helpAddress", helpAddress);
            tempMap.put("equipmentNo", equipmentNo);
            tempMap.put("content", content);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.help(paramMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable mine(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.mine(paramMap));
    }

    /**
     * All seven friend settings are sent every time, so callers must pass the current value for
     * each setting they are not changing.
     */
    public static Observable editFriend(String uid, String toId, String sticktop, String notdisturb, String isLookZone, String isZoneVisible, String addSituation) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("toId", toId);
            tempMap.put("sticktop", sticktop);
            tempMap.put("notdisturb", notdisturb);
            tempMap.put("isLookZone", isLookZone);
            tempMap.put("isZoneVisible", isZoneVisible);
            tempMap.put("addSituation", addSituation);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.editFriend(paramMap));
    }

    /**
     * Sends uid and toId.
     */
    public static Observable deleteFriend(String uid, String toId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("toId", toId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteFriend(paramMap));
    }

    /**
     * Sends user_id; golddetail below sends the same body to another endpoint.
     */
    public static Observable gold(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.gold(paramMap));
    }

    /**
     * Same body as gold, routed to golddetail.
     */
    public static Observable golddetail(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.golddetail(paramMap));
    }

    /**
     * String offset and limit paging.
     */
    public static Observable rechargeRecord(String user_id, String offset, String limit) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.rechargeRecord(paramMap));
    }

    /**
     * Sends the new trade_password inside biz.
     */
    public static Observable updateTradePassword(String user_id, String trade_password) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("trade_password", trade_password);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateTradePassword(paramMap));
    }

    /**
     * Sends mobile only; checkCaptcha5 below adds the verification code.
     */
    public static Observable getCaptcha5(String mobile) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getCaptcha5(paramMap));
    }

    /**
     * Pairs mobile with verification for the check.
     */
    public static Observable checkCaptcha5(String mobile, String verification) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mobile", mobile);
            tempMap.put("verification", verification);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.checkCaptcha5(paramMap));
    }

    /**
     * All four fields are sent unconditionally.
     */
    public static Observable fileList(String uid, String type, String offset, String limit) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("type", type);
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.fileList(paramMap));
    }

    /**
     * Like fileList, except that type is optional here.
     */
    public static Observable complaintList(String uid, String type, String offset, String limit) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            if (StringUtil.isNotNull(type)) {
                tempMap.put("type", type);
            }
            tempMap.put("offset", offset);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.complaintList(paramMap));
    }

    /**
     * Sends uid and bdId.
     */
    public static Observable deleteFile(String uid, String bdId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("bdId", bdId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteFile(paramMap));
    }

    /**
     * Multipart complaint: address, phone, lon and lat are optional, and files come from
     * getFeedbackFiles under "file" in the order video, recording, images.
     */
    public static Observable complaint(String uid, String type, String content, String filetype, String length,
                                       List<String> list, String videoPath, String recordPath, String phone,
                                       String address, String lon, String lat) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("type", type);
            tempMap.put("content", content);
            tempMap.put("filetype", filetype);
            tempMap.put("length", length);
            if (StringUtil.isNotNull(address)) {
                tempMap.put("address", address);
            }
            if (StringUtil.isNotNull(phone)) {
                tempMap.put("phone", phone);
            }
            if (StringUtil.isNotNull(lon)) {
                tempMap.put("lon", lon);
            }
            if (StringUtil.isNotNull(lat)) {
                tempMap.put("lat", lat);
            }
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.complaint(paramsMap, getFeedbackFiles(list, videoPath, recordPath)));
    }

    /**
     * Multipart upload with uid only in biz; images go under imgKey and the video under "file",
     * video first when present.
     */
    public static Observable uploadFile(String uid, String imgKey, List<String> list, String videoPath) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.uploadFile(paramsMap, getVideoAndImg(imgKey, list, "file", videoPath)));
    }

    /**
     * Sends uid and cbId.
     */
    public static Observable complaintDetail(String uid, String cbId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("cbId", cbId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.complaintDetail(paramMap));
    }

    /**
     * offset and limit are optional, so omitting both leaves paging to the server.
     */
    public static Observable replyList(String uid, String cbId, String offset, String limit) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("cbId", cbId);
            if (StringUtil.isNotNull(offset)) {
                tempMap.put("offset", offset);
            }
            if (StringUtil.isNotNull(limit)) {
                tempMap.put("limit", limit);
            }
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.replyList(paramMap));
    }

    /**
     * content is optional, so a reply may carry only images, which go under "files".
     */
    public static Observable reply(String uid, String cbId, String content, List<String> partList) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("cbId", cbId);
            if (StringUtil.isNotNull(content)) {
                tempMap.put("content", content);
            }
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.reply(paramsMap, getImgList("files", partList)));
    }

    /**
     * Sends uid and toId.
     */
    public static Observable friendDetail(String uid, String toId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uid", uid);
            tempMap.put("toId", toId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.friendDetail(paramMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable repaById(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.repaById(paramMap));
    }

    /**
     * Sends user_id with money as a string.
     */
    public static Observable beginChange(String user_id, String money) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("money", money);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.beginChange(paramMap));
    }

    /**
     * Four-argument overload that adds user_id and calls api.updatePwd instead of
     * api.updatePassword.
     */
    public static Observable updatePassword(String user_id, String password, String mobile, String verification) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("password", password);
            tempMap.put("mobile", mobile);
            tempMap.put("verification", verification);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updatePwd(paramMap));
    }

    /**
     * Sends order_num and user_id.
     */
    public static Observable payOrderDetail(String order_num,String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("order_num", order_num);
            tempMap.put("user_id",user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.payOrderDetail(paramMap));
    }

    /**
     * Uses page and limit strings rather than offset.
     */
    public static Observable bankCardList(String page,String limit,String user_id){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("page",page);
            tempMap.put("limit",limit);
            tempMap.put("user_id",user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.bankCardList(paramMap));
    }

    /**
     * Page-based request with no user field.
     */
    public static Observable cardType(String page, String limit) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("page", page);
            tempMap.put("limit", limit);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cardType(paramMap));
    }

    /**
     * All eight card fields are sent unconditionally.
     */
    public static Observable addBankCard(String cardNum, String userId, String cardType, String userName,
                                         String phone, String idCard, String city, String kaihuhang) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("cardNum", cardNum);
            tempMap.put("userId", userId);
            tempMap.put("cardType", cardType);
            tempMap.put("userName", userName);
            tempMap.put("phone", phone);
            tempMap.put("idCard", idCard);
            tempMap.put("city", city);
            tempMap.put("kaihuhang", kaihuhang);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.addBankCard(paramMap));
    }

    /**
     * Sends money, carcBank, cardNum, userId and password in biz as given.
     */
    public static Observable enchashment(String money, String carcBank, String cardNum,
                                         String userId, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("money", money);
            tempMap.put("carcBank", carcBank);
            tempMap.put("cardNum", cardNum);
            tempMap.put("userId", userId);
            tempMap.put("password", password);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.enchashment(paramMap));
    }

    /**
     * String page and limit paging with user_id.
     */
    public static Observable enchashmentList(String page, String limit, String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("page", page);
            tempMap.put("limit", limit);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.enchashmentList(paramMap));
    }

    /**
     * Sends bankId only.
     */
    public static Observable deleteBankCard(String bankId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("bankId", bankId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteBankCard(paramMap));
    }

    /**
     * String page and limit paging with user_id.
     */
    public static Observable recordList (String page,String limit,String user_id){
        Map<String,Object> paramMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("page",page);
            tempMap.put("limit",limit);
            tempMap.put("user_id",user_id);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.recordList(paramMap));
    }

    /**
     * page and limit are optional; user_id and uwId are always sent.
     */
    public static Observable recordDetail (String page,String limit,String user_id,String uwId){
        Map<String,Object> paramMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            if (StringUtil.isNotNull(page)){
                tempMap.put("page",page);
            }
            if (StringUtil.isNotNull(limit)){
                tempMap.put("limit",limit);
            }
            tempMap.put("user_id",user_id);
            tempMap.put("uwId",uwId);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.recordDetail(paramMap));
    }

    /**
     * Sends mobile only.
     */
    public static Observable qlcaptcha (String mobile){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("mobile",mobile);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.qlcaptcha(paramMap));
    }


    /**
     * Sends the third-party values with mobile and verification.
     */
    public static Observable bundling (String mobile,String third,String type,String verification){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("mobile",mobile);
            tempMap.put("third",third);
            tempMap.put("type",type);
            tempMap.put("verification",verification);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.bundling(paramMap));
    }


    /**
     * messageType is an int and is sent unquoted, while page and limit stay quoted strings.
     */
    public static Observable sysMessage (String page,String limit,String user_id,int messageType){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("page",page);
            tempMap.put("limit",limit);
            tempMap.put("user_id",user_id);
            tempMap.put("messageType",messageType);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.sysMessage(paramMap));
    }

    /**
     * Sends messageId only.
     */
    public static Observable sysMessageDetail(String messageId){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("messageId",messageId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.sysMessageDetail(paramMap));
    }

    /**
     * Same messageId body as sysMessageDetail, routed to deleteSysMessage.
     */
    public static Observable deleteSysMessage(String messageId){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("messageId",messageId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteSysMessage(paramMap));
    }

    /**
     * All four fields are sent unconditionally.
     */
    public static Observable updateUserNum(String user_id,String hn_id,String type,String userNum){
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);
            tempMap.put("hn_id",hn_id);
            tempMap.put("type",type);
            tempMap.put("userNum",userNum);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateUserNum(paramMap));
    }

    /**
     * Sends ut_id and user_id.
     */
    public static Observable queryUtype(String ut_id, String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ut_id", ut_id);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.queryUtype(paramMap));
    }

    /**
     * Unlike insertfamily, every field here, including communityId and financialnumber, is sent
     * unconditionally.
     */
    public static Observable updateUtype(String cityId, String hnId, String communityId, String unitId,
                                         String buildingId, String userId, String userType, String houseType,
                                         String financialnumber, String utName, String ut_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("cityId", cityId);
            tempMap.put("hnId", hnId);
            tempMap.put("communityId", communityId);
            tempMap.put("unitId", unitId);
            tempMap.put("buildingId", buildingId);
            tempMap.put("userId", userId);
            tempMap.put("userType", userType);
            tempMap.put("houseType", houseType);
            tempMap.put("financialnumber", financialnumber);
            tempMap.put("utName", utName);
            tempMap.put("ut_id", ut_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateUtype(paramMap));
    }

    /**
     * Empty-body request.
     */
    public static Observable rank() {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.rank(paramMap));
    }

    /**
     * String paging with user_id; my below sends the same body to another endpoint.
     */
    public static Observable mylist(String page, String limit, String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("page", page);
            tempMap.put("limit", limit);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.mylist(paramMap));
    }


    /**
     * Same body as mylist, routed to api.my.
     */
    public static Observable my(String page, String limit, String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("page", page);
            tempMap.put("limit", limit);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.my(paramMap));
    }

    /**
     * Sends order_num and user_id.
     */
    public static Observable itemDetail(String order_num,String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("order_num", order_num);
            tempMap.put("user_id",user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.itemDetail(paramMap));
    }

    /**
     * Sends userId only.
     */
    public static Observable markethome(String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.markethome(paramMap));
    }

    /**
     * Sends mgId only; goodsOptions below sends the same body to another endpoint.
     */
    public static Observable goodsDetail(String mgId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mgId",mgId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.goodsDetail(paramMap));
    }

    /**
     * Sends page, limit, mgId and rank as strings.
     */
    public static Observable goodsCommentList(String page,String limit,String mgId,String rank) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("page",page);
            tempMap.put("limit", limit);
            tempMap.put("mgId", mgId);
            tempMap.put("rank", rank);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.goodsCommentList(paramMap));
    }


    /**
     * String page and limit with user_id.
     */
    public static Observable recommendGoods(String page,String limit,String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("page",page);
            tempMap.put("limit", limit);
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.recommendGoods(paramMap));
    }

    /**
     * optionId and num are sent as strings.
     */
    public static Observable addToCart(String user_id,String mg_id,String optionId,String num) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("mg_id", mg_id);
            tempMap.put("optionId", optionId);
            tempMap.put("num", num);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.addToCart(paramMap));
    }

    /**
     * Same mgId body as goodsDetail, routed to goodsOptions.
     */
    public static Observable goodsOptions(String mgId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("mgId", mgId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.goodsOptions(paramMap));
    }

    /**
     * All nine fields are sent as given.
     */
    public static Observable online(String userId, String identityType, String userName, String userSex,
                                    String communityName, String buildingName, String unitName,
                                    String hnName, String phone) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("identityType",identityType);
            tempMap.put("userName", userName);
            tempMap.put("userSex", userSex);
            tempMap.put("communityName", communityName);
            tempMap.put("buildingName", buildingName);
            tempMap.put("unitName", unitName);
            tempMap.put("hnName", hnName);
            tempMap.put("phone", phone);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.online(paramMap));
    }

    /**
     * Sends userId, code and hnId.
     */
    public static Observable checkCode(String userId, String code, String hnId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("code",code);
            tempMap.put("hnId", hnId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.checkCode(paramMap));
    }


    /**
     * Sends hnId, status and start_time unconditionally.
     */
    public static Observable searchPayment(String hnId, String status, String start_time) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("hnId", hnId);
            tempMap.put("status", status);
            tempMap.put("start_time", start_time);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.searchPayment(paramMap));
    }


    /**
     * Sends businessId only.
     */
    public static Observable getAllCategory(String businessId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("businessId", businessId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getAllCategory(paramMap));
    }


    /**
     * Sends userId only.
     */
    public static Observable userOwners(String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.userOwners(paramMap));
    }

    /**
     * deleteMineOwner below builds the same three-field body for a different endpoint.
     */
    public static Observable deleteOwner(String userId, String hnId, String ooId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("hnId", hnId);
            tempMap.put("ooId", ooId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteOwner(paramMap));
    }



    /**
     * Sends userId and hnId.
     */
    public static Observable hoursePeoples(String userId, String hnId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("hnId", hnId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.hoursePeoples(paramMap));
    }


    /**
     * Same body as deleteOwner, routed to deleteMineOwner.
     */
    public static Observable deleteMineOwner(String userId, String hnId, String ooId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("hnId", hnId);
            tempMap.put("ooId", ooId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteMineOwner(paramMap));
    }


    /**
     * Sends userId and hnId.
     */
    public static Observable changeChek(String userId, String hnId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("hnId", hnId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.changeChek(paramMap));
    }


    /**
     * page is an int and pageSize is Constants.PAGESIZE, both unquoted.
     */
    public static Observable orderList(String userId, String status, int page) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("status", status);
            tempMap.put("page", page);
            tempMap.put("pageSize",Constants.PAGESIZE);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.orderList(paramMap));
    }

    /**
     * Calls api.marketOrderDetails, whose name is spelled differently from this method.
     */
    public static Observable marketOrderdeteils(String moId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("moId", moId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.marketOrderDetails(paramMap));
    }

    /**
     * unitId is optional; communtityId is always sent under that exact key spelling.
     */
    public static Observable devics(String userId, String unitId, String communtityId) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            if (StringUtil.isNotNull(unitId))
                tempMap.put("unitId",unitId);
            tempMap.put("communtityId",communtityId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.devics(paramMap));
    }


    /**
     * Sends dev_sn with userId.
     */
    public static Observable dooropen(String dev_sn, String userId) {
        Map<String, Object> paramMap = new HashMap<>();
        try{
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("dev_sn", dev_sn);
            tempMap.put("userId", userId);
            RetrofitUtils.addParam(paramMap, tempMap);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.dooropen(paramMap));
    }

    /**
     * door is optional, so a call with only userId sends just that key.
     */
    public static Observable updateAuto(String userId, String door) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            if (StringUtil.isNotNull(door)){
                tempMap.put("door",door);
            }
            RetrofitUtils.addParam(paramMap, tempMap);
        }catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updateAuto(paramMap));
    }



    /**
     * Sends type_person only.
     */
    public static Observable getRepairTypeByPerson(String type_person) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("type_person", type_person);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getRepairTypeByPerson(paramMap));
    }


    /**
     * Sends user_id only.
     */
    public static Observable mytribune(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.mytribune(paramMap));
    }

    /**
     * saveUserTribune and deleteUserTribune send the same two keys to different endpoints.
     */
    public static Observable saveUserTribune(String user_id, String tr_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("tr_id", tr_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.saveUserTribune(paramMap));
    }

    /**
     * Same body as saveUserTribune, routed to deleteUserTribune.
     */
    public static Observable deleteUserTribune(String user_id, String tr_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("tr_id", tr_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteUserTribune(paramMap));
    }

    /**
     * int offset with limit Constants.PAGESIZE, both unquoted.
     */
    public static Observable mypost(String user_id, String tr_id, int offset) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("tr_id", tr_id);
            tempMap.put("offset", offset);
            tempMap.put("limit", Constants.PAGESIZE);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.mypost(paramMap));
    }

    /**
     * Sends user_id and trp_id.
     */
    public static Observable deleteMypost(String user_id, String trp_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("trp_id", trp_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteMypost(paramMap));
    }


    /**
     * Sends user_id and trp_id.
     */
    public static Observable praise(String user_id, String trp_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("trp_id", trp_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.praise(paramMap));
    }

    /**
     * parent_id is always sent, even for a top-level comment.
     */
    public static Observable comment(String user_id, String trp_id, String content, String parent_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("trp_id", trp_id);
            tempMap.put("content", content);
            tempMap.put("parent_id", parent_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.comment(paramMap));
    }


    /**
     * Sends trc_id only.
     */
    public static Observable commentdelete(String trc_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("trc_id", trc_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.commentdelete(paramMap));
    }

    /**
     * int offset with limit Constants.PAGESIZE, plus user_id, tr_id and community.
     */
    public static Observable tribune(String user_id, String community, String tr_id,int offset) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("tr_id", tr_id);
            tempMap.put("community", community);
            tempMap.put("offset", offset);
            tempMap.put("limit", Constants.PAGESIZE);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.tribune(paramMap));
    }

    /**
     * The coordinates are doubles, so they appear in biz as JSON numbers, e.g. "ulat":30.5, unlike
     * the quoted strings in home.
     */
    public static Observable shareparking(double ulat, double ulon) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ulat", ulat);
            tempMap.put("ulon", ulon);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.shareparking(paramMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable orderByme(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.orderByme(paramMap));
    }

    /**
     * String coordinates with community_id and type.
     */
    public static Observable shareparkingcount(String ulat, String ulon, String community_id, String type) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ulat", ulat);
            tempMap.put("ulon", ulon);
            tempMap.put("community_id", community_id);
            tempMap.put("type", type);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.shareparkingcount(paramMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable parkingme(String user_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkingme(paramMap));
    }

    /**
     * parkinglock below sends the same po_id and lock_code body to another endpoint.
     */
    public static Observable parkinglockup(String po_id, String lock_code) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("po_id", po_id);
            tempMap.put("lock_code", lock_code);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkinglockup(paramMap));
    }

    /**
     * Sends po_id only.
     */
    public static Observable deleteparking(String po_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("po_id", po_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteparking(paramMap));
    }

    /**
     * Sends po_id only.
     */
    public static Observable closeparking(String po_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("po_id", po_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.closeparking(paramMap));
    }

    /**
     * carlist is one string, so any list form is up to the caller.
     */
    public static Observable parkingcar(String user_id, String username, String phone,
                                        String cardnum, String nation, String carlist) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("username", username);
            tempMap.put("phone", phone);
            tempMap.put("cardnum", cardnum);
            tempMap.put("nation", nation);
            tempMap.put("carlist", carlist);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkingcar(paramMap));
    }
    /**
     * Sends community_id only.
     */
    public static Observable parkingonline(String community_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("community_id", community_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkingonline(paramMap));
    }


    /**
     * All five fields are sent unconditionally.
     */
    public static Observable appointmentInfo(String user_id, String community_id, String uname,
                                             String phone, String userend) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("community_id", community_id);
            tempMap.put("uname", uname);
            tempMap.put("phone", phone);
            tempMap.put("userend", userend);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.appointmentInfo(paramMap));
    }


    /**
     * Sends pp_id and po_id.
     */
    public static Observable cancleAppointment(String pp_id, String po_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("pp_id", pp_id);
            tempMap.put("po_id", po_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cancleAppointment(paramMap));
    }

    /**
     * Sends user_id, carnum, pp_id and po_id.
     */
    public static Observable parkingorder(String user_id, String carnum, String pp_id, String po_id) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("carnum", carnum);
            tempMap.put("pp_id", pp_id);
            tempMap.put("po_id", po_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkingorder(paramMap));
    }

    /**
     * Same body as parkinglockup, routed to parkinglock.
     */
    public static Observable parkinglock(String po_id, String lock_code) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("po_id", po_id);
            tempMap.put("lock_code", lock_code);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkinglock(paramMap));
    }

    /**
     * Multipart visitor record with every field sent unconditionally and images under "files".
     */
    public static Observable visterSave(String vuser, String oname, String ophone, String oaddress,
                                        String communityId, String buildingId, String unitId, String hnId,
                                        String vname, String vphone, String vtime, String vcount,
                                        String cardnum, String remark, List<String> partList) {
        Map<String, RequestBody> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("oname", oname);
            tempMap.put("ophone", ophone);
            tempMap.put("vphone", vphone);
            tempMap.put("oaddress", oaddress);
            tempMap.put("communityId", communityId);
            tempMap.put("buildingId", buildingId);
            tempMap.put("unitId", unitId);
            tempMap.put("hnId", hnId);
            tempMap.put("vname", vname);
            tempMap.put("vtime", vtime);
            tempMap.put("vuser", vuser);
            tempMap.put("vcount", vcount);
            tempMap.put("cardnum", cardnum);
            tempMap.put("remark", remark);
            RetrofitUtils.getRequestBody(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.visterSave(paramsMap, getImgList("files", partList)));
    }

    /**
     * ostatus is sent only for "1", "2" or "3". A non-empty searchname adds searchtype "1"; when
     * both times are present, searchtype is overwritten to "2" and type "3" is added. For example,
     * a name plus both dates sends searchtype "2".
     */
    public static Observable visters(String ouser, String ostatus, String searchname,
                                     String start_time, String end_time) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ouser", ouser);
            if ("1".equals(ostatus) || "2".equals(ostatus) || "3".equals(ostatus)) {
                tempMap.put("ostatus", ostatus);
            }
            if (!TextUtils.isEmpty(searchname)) {
                tempMap.put("searchname", searchname);
                tempMap.put("searchtype", "1");
            }
            if (!TextUtils.isEmpty(start_time) && !TextUtils.isEmpty(end_time)) {
                tempMap.put("start_time", start_time);
                tempMap.put("end_time", end_time);
                tempMap.put("type", "3");
                tempMap.put("searchtype", "2");
            }
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.visters(paramMap));
    }


    /**
     * Sends vid and content.
     */
    public static Observable visterRefuse(String vid, String content) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("vid", vid);
            tempMap.put("content", content);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.visterRefuse(paramMap));
    }

    /**
     * Sends vid only.
     */
    public static Observable visterContent(String vid) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("vid", vid);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.visterContent(paramMap));
    }

    /**
     * status is sent only when it is "1", "2" or "3"; any other value leaves it out.
     */
    public static Observable ovisters(String vuser, String status) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("vuser", vuser);
            if ("1".equals(status) || "2".equals(status) || "3".equals(status)) {
                tempMap.put("status", status);
            }
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.ovisters(paramMap));
    }


    /**
     * Sends user_id and searchtype.
     */
    public static Observable searchhistory(String user_id, String searchtype) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("searchtype", searchtype);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.searchhistory(paramMap));
    }


    /**
     * Sends vid only.
     */
    public static Observable visterDetail(String vid) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("vid", vid);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.visterDetail(paramMap));
    }


    /**
     * Sends vid only.
     */
    public static Observable visterStatus(String vid) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("vid", vid);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.visterStatus(paramMap));
    }

    /**
     * Sends vid only.
     */
    public static  Observable cancle(String vid) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("vid",vid);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.cancle(paramMap));
    }


    /**
     * Sends vid only.
     */
    public static Observable qrcode(String vid) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("vid",vid);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.qrcode(paramMap));
    }



    /**
     * Sends hn_id only.
     */
    public static Observable ownerByHnid(String hn_id) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("hn_id",hn_id);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.ownerByHnid(paramMap));
    }

    /**
     * vid is required; tcount, start_time and end_time are each sent only when non-empty.
     */
    public static Observable savetime(String vid,String tcount,String start_time,String end_time) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("vid",vid);
            if (!TextUtils.isEmpty(tcount)) {
                tempMap.put("tcount",tcount);
            }
            if (!TextUtils.isEmpty(start_time)) {
                tempMap.put("start_time",start_time);
            }
            if (!TextUtils.isEmpty(end_time)) {
                tempMap.put("end_time",end_time);
            }
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.savetime(paramMap));
    }

    /**
     * Sends uf_id only.
     */
    public static Observable familydetail(String uf_id) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("uf_id",uf_id);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.familydetail(paramMap));
    }


    /**
     * communityId, buildingId and unitId are optional; the remaining fields are always sent.
     */
    public static Observable updatefamily(String userId,String ufId,String userType,String houseType,String cityId,
                                          String communityId,String buildingId,String unitId,String hnId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("ufId",ufId);
            tempMap.put("userType",userType);
            tempMap.put("houseType",houseType);
            tempMap.put("cityId",cityId);
            if (!TextUtils.isEmpty(communityId)) {
                tempMap.put("communityId",communityId);
            }
            if (!TextUtils.isEmpty(buildingId)) {
                tempMap.put("buildingId",buildingId);
            }
            if (!TextUtils.isEmpty(unitId)) {
                tempMap.put("unitId",unitId);
            }
            tempMap.put("hnId",hnId);

            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.updatefamily(paramMap));
    }

    /**
     * Sends businessId only.
     */
    public static Observable bannerList(String businessId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("businessId",businessId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.bannerList(paramMap));
    }

    /**
     * Same body as bannerList, routed to homeList.
     */
    public static Observable homeList(String businessId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("businessId",businessId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.homeList(paramMap));
    }

    /**
     * page and pageSize are ints and appear unquoted.
     */
    public static Observable gerHotProducts(String businessId,int page,int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("businessId",businessId);
            tempMap.put("pageSize",pageSize);
            tempMap.put("page",page);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.gerHotProducts(paramMap));
    }


    /**
     * Empty-body request.
     */
    public static Observable getProductTypes() {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getProductTypes(paramMap));
    }


    /**
     * page is turned into a string and pageSize is the string "10", so both are quoted in biz,
     * e.g. "page":"2"; keyWord is optional.
     */
    public static Observable list(String typeId, String ulat, String ulon, String keyWord, int page) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("typeId",typeId);
            tempMap.put("ulat",ulat);
            tempMap.put("ulon",ulon);
            if (!TextUtils.isEmpty(keyWord))    tempMap.put("keyWord",keyWord);
            tempMap.put("page",""+page);
            tempMap.put("pageSize","10");
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.list(paramMap));
    }

    /**
     * page is sent as a string but pageSize as an int, so biz mixes "page":"1" with "pageSize":10;
     * businessId, categoryId, keyWord and type are optional.
     */
    public static Observable getListByCategoryId(String userId,String businessId, String categoryId,String keyWord,String type, int page,int pageSize) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            if (!TextUtils.isEmpty(businessId))    tempMap.put("businessId",businessId);
            if (!TextUtils.isEmpty(categoryId))    tempMap.put("categoryId",categoryId);
            if (!TextUtils.isEmpty(keyWord)) {
                tempMap.put("keyWord",keyWord);
            }
            if (!TextUtils.isEmpty(type))    tempMap.put("type",type);
            tempMap.put("page",""+page);
            tempMap.put("pageSize",pageSize);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getListByCategoryId(paramMap));
    }

    /**
     * Sends userId only.
     */
    public static Observable getUsh(String userId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getUsh(paramMap));
    }


    /**
     * Sends userId and productId.
     */
    public static Observable getProductDetailById(String userId,String productId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("productId",productId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getProductDetailById(paramMap));
    }

    /**
     * page is a string and pageSize is fixed to "10", as in list.
     */
    public static Observable productCommentList(String productId,String type,int page) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("productId",productId);
            tempMap.put("type",type);
            tempMap.put("page",""+page);
            tempMap.put("pageSize","10");
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.productCommentList(paramMap));
    }

    /**
     * Sends userId and productId.
     */
    public static Observable flow(String userId,String productId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("productId",productId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.flow(paramMap));
    }

    /**
     * number is a string here, while editCarNum sends an int.
     */
    public static Observable addCar(String userId,String skuId,String number) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("skuId",skuId);
            tempMap.put("number",number);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.addCar(paramMap));
    }

    /**
     * The SKU list is first serialized to a JSON string and then nested inside biz, so it arrives
     * as an escaped string value, not as a JSON array.
     */
    public static Observable confirmOrder(List<SkusNumberBean> list) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("skus",new Gson().toJson(list));
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.confirmOrder(paramMap));
    }

    /**
     * products is a JSON string nested in biz, handled the same way as skus in confirmOrder.
     */
    public static Observable submitOrder(String userId, String addressId,String userRemark, List<ProductsOrderBean> list) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("addressId", addressId);
            tempMap.put("userRemark",userRemark);
            tempMap.put("products",new Gson().toJson(list));
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.submitOrder(paramMap));
    }

    /**
     * Sends userId only.
     */
    public static Observable getProductCar(String userId) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getProductCar(paramMap));
    }

    /**
     * skuIds is a single string.
     */
    public static Observable deleteCar(String userId,String skuIds) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("skuIds",skuIds);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.deleteCar(paramMap));
    }

    /**
     * number is an int and appears unquoted in biz.
     */
    public static Observable editCarNum(String userId,String skuId,int number) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("skuId",skuId);
            tempMap.put("number", number);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.editCarNum(paramMap));
    }

    /**
     * Sends orderCode only.
     */
    public static Observable userOrderDetail(String orderCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.userOrderDetail(paramsMap));
    }

    /**
     * Sends uo_id only.
     */
    public static Observable cancelOrderReasons(String uo_id) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("uo_id", uo_id);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cancelOrderReasons(paramsMap));
    }

    /**
     * Sends orderCode only.
     */
    public static Observable orderStatus(String orderCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.orderStatus(paramsMap));
    }

    /**
     * Sends orderCode with cancelContent.
     */
    public static Observable cancelOrder(String orderCode, String cancelContent) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            tempMap.put("cancelContent",cancelContent);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cancelOrder(paramsMap));
    }

    /**
     * Sends userId and orderCode.
     */
    public static Observable finish(String userId, String orderCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("orderCode", orderCode);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.finish(paramsMap));
    }

    /**
     * Sends orderCode only.
     */
    public static Observable commentBusinessBaseInfo(String orderCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.commentBusinessBaseInfo(paramsMap));
    }

    /**
     * nm is an int and is unquoted; img is a single string.
     */
    public static Observable productComment(String orderCode,String psStar,String speed,String attitude,
                                            String star,String comment,int nm,String img) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            tempMap.put("psStar",psStar);
            tempMap.put("speed",speed);
            tempMap.put("attitude",attitude);
            tempMap.put("star",star);
            tempMap.put("comment",comment);
            tempMap.put("nm",nm);
            tempMap.put("img",img);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.productComment(paramsMap));
    }

    /**
     * Sends orderCode only.
     */
    public static Observable produtcDeleteOrder(String orderCode) {
        Map<String, Object> paramsMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            RetrofitUtils.addParam(paramsMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.produtcDeleteOrder(paramsMap));
    }


    /**
     * password is optional; balancePay below builds the same body for another endpoint.
     */
    public static Observable pay(String userId, String payType, String orderCode, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("payType", payType);
            tempMap.put("orderCode",orderCode);
            if (!TextUtils.isEmpty(password)){
                tempMap.put("password",password);
            }
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.pay(paramMap));
    }

    /**
     * Same body rules as pay, routed to balancePay.
     */
    public static Observable balancePay(String userId, String payType, String orderCode, String password) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("userId", userId);
            tempMap.put("payType", payType);
            tempMap.put("orderCode", orderCode);
            if (!TextUtils.isEmpty(password)){
                tempMap.put("password",password);
            }
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.balancePay(paramMap));
    }

    /**
     * Same body as balance, routed to parkingBalance.
     */
    public static Observable parkingBalance(String user_id, String pay_Money, String order_num, String trade_password) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("user_id", user_id);
            tempMap.put("pay_Money", pay_Money);
            tempMap.put("order_num", order_num);
            tempMap.put("trade_password", trade_password);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.parkingBalance(paramMap));
    }

    /**
     * Sends orderCode only.
     */
    public static Observable getPayResult(String orderCode) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("orderCode", orderCode);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.getPayResult(paramMap));
    }

    /**
     * The argument is sent under the key "ordernum", not "orderCode".
     */
    public static Observable orderinfo(String orderCode) {
        Map<String, Object> paramMap = new HashMap<>();
        try {
            Map<String, Object> tempMap = new HashMap<>();
            tempMap.put("ordernum", orderCode);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.orderinfo(paramMap));
    }


    /**
     * Sends user_id only.
     */
    public static Observable cars(String user_id) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cars(paramMap));
    }

    /**
     * Empty-body request.
     */
    public static Observable cartype() {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cartype(paramMap));
    }

    /**
     * Empty-body request.
     */
    public static Observable carcolor() {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.carcolor(paramMap));
    }

    /**
     * Sends pc_id only.
     */
    public static Observable cardelete(String pc_id) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("pc_id",pc_id);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.cardelete(paramMap));
    }

    /**
     * Sends ordernum and pay_Money; zfbsign below sends the same body to another endpoint.
     */
    public static Observable wxsign(String ordernum, String pay_Money) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("ordernum", ordernum);
            tempMap.put("pay_Money", pay_Money);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.wxsign(paramMap));
    }

    /**
     * Same body as wxsign, routed to zfbsign.
     */
    public static Observable zfbsign(String ordernum, String pay_Money) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("ordernum", ordernum);
            tempMap.put("pay_Money", pay_Money);
            RetrofitUtils.addParam(paramMap, tempMap);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getObservable(api.zfbsign(paramMap));
    }


    /**
     * Sends po_id only.
     */
    public static Observable parkinginfo(String po_id) {
        Map<String,Object> paramMap = new HashMap<>();
        try {
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("po_id",po_id);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.parkinginfo(paramMap));
    }

    /**
     * Sends user_id and status.
     */
    public static Observable userorder (String user_id,String status){
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);
            tempMap.put("status",status);
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.userorder(paramsMap));
    }


    /**
     * Sends po_id only.
     */
    public static Observable updateorder (String po_id){
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("po_id",po_id);
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.updateorder(paramsMap));
    }

    /**
     * Sends the given po_id with a fixed lock_code value, whatever the caller passes.
     */
    public static Observable moo(String po_id) {

        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("po_id",po_id);
            tempMap.put("lock_code","hg");
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.moo(paramsMap));
    }


    /**
     * Sends po_id only.
     */
    public static Observable cancleOrderBytime(String po_id) {

        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("po_id",po_id);
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.cancleOrderBytime(paramsMap));
    }


    /**
     * po_id is optional. times is a list of objects put straight into tempMap, so Gson writes it
     * as a nested JSON array inside biz, unlike the pre-serialized strings in confirmOrder.
     */
    public static Observable parkingowner(String user_id, String po_id, String username, String cardnum,
                                          String share_price, String address, String parking_lock, String parking_num,
                                          List<AddTimeBean> times) {
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);
            if (!TextUtils.isEmpty(po_id)){
                tempMap.put("po_id",po_id);
            }
            tempMap.put("username",username);
            tempMap.put("cardnum",cardnum);
            tempMap.put("address",address);
            tempMap.put("username",username);
            tempMap.put("share_price",share_price);
            tempMap.put("parking_lock",parking_lock);
            tempMap.put("parking_num",parking_num);
            tempMap.put("times",times);
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.parkingowner(paramsMap));
    }


    /**
     * Sends user_id only.
     */
    public static Observable hometribune(String user_id) {

        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);

            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.hometribune(paramsMap));
    }


    /**
     * Multipart form with every field sent as given and images under "files".
     */
    public static Observable splittingSave(String user_id, String type, String name, String sex,
                                           String phone, String birthday, String card_type, String card_num,
                                           String position, List<String> partList) {
        Map<String,RequestBody> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);

            tempMap.put("type",type);
            tempMap.put("name",name);
            tempMap.put("sex",sex);
            tempMap.put("phone",phone);
            tempMap.put("birthday",birthday);
            tempMap.put("card_type",card_type);
            tempMap.put("card_num",card_num);
            tempMap.put("position",position);

            RetrofitUtils.getRequestBody(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }

        return getObservable(api.splittingSave(paramsMap, getImgList("files",partList)));
    }


    /**
     * int offset with limit Constants.PAGESIZE, plus desc, type and ctime as strings.
     */
    public static Observable feeRecord(String user_id, String desc, String type, String ctime,int offset) {
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);
            tempMap.put("desc",desc);
            tempMap.put("type",type);
            tempMap.put("ctime",ctime);
            tempMap.put("offset",offset);
            tempMap.put("limit",Constants.PAGESIZE);
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.feeRecord(paramsMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable splittingDetail(String user_id) {
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);

            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.splittingDetail(paramsMap));
    }

    /**
     * Sends user_id only.
     */
    public static Observable feeSearch(String user_id) {
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);
            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.feeSearch(paramsMap));
    }


    /**
     * Sends user_id only.
     */
    public static Observable splittingStatus(String user_id) {
        Map<String,Object> paramsMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("user_id",user_id);

            RetrofitUtils.addParam(paramsMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.splittingStatus(paramsMap));
    }

    /**
     * Sends financialNumber only.
     */
    public static Observable usernameAndAvatar(String financialNumber) {

        Map<String,Object> paramMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("financialNumber",financialNumber);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.usernameAndAvatar(paramMap));
    }


    /**
     * page is an int and limit is Constants.PAGESIZE, both unquoted.
     */
    public static Observable loantype(int page) {

        Map<String,Object> paramMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("page",page);
            tempMap.put("limit",Constants.PAGESIZE);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.loantype(paramMap));
    }

    /**
     * Sends userId and typeId.
     */
    public static Observable submitCheck(String userId, String typeId) {

        Map<String,Object> paramMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("typeId",typeId);
            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.submitCheck(paramMap));
    }

    /**
     * All eight loan fields are sent unconditionally as strings.
     */
    public static Observable loanSave(String userId, String loanTypeId, String userName, String userAge, String loanMoney, String loanMonth, String loanIdentityType, String loanPhone) {

        Map<String,Object> paramMap = new HashMap<>();
        try{
            Map<String,Object> tempMap = new HashMap<>();
            tempMap.put("userId",userId);
            tempMap.put("loanTypeId",loanTypeId);
            tempMap.put("userName",userName);
            tempMap.put("userAge",userAge);
            tempMap.put("loanMoney",loanMoney);
            tempMap.put("loanMonth",loanMonth);
            tempMap.put("loanIdentityType",loanIdentityType);
            tempMap.put("loanPhone",loanPhone);

            RetrofitUtils.addParam(paramMap,tempMap);
        }catch (Exception e){
            e.printStackTrace();
        }
        return getObservable(api.loanSave(paramMap));
    }
}
