// Small working replacement for the status-bar library: sets the window's status-bar colour.
package com.gyf.barlibrary;

import android.app.Activity;
import android.graphics.Color;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class ImmersionBar {
    private final Activity mActivity;
    private int mColor = Color.BLACK;
    private float mAlpha;
    private boolean mDarkFont;

    private ImmersionBar(Activity activity) {
        mActivity = activity;
    }

    public static ImmersionBar with(Activity activity) {
        return new ImmersionBar(activity);
    }

    public static ImmersionBar with(Fragment fragment) {
        return new ImmersionBar(fragment.getActivity());
    }

    public ImmersionBar statusBarColor(int colorRes) {
        mColor = ContextCompat.getColor(mActivity, colorRes);
        return this;
    }

    /** Only the status bar is coloured here. */
    public ImmersionBar barColor(int colorRes) {
        return statusBarColor(colorRes);
    }

    /** How far (0..1) the colour is darkened. */
    public ImmersionBar statusBarAlpha(float alpha) {
        mAlpha = alpha;
        return this;
    }

    public ImmersionBar statusBarDarkFont(boolean darkFont) {
        mDarkFont = darkFont;
        return this;
    }

    /**
     * The library checks the Android version and uses a translucent status bar on older systems.
     * This stub always calls the window's status-bar colour and light-status-bar methods, which
     * need API 21 and API 23.
     */
    public void init() {
        Window window = mActivity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        float keep = 1 - mAlpha;
        window.setStatusBarColor(Color.rgb((int) (Color.red(mColor) * keep),
                (int) (Color.green(mColor) * keep), (int) (Color.blue(mColor) * keep)));
        View decor = window.getDecorView();
        int flags = decor.getSystemUiVisibility();
        decor.setSystemUiVisibility(mDarkFont ? flags | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                : flags & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Nothing is held that needs releasing. */
    public void destroy() {
    }
}
