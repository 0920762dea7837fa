/*
 * Wraps an AMap location client that caches the latest successful fix, both coordinates and
 * address parts, in fields and hands the coordinates once to a registered callback. The
 * constructor builds the client and one shared option object. The start methods write their mode
 * into that option, apply it and start the client, and the inner listener updates the cache on
 * each result. Callers read the cached fields through the getters, call stopLocation to halt
 * updates, and call destroy when done.
 */
package com.zhy.user.framework.utils;

import android.content.Context;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

public class AMapLocationUtils {

    /**
     * Defaults to false, so the option built in initLocation does not request address data unless
     * setNeedAddress(true) is called.
     */
    private boolean isNeedAddress;
    private AMapLocationClientOption option;
    /**
     * Field initializers run before the constructor body, so initLocation already sees high
     * accuracy.
     */
    private AMapLocationClientOption.AMapLocationMode locationMode = AMapLocationClientOption.AMapLocationMode.Hight_Accuracy; // 定位模式

    private AMapLocationClient mLocationClient;
    private OnRefreshLocationListener listener;
    private Context mContext;
    /**
     * The getters return these two starting values until the first fix with error code 0 replaces
     * them.
     */
    private double latitude = 39.23242;
    private double longitude = 116.253654;
    /**
     * All stay null until a successful fix arrives.
     */
    private String address,country,province,city,district,street;

    public AMapLocationUtils(Context mContext){
        this.mContext = mContext;
        initLocation();
    }

    private void initLocation() {
        //初始化定位 声明定位回调监听器
        mLocationClient = new AMapLocationClient(mContext.getApplicationContext());
        //设置高德定位sdk定位回调接口监听
        mLocationClient.setLocationListener(new MyLocationListenner());

        // Kept as a field because the start methods and the mode and address setters change this
        // same object later.
        option = new AMapLocationClientOption();
        //设置定位模式
        option.setLocationMode(locationMode);
        option.setNeedAddress(isNeedAddress);
    }

    /**
     * 启动单次定位
     */
    public void startSingleLocation(){
        //设置为单次定位
        option.setOnceLocation(true);
        //设置是否等待设备wifi刷新
        option.setOnceLocationLatest(true);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 启动多次定位
     */
    public void startContinuousLocation() {
        //设置为多次定位
        option.setOnceLocation(false);
        //设置每次定位间隔毫秒数
        option.setInterval(1000);
        //给定位客户端对象设置定位参数
        mLocationClient.setLocationOption(option);
        //启动定位
        mLocationClient.startLocation();
    }

    /**
     * 停止定位
     */
    public void stopLocation(){
        // Only stops updates; the client and its listener remain, so either start method can run
        // again.
        mLocationClient.stopLocation();
    }


    /**
     *经纬度变化的回调
     */
    public interface OnRefreshLocationListener{
        /**
         * The arguments come longitude first, then latitude.
         */
        void locationListener(double longitude, double latitude);
    }

    public void setRefreshLocationListener(OnRefreshLocationListener listener){
        // Replaces any earlier listener. It is cleared after the first callback it receives, so
        // register again for each callback wanted, even during continuous location.
        this.listener = listener;
    }

    /**
     * 获取位置模式
     */
    public AMapLocationClientOption.AMapLocationMode getLocationMode() {
        return locationMode;
    }

    /**
     * 设置位置模式
     */
    public void setLocationMode(AMapLocationClientOption.AMapLocationMode locationMode) {
        this.locationMode = locationMode;
        // Only changes the option; the client picks it up when a start method next calls
        // setLocationOption.
        option.setLocationMode(locationMode);
    }

    /**
     * 是否需要地址信息
     */
    public boolean isNeedAddress() {
        return isNeedAddress;
    }

    /**
     * 设置是否需要地址信息
     */
    public void setNeedAddress(boolean needAddress) {
        isNeedAddress = needAddress;
        // As with setLocationMode, this takes effect only at the next start.
        option.setNeedAddress(isNeedAddress);
    }

    /**
     * 返回纬度
     */
    public double getLatitude() {
        // Passes the cached value and 4 to NumberUtils.keepPrecision; the field itself keeps full
        // precision.
        return NumberUtils.keepPrecision(latitude, 4);
    }

    public void setLatitude(double latitude) {
        // The next successful fix overwrites this value.
        this.latitude = latitude;
    }

    /**
     * 返回经度
     */
    public double getLongitude() {
        return NumberUtils.keepPrecision(longitude, 4);
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }


    /**
     *返回全部地址信息
     */
    public String getAddress() {
        return address;
    }

    /**
     *设置地址信息
     */
    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * 返回国家
     */
    public String getCountry() {
        return country;
    }

    /**
     * 设置国家
     */
    public void setCountry(String country) {
        this.country = country;
    }

    /**
     * 返回省
     */
    public String getProvince() {
        return province;
    }

    /**
     * 设置省
     */
    public void setProvince(String province) {
        this.province = province;
    }

    /**
     * 返回城市
     */
    public String getCity() {
        return city;
    }

    /**
     * 设置城市
     */
    public void setCity(String city) {
        this.city = city;
    }

    /**
     * 返回区
     */
    public String getDistrict() {
        return district;
    }

    /**
     * 设置区
     */
    public void setDistrict(String district) {
        this.district = district;
    }

    /**
     * 返回街道
     */
    public String getStreet() {
        return street;
    }

    /**
     * 设置街道
     */
    public void setStreet(String street) {
        this.street = street;
    }

    /**
     * 销毁定位
     */
    public void destroy(){
        // mLocationClient is created only in initLocation, which runs from the constructor, so
        // locating again after this needs a new AMapLocationUtils.
        mLocationClient.onDestroy();
    }



    /**
     * 实现定位回调监听
     */
    public class MyLocationListenner implements AMapLocationListener {
        @Override
        public void onLocationChanged(AMapLocation aMapLocation) {
            // Updates only the cached fields. A null location leaves the previous fix in place; a
            // failed fix (non-zero error code) keeps it too but still notifies the listener with it.
            if (aMapLocation != null) {
                // Error code 0 means success, and only then are the cached fields overwritten.
                if (aMapLocation.getErrorCode() == 0) {
                    longitude = aMapLocation.getLongitude();
                    latitude = aMapLocation.getLatitude();
                    address = aMapLocation.getAddress();
                    country = aMapLocation.getCountry();
                    province = aMapLocation.getProvince();
                    city = aMapLocation.getCity();
                    district = aMapLocation.getDistrict();
                    street = aMapLocation.getStreet();
                }
                if (listener != null){
                    listener.locationListener(longitude, latitude);
                    // Delivery is one-shot: with the reference cleared, later fixes update the
                    // fields silently until setRefreshLocationListener is called again.
                    listener = null;
                }
            }
        }
    }

}
