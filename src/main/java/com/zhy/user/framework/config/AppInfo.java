/*
 * Mutable holder of app, device and server settings in public fields; the empty constructor leaves
 * every String null and appVersionCode 0.
 */
package com.zhy.user.framework.config;

public class AppInfo {

    public String appKey;
    public String crc;
    public String imsi;
    public String imei;
    public String ver;

    public String os;

    public String serverAddress;
    public String api_user;
    public String api_pwd;

    public String sourceId;

    public String uid;
    public String osVersion;
    public int appVersionCode;


    public AppInfo(){


    }


}
