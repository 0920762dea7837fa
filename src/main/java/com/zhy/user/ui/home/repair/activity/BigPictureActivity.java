/*
 * Loads the picture with Glide and plays a 300 ms enter animation from the thumbnail's size and
 * offset to full screen. Leaving passes 0, 0 to overridePendingTransition, so no window transition
 * plays and the close is instant.
 */
package com.zhy.user.ui.home.repair.activity;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.framework.utils.DensityUtil;
import com.zhy.user.framework.utils.GlideUtils;

/**
 * One picture (extra "path") full screen. It grows out of the thumbnail's place on screen
 * (extras "left", "top", "width", "height", in pixels); a tap closes it.
 */
public class BigPictureActivity extends FullscreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_big_picture);
        ImageView ivPic = (ImageView) findViewById(R.id.iv_pic);
        GlideUtils.load(this, getIntent().getStringExtra("path"), ivPic);
        findViewById(R.id.fl_root).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        int width = getIntent().getIntExtra("width", 0);
        int height = getIntent().getIntExtra("height", 0);
        int screenW = DensityUtil.getScreenWidth(this);
        int screenH = DensityUtil.getScreenHeight(this);
        // Any zero skips the animation, including a missing extra that defaults to 0. This check
        // also avoids dividing by a zero screen size.
        if (width > 0 && height > 0 && screenW > 0 && screenH > 0) {
            AnimationSet set = new AnimationSet(true);
            // Scale starts at thumbnail size divided by screen size. For example, a 270x480
            // thumbnail on a 1080x1920 screen starts at 0.25 on both axes and grows to 1.
            set.addAnimation(new ScaleAnimation((float) width / screenW, 1f, (float) height / screenH, 1f));
            // The four-argument ScaleAnimation pivots on the top-left corner. Moving that corner
            // from (left, top) to (0, 0) lines the first frame up with the thumbnail.
            set.addAnimation(new TranslateAnimation(getIntent().getIntExtra("left", 0), 0,
                    getIntent().getIntExtra("top", 0), 0));
            set.setDuration(300);
            ivPic.startAnimation(set);
        }
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }
}
