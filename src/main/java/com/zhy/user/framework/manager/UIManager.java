/*
 * Central navigation helpers. Each method packs its arguments into a Bundle under fixed keys and
 * passes it to one of four generic starters, which build an explicit Intent for the target class
 * and start it with or without a request code. The receiving screens must read extras under the
 * same keys: some come from Constants and others are string literals. The picture and chat helpers
 * also turn off the system transition after starting.
 */
package com.zhy.user.framework.manager;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ImageView;

import com.luck.picture.lib.entity.LocalMedia;
import com.zhy.user.framework.contant.Constants;
import com.zhy.user.ui.auth.activity.ServiceAddressActivity;
import com.zhy.user.ui.auth.bean.AddressEntityBean;
import com.zhy.user.ui.chat.ChatActivity;
import com.zhy.user.ui.circle.activity.PublishNewsActivity;
import com.zhy.user.ui.home.market.activity.ProductDetailsActivity;
import com.zhy.user.ui.home.market.activity.SuperMarketActivity;
import com.zhy.user.ui.home.repair.activity.BigPictureActivity;
import com.zhy.user.ui.main.BigPicActivity;
import com.zhy.user.ui.main.activity.PlayVideoActivity;
import com.zhy.user.ui.mine.order.MyOrderActivity;
import com.zhy.user.ui.mine.pwd.SetPayPwdActivity;
import com.zhy.user.ui.mine.wallet.activity.WithdrawPwdActivity;
import com.zhy.user.ui.pay.SelectPayWayActivity;
import com.zhy.user.ui.pay.activity.BalancePayActivity;
import com.zhy.user.ui.pay.activity.PaySuccessActivity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UIManager {

    public static void turnToAct(Context ct, Class<?> cls) {
        Intent it = new Intent(ct, cls);
        ct.startActivity(it);
    }

    /**
     * A null Bundle is allowed and adds no extras.
     */
    public static void turnToAct(Context ct, Class<?> cls, Bundle extras) {
        Intent it = new Intent(ct, cls);
        if (extras != null) {
            it.putExtras(extras);
        }
        ct.startActivity(it);
    }

    /**
     * Needs an Activity because the result returns to that activity's onActivityResult under
     * requestCode.
     */
    public static void turnToActForresult(Activity ct, Class<?> cls, int requestCode, Bundle extras) {
        Intent it = new Intent(ct, cls);
        if (extras != null) {
            it.putExtras(extras);
        }
        ct.startActivityForResult(it, requestCode);
    }

    public static void turnToActForresult(Activity ct, Class<?> cls, int requestCode) {
        Intent it = new Intent(ct, cls);
        ct.startActivityForResult(it, requestCode);
    }

    /**
     * 跳转至选择支付方式页面
     *
     * @param mContext
     * @param orderNum 订单号
     * @param payMoney 支付金额
     * @param type     支付类型
     * @param bPay     是否显示余额支付
     */
    public static void turnToSelectPayActivity(Context mContext, String orderNum, String payMoney, String type, boolean bPay) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_ORDER_NUM, orderNum);
        bundle.putString(Constants.KEY_PAY_MONEY, payMoney);
        bundle.putString(Constants.KEY_PAY_TYPE, type);
        // bPay is stored as a boolean under "balance_pay". The three strings are put as given,
        // even when null.
        bundle.putBoolean(Constants.KEY_BPAY, bPay);
        turnToAct(mContext, SelectPayWayActivity.class, bundle);
    }

    public static void turnToMyOrderActivity(Context mContext, String orderType, int index) {
        Bundle bundle = new Bundle();
        // These literal keys are not in Constants, so the order screen must read "orderType" and
        // "position" exactly.
        bundle.putString("orderType", orderType);
        bundle.putInt("position", index);
        UIManager.turnToAct(mContext, MyOrderActivity.class, bundle);
    }

    public static void turnToPaySuccActivity(Context mContext, String orderNum, String payMoney, String payWay, String payType) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_ORDER_NUM, orderNum);
        bundle.putString(Constants.KEY_PAY_MONEY, payMoney);
        // Reuses the order, money and type keys of the select-pay screen and adds KEY_PAY_WAY.
        bundle.putString(Constants.KEY_PAY_WAY, payWay);
        bundle.putString(Constants.KEY_PAY_TYPE, payType);
        turnToAct(mContext, PaySuccessActivity.class, bundle);
    }

    public static void turnToSuperMarketActivity(Context mContext, String marketId, String name) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_MARKET_ID, marketId);
        bundle.putString("name", name);
        turnToAct(mContext, SuperMarketActivity.class, bundle);
    }

    public static void turnToProductDetailsActivity(Context mContext, String productId) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_PRODUCT_ID, productId);
        turnToAct(mContext, ProductDetailsActivity.class, bundle);
    }

    public static void turnToServiceAddressActivity(Activity mContext, String type, AddressEntityBean selectBean) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // The literal "bean" equals Constants.KEY_BEAN. The bean is sent as a Serializable and may
        // be null.
        bundle.putSerializable("bean", selectBean);
        turnToActForresult(mContext, ServiceAddressActivity.class, Constants.CHOOSE_SERVICE_ADDRESS, bundle);
    }

    public static void turnToBalancePayActivity(Activity mContext, String payType, String orderNum, String payMoney) {
        Bundle bundle = new Bundle();
        // These literals hold the same strings as KEY_PAY_MONEY, KEY_ORDER_NUM and KEY_PAY_TYPE,
        // so the receiver can read them with either form.
        bundle.putString("pay_money", payMoney);
        bundle.putString("orderNum", orderNum);
        bundle.putString("pay_type", payType);
        // The result comes back under CHOOSE_SERVICE_ADDRESS, the same code the service-address
        // helper uses.
        turnToActForresult(mContext, BalancePayActivity.class, Constants.CHOOSE_SERVICE_ADDRESS, bundle);
    }

    public static void turnToWithdrawPayActivity(Activity mContext, String carcBank, String cardNum, String money, String typeName) {
        Bundle bundle = new Bundle();
        bundle.putString("carcBank", carcBank);
        bundle.putString("money", money);
        bundle.putString("cardNum", cardNum);
        bundle.putString("typeName", typeName);
        // It takes an Activity but starts without a request code, so no result is returned.
        turnToAct(mContext, WithdrawPwdActivity.class, bundle);
    }

    public static void turnToSetPayPwdActivity(Activity mContext, String type, String md5Pwd) {
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // md5Pwd is added only when it is non-null and non-empty, so for "" or null the target
        // sees no "md5Pwd" extra.
        if (!TextUtils.isEmpty(md5Pwd)) {
            bundle.putString("md5Pwd", md5Pwd);
        }
        turnToAct(mContext, SetPayPwdActivity.class, bundle);
    }

    public static void turnToSetPublishNewsActivity(Activity mContext, String tribuneId, List<LocalMedia> images, LocalMedia videoBean) {
        Bundle bundle = new Bundle();
        bundle.putString(Constants.KEY_TRIBUNE_ID, tribuneId);
        // A non-empty images list wins over videoBean. Type 2 means a single video, 3 an image
        // list, and 1 no media.
        if (images != null && images.size() > 0) {
            // Only the first element's picture type is checked. If it contains "video", only that
            // element is sent and the rest of the list is left out.
            if (images.get(0).getPictureType().contains("video")) {
                bundle.putParcelable("videoBean", images.get(0));
                bundle.putInt(Constants.KEY_TYPE, 2);
            } else {
                // The cast needs the list's runtime class to be Serializable, as ArrayList is; any
                // other list throws ClassCastException.
                bundle.putSerializable("imgs", (Serializable) images);
                bundle.putInt(Constants.KEY_TYPE, 3);
            }
        } else {
            if (videoBean != null) {
                bundle.putParcelable("videoBean", videoBean);
                bundle.putInt(Constants.KEY_TYPE, 2);
            } else {
                bundle.putInt(Constants.KEY_TYPE, 1);
            }
        }
        turnToAct(mContext, PublishNewsActivity.class, bundle);
    }

    public static void turnToPlayVideoActivity(Activity mContext, String faceUrl, String fileUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("faceUrl", faceUrl);
        bundle.putString("fileUrl", fileUrl);
        turnToAct(mContext, PlayVideoActivity.class, bundle);
    }

    public static void turnToBigPictureActivity(Activity mContext, ImageView imageView, String path) {
        Bundle bundle = new Bundle();
        // getLocationOnScreen fills {x, y} of the view's top-left corner in screen pixels. With
        // the width and height, this hands the target the thumbnail's on-screen rectangle, which
        // is only meaningful once the view has been laid out.
        int location[] = new int[2];
        imageView.getLocationOnScreen(location);
        bundle.putInt("left", location[0]);
        bundle.putInt("top", location[1]);
        bundle.putInt("height", imageView.getHeight());
        bundle.putInt("width", imageView.getWidth());
        bundle.putString("path", path);
        // BigPictureActivity gets its single path under "path". The other overloads start
        // BigPicActivity and use the keys "list", "array" or "pic".
        turnToAct(mContext, BigPictureActivity.class, bundle);
        //去除系统切换activity的动画
        mContext.overridePendingTransition(0, 0);
    }

    public static void turnToBigPictureActivity(Activity mContext, ArrayList<String> pics, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArrayList("list", pics);
        // index is passed as given and not checked against the list size, for example index 3 with
        // a two-item list.
        bundle.putInt("index", index);
        turnToAct(mContext, BigPicActivity.class, bundle);
        //去除系统切换activity的动画
        mContext.overridePendingTransition(0, 0);
    }

    public static void turnToBigPictureActivity(Activity mContext, String[] pics, int index) {
        Bundle bundle = new Bundle();
        bundle.putStringArray("array", pics);
        bundle.putInt("index", index);
        turnToAct(mContext, BigPicActivity.class, bundle);
        //去除系统切换activity的动画
        mContext.overridePendingTransition(0, 0);
    }

    /**
     * A single picture goes under "pic" with no index extra.
     */
    public static void turnToBigPictureActivity(Activity mContext, String pic) {
        Bundle bundle = new Bundle();
        bundle.putString("pic", pic);
        turnToAct(mContext, BigPicActivity.class, bundle);
        //去除系统切换activity的动画
        mContext.overridePendingTransition(0, 0);
    }

    public static void turnToChatActivity(Activity mContext, String financialNumber, String userId, String userName, String avatar) {
        Bundle bundle = new Bundle();
        bundle.putString("financialNumber", financialNumber);
        bundle.putString("userId", userId);
        // The key is lowercase "username" although the parameter is userName.
        bundle.putString("username", userName);
        bundle.putString("avatar", avatar);
        turnToAct(mContext, ChatActivity.class, bundle);
        //去除系统切换activity的动画
        mContext.overridePendingTransition(0, 0);
    }

}
