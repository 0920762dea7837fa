/*
 * The constructor inflates the given layout as the popup's content and then applies defaults
 * through initView, which subclasses may override. showShadow dims the owning activity's whole
 * window and records that it did, so the overridden dismiss restores full opacity only for popups
 * that dimmed it.
 */
package com.zhy.user.framework.widget.dialog;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.LayoutRes;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

/**
 * 弹窗基类：加载布局，点外部或返回键关闭；showShadow() 让界面变暗，关闭时恢复
 */
public class BasePopup extends PopupWindow {
    protected Activity activity;
    protected View contentView;
    private boolean shadow;

    public BasePopup(Activity activity, @LayoutRes int layoutId) {
        this.activity = activity;
        contentView = View.inflate(activity, layoutId, null);
        setContentView(contentView);
        initView();
    }

    public void initView() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A background drawable, even a transparent one, lets outside touches and the back key
        // dismiss the popup.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
    }

    public void showShadow() {
        shadow = true;
        // Only dims; showing the popup is still up to the caller.
        setWindowAlpha(0.5f);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        if (shadow) {
            setWindowAlpha(1f);
        }
    }

    private void setWindowAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
