/*
 * Event object posted on EventBus: an int code from the constants below says what happened, and an
 * optional Bundle or up to two strings carry the details. Each constructor fills only its own
 * payload and leaves the others null.
 */
package com.zhy.user.receiver;

import android.os.Bundle;

//消息事件
public class MessageEvent<T> {

    /**
     * Subscribers branch on this value; setCode can change it after construction.
     */
    private int code; //事件ID

    public static final int VISITOR_DECLINE = 102;//访客模块拒绝访问

    public static final int VISITOR_CONSENT = 103;//访客模块同意访问

    public static final int CHOOSE_ADDRESS = 104;//选择地址

    public static final int UPLOAD_FAMILY_ADDRESS = 105;//地址接口调用结束后的回调

    public static final int SHOPCAR_CHANGE = 106;//购物车数据改变

    public static final int REFRESH_HOME_MYSREVICE = 100;

    public static final int LOGOUT = 1009;//登出

    public static final int OEDER_PARK_PAY = 110;//停车缴费成功

    public static final int OEDER_PARK_CANCEL = 110;//停车缴费失败


    public static final int UPLOAD_TRIBUNE_SUCC = 111;//上传消息成功

    public static final int UPLOAD_DYMAIC_SUCC = 112;//上传动态成功

    public static final int REFRESH_DYMAIC_LIST = 113;//刷新动态

    public static final int REFRESH_ORDER_LISR = 114;//更新订单列表

    public static final int REFRESH_MY_MONEY = 125;//刷新余额数据

    public static final int NEW_ORDER_MSG = 115;//新订单信息

    public static final int RETURN_RECHARGE_DEPOSIT = 116;//充值/保证金余额，返回上一页


    public static final int REFRESH_COLLECTION_REPAIR = 117;//收藏报修信息
    public static final int REFRESH_COLLECTION_PRODUCT = 118;//收藏商品信息
    public static final int REFRESH_MY_STALL = 119;
    public static final int PAY_SUCC_BALANCE= 120;//余额支付成功通知

    public static final int PAY_SUCC_WX = 121;//微信支付成功通知
    public static final int PAY_SUCC_ALI = 122;//阿里支付成功通知

    public static final int PAY_FAILURE_WX  = 123;//微信支付失败
    public static final int PAY_FAILURE_ALI  = 124;//阿里支付失败

    public static final int REFRESH_MY_CASE = 125;//我的报修

    public static final int REFRESH_MY_COMMUNIT = 126;//刷新首页和小区

    private Bundle bundle;


    /**
     * Filled by the String constructors or the setters; MyReceiver's logout event puts the pushed
     * content in param1 and an empty string in param2.
     */
    private String param1, param2;

    public String getParam1() {
        return param1;
    }

    public void setParam1(String param) {
        param1 = param;
    }

    public String getParam2() {
        return param2;
    }

    public void setParam2(String param) {
        param2 = param;
    }

    /**
     * Code only; bundle, param1 and param2 stay null.
     */
    public MessageEvent(int code) {
        this.code = code;
    }


    /**
     * Bundle payload; param1 and param2 stay null.
     */
    public MessageEvent(int code, Bundle bundle) {
        this.code = code;
        this.bundle = bundle;

    }

    /**
     * Single-string payload; param2 and bundle stay null.
     */
    public MessageEvent(int code, String param1) {
        this.code = code;
        this.param1 = param1;

    }

    public MessageEvent(int code, String param1, String param2) {
        this.code = code;
        this.param1 = param1;
        this.param2 = param2;
    }

    public int getCode() {
        return code;
    }

    public Bundle getBundle() {
        return bundle;
    }

    public void setCode(int code) {
        this.code = code;
    }

}
