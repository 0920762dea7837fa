/*
 * Plays one video full screen from a thumbnail URL and a video URL passed in the launching intent.
 * initView replaces the action bar content with a custom title bar whose left area closes the
 * screen. It then loads the thumbnail, prepares the player and starts playback at once. onDestroy
 * releases every player so playback does not outlive the screen.
 */
package com.zhy.user.ui.main.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zhy.user.R;
import com.zhy.user.framework.utils.GlideUtils;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class PlayVideoActivity extends AppCompatActivity {
    String faceUrl;
    String fileUrl;
    private JCVideoPlayerStandard jc_video;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.act_playvideo);
        initView();
    }

    @Override
    protected void onDestroy() {
        // Runs before super.onDestroy so the library stops and frees all players, including the
        // full screen one opened in initView.
        JCVideoPlayer.releaseAllVideos();
        super.onDestroy();
    }

    private void initView() {
        faceUrl = getIntent().getStringExtra("faceUrl");
        fileUrl = getIntent().getStringExtra("fileUrl");
        jc_video = (JCVideoPlayerStandard) findViewById(R.id.jc_video);

        // The action bar is used without a null check, so the theme must provide one.
        ActionBar bar = getSupportActionBar();
        bar.setDisplayShowCustomEnabled(true);
        View v = LayoutInflater.from(this).inflate(R.layout.actionbar_custom, null, false);
        RelativeLayout ll_left = (RelativeLayout) v.findViewById(R.id.titlebar_left);
        TextView titlebar_name = (TextView) v.findViewById(R.id.titlebar_name);
        titlebar_name.setText("视频播放");
        ll_left.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        bar.setCustomView(v, new ActionBar.LayoutParams(
                ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.MATCH_PARENT
        ));

        GlideUtils.load(this, faceUrl, jc_video.thumbImageView);
        jc_video.setUp(fileUrl, 0, "");
        // Also opens full screen playback of the same URL, alongside the embedded player set up
        // above.
        JCVideoPlayer.startFullscreen(this, JCVideoPlayerStandard.class, fileUrl, "");

        // Simulates a tap on the start button so the video begins without user input.
        jc_video.startButton.performClick();
    }
}
