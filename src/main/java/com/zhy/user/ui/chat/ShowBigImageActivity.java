/*
 * A full-screen viewer that loads one image through GlideUtils from the localUrl extra and closes
 * on a tap; it keeps no state of its own.
 */
package com.zhy.user.ui.chat;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.zhy.user.R;
import com.zhy.user.framework.base.FullscreenActivity;
import com.zhy.user.framework.utils.GlideUtils;

/**
 * One image full screen, from the "localUrl" extra (a path or URL); a tap closes it.
 */
public class ShowBigImageActivity extends FullscreenActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_show_big_image);
        ImageView image = (ImageView) findViewById(R.id.image);
        // Without the extra, null is handed to GlideUtils.load.
        GlideUtils.load(this, getIntent().getStringExtra("localUrl"), image);
        image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the activity is the only action on this screen.
                finish();
            }
        });
    }
}
