/*
 * Shows a bottom popup of share targets and sends one fixed share payload through ShareSDK. The
 * constructor builds the window from popup_share through BasePopup, and init routes clicks on each
 * target row and on the outer layout to onClick. A target click builds a new ShareParams from the
 * four static fields and gives it to that platform, with this object as listener. It then
 * dismisses the popup. The outcome comes back later to onComplete, onError or onCancel, which show
 * a toast through the stored activity. Callers display the popup with showView.
 */
package com.zhy.user.framework.widget;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.sina.weibo.SinaWeibo;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.tencent.qzone.QZone;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.zhy.user.R;
import com.zhy.user.framework.utils.ToastUtil;
import com.zhy.user.framework.widget.dialog.BasePopup;

import java.util.HashMap;

/**
 * SharePopupWindow
 */
public class SharePopup extends BasePopup implements View.OnClickListener, PlatformActionListener {

    /**
     * These fields are static, so every instance shares them. Changing one alters what every later
     * share sends, from any popup.
     */
    public static String mTitle = "示例家园";

    public static String mUrl = "http://image.example/download/app/app.apk";

    public static String mText = "智慧社区，智慧城市，智慧中国。这里没有最好的服务，只有更好的服务。注册就能赚钱哦！";

    public static String mImageUrl = "http://image.example/20180725/a0aaf0053a29433189218a18153d3ae1";
    //上下文
    private Activity mActivity;
    private LinearLayout llShareWx;
    private LinearLayout llShareMoments;
    private LinearLayout llShareQq;
    private LinearLayout llShareQzone;
    private LinearLayout llShareSina;
    private RelativeLayout rlAll;

    /**
     * init runs after super because it reads contentView, which the base constructor has to fill
     * from the layout first.
     */
    public SharePopup(Activity activity) {
        super(activity, R.layout.popup_share);
        mActivity = activity;

        init();
    }

    private void init() {
        setAnimationStyle(R.style.pop_anim_scale_bottom);
        // rl_all gives a second way to close the popup: a click on the outer layout calls dismiss
        // in onClick.
        setOutsideTouchable(true);

        llShareWx = (LinearLayout) contentView.findViewById(R.id.ll_share_wx);
        llShareWx.setOnClickListener(this);
        llShareMoments = (LinearLayout) contentView.findViewById(R.id.ll_share_moments);
        llShareMoments.setOnClickListener(this);
        llShareQq = (LinearLayout) contentView.findViewById(R.id.ll_share_qq);
        llShareQq.setOnClickListener(this);
        llShareQzone = (LinearLayout) contentView.findViewById(R.id.ll_share_qzone);
        llShareQzone.setOnClickListener(this);
        llShareSina = (LinearLayout) contentView.findViewById(R.id.ll_share_sina);
        llShareSina.setOnClickListener(this);
        rlAll = (RelativeLayout) contentView.findViewById(R.id.rl_all);
        rlAll.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each target starts its share and then dismisses. The outcome still reaches this object's
        // callbacks, which use mActivity and not the popup's views. Ids not listed here fall
        // through and do nothing.
        switch (v.getId()) {
            case R.id.rl_all:
                dismiss();
                break;
            case R.id.ll_share_wx:
                shareToWechat();
                dismiss();
                break;
            case R.id.ll_share_moments:
                shareToWechatMoments();
                dismiss();
                break;
            case R.id.ll_share_qq:
                shareToQQ();
                dismiss();
                break;
            case R.id.ll_share_qzone:
                shareToQZone();
                dismiss();
                break;
            case R.id.ll_share_sina:
                shareToSinaWeibo();
                dismiss();
                break;
        }

    }

    /**
     * The view serves only to find the window to attach to; the popup sits at its bottom with no
     * offset.
     */
    public void showView(View view) {
        //在窗口底部显示
        showAtLocation(view, Gravity.BOTTOM, 0, 0);
    }

    // ShareSDK回调方法
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        ToastUtil.showToast(mActivity, "分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        // i is the action code ShareSDK passes in; it and the exception text go straight into the
        // message.
        ToastUtil.showToast(mActivity, "分享失败" + i + "==" + throwable.toString());
    }

    @Override
    public void onCancel(Platform platform, int i) {
        ToastUtil.showToast(mActivity, "分享已取消");
    }

    // 分享到QQ
    public void shareToQQ() {
        // QQ takes the link through setTitleUrl, where the two WeChat targets use setUrl with
        // SHARE_WEBPAGE.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mTitle);
        sp.setTitleUrl(mUrl);
        sp.setText(mText);
        sp.setImageUrl(mImageUrl);
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    // 分享到QQ空间
    public void shareToQZone() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mTitle);
        // 标题的超链接
        sp.setTitleUrl(mUrl);
        sp.setText(mText);
        sp.setImageUrl(mImageUrl);
        // Besides the QQ fields, QZone also gets a site name and a site link. The name is a
        // literal, so it does not follow changes to mTitle, while the site link reuses mUrl.
        sp.setSite("示例家园");
        sp.setSiteUrl(mUrl);
        Platform qZone = ShareSDK.getPlatform(QZone.NAME);
        qZone.setPlatformActionListener(this);
        qZone.share(sp);
    }

    // 分享到新浪微博
    public void shareToSinaWeibo() {
        // Only the text and the image go to Weibo; mTitle and mUrl are left out.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setText(mText);
        sp.setImageUrl(mImageUrl);
        Platform sinaWeibo = ShareSDK.getPlatform(SinaWeibo.NAME);
        sinaWeibo.setPlatformActionListener(this);
        sinaWeibo.share(sp);
    }

    // 分享到微信好友
    public void shareToWechat() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mTitle);
        sp.setUrl(mUrl);
        sp.setText(mText);
        sp.setImageUrl(mImageUrl);
        // Marks the share as a web page, the type that pairs with setUrl.
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
        wechat.setPlatformActionListener(this);
        wechat.share(sp);
    }

    // 分享到微信朋友圈
    public void shareToWechatMoments() {
        // Same payload and share type as shareToWechat; only the target platform differs.
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(mTitle);
        sp.setUrl(mUrl);
        sp.setText(mText);
        sp.setImageUrl(mImageUrl);
        sp.setShareType(Platform.SHARE_WEBPAGE);
        Platform wechatMoments = ShareSDK.getPlatform(WechatMoments.NAME);
        wechatMoments.setPlatformActionListener(this);
        wechatMoments.share(sp);
    }

}
