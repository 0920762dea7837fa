/*
 * Shows a full-screen page without a title bar that holds a QR code generated from the stored user
 * ID. A tap anywhere on the root layout closes the page.
 */
package com.zhy.user.ui.mine.other.activity;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.framework.spfs.SharedPrefHelper;
import com.zhy.user.framework.utils.CommonUtil;
import com.zhy.user.framework.utils.DensityUtil;

public class QRImageActivity extends FullscreenActivity {
    private RelativeLayout llAll;
    private ImageView ivQrCode;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The no-title feature has to be requested before setContentView, so this comes after
        // super.onCreate but ahead of the layout.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//设置没有头部标题栏
        int flag = WindowManager.LayoutParams.FLAG_FULLSCREEN;
        Window window = getWindow();
        window.setFlags(flag, flag);
        setContentView(R.layout.act_big_qrimage);
        initGuide();
    }

    //显示用户ID的二维码，点击任意处关闭
    private void initGuide() {
        llAll = (RelativeLayout) findViewById(R.id.ll_all);
        ivQrCode = (ImageView) findViewById(R.id.iv_qrCode);
        // Width and height are the same value, giving a square code whose side is the screen width
        // less 40 dp; e.g. a 1080 px wide screen at density 3 gives about 1080 - 120 = 960 px.
        CommonUtil.createQRImage(ivQrCode, SharedPrefHelper.getInstance().getUserId(), DensityUtil.getScreenWidth(QRImageActivity.this) - DensityUtil.dip2px(QRImageActivity.this, 40), DensityUtil.getScreenWidth(QRImageActivity.this) - DensityUtil.dip2px(QRImageActivity.this, 40));
        llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                QRImageActivity.this.finish();
            }
        });
    }
}
